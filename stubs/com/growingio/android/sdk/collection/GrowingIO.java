/*
 * Stand-in for the GrowingIO Android SDK: starting it keeps the configuration and sends nothing.
 */
package com.growingio.android.sdk.collection;

import android.app.Application;

public class GrowingIO {

    private static GrowingIO instance;

    private final Configuration configuration;

    private GrowingIO(Configuration configuration) {
        this.configuration = configuration;
    }

    public static synchronized GrowingIO startWithConfiguration(Application application, Configuration configuration) {
        if (instance == null) {
            instance = new GrowingIO(configuration);
        }
        return instance;
    }
}
