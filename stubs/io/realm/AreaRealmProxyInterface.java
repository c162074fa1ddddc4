/*
 * Stand-in for the accessor interface Realm Java 3.x generates for the model class Area (no jar
 * holds generated code). The stand-in store reads and writes the fields themselves, so these
 * accessors are plain field access.
 */
package io.realm;

public interface AreaRealmProxyInterface {

    int realmGet$id();

    void realmSet$id(int id);

    int realmGet$parent_id();

    void realmSet$parent_id(int parent_id);

    String realmGet$name();

    void realmSet$name(String name);

    String realmGet$letter();

    void realmSet$letter(String letter);
}
