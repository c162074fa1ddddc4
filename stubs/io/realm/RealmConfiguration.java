/*
 * Stand-in for Realm Java 3.x (not served by any registry here): where a Realm file lives
 * (directory + name).
 */
package io.realm;

import java.io.File;

public class RealmConfiguration {

    private final File file;

    private RealmConfiguration(File file) {
        this.file = file;
    }

    File getFile() {
        return file;
    }

    public static class Builder {

        private File directory = Realm.context != null ? Realm.context.getFilesDir() : null;
        private String name = "default.realm";

        public Builder directory(File directory) {
            this.directory = directory;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        /**
         * Stored objects are saved field by field, and fields missing from the file keep their
         * defaults, so a schema change needs no migration and the version is not kept.
         */
        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        /**
         * The store holds whatever classes are written to it, so the module is not kept.
         */
        public Builder modules(Object module) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(new File(directory, name));
        }
    }
}
