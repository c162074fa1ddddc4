/*
 * Stand-in for the GrowingIO Android SDK: the start-up options App passes to GrowingIO. The
 * values are only kept; nothing is collected.
 */
package com.growingio.android.sdk.collection;

public class Configuration {

    private boolean useId;
    private boolean trackAllFragments;
    private String channel;

    public Configuration useID() {
        useId = true;
        return this;
    }

    public Configuration trackAllFragments() {
        trackAllFragments = true;
        return this;
    }

    public Configuration setChannel(String channel) {
        this.channel = channel;
        return this;
    }
}
