/*
 * An empty interface with no members, usable only as a type marker.
 */
package com.raldania.gongchengbing.gcb.source;

public interface SourceInterface {
}
