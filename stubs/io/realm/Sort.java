/*
 * Stand-in for Realm Java 3.x (not served by any registry here): sort order of query results.
 */
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
