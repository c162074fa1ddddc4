/*
 * Four hooks for a repository call: start, success, failure, and an error with a message.
 */
package com.raldania.gongchengbing.auth.model;

public interface RepoCallbackInterface {
    void start();

    void success();

    void failed();

    void error(String msg);
}
