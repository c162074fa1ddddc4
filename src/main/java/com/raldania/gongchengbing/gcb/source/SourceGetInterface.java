/*
 * Declares three no-argument void methods: start, asyncGet and syncGet.
 */
package com.raldania.gongchengbing.gcb.source;

public interface SourceGetInterface {
    void start();
    void asyncGet();
    void syncGet();
}
