/*
 * Stand-in for Realm Java 3.x (not served by any registry here): marks the field that identifies
 * a stored object, so copyToRealmOrUpdate replaces the object with the same value.
 */
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
