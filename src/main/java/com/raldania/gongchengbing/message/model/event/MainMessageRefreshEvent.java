/*
 * Event object with two flags: refresh starts true, and refreshNow starts false unless the
 * one-argument constructor sets it. Both flags can be changed afterwards through their setters.
 */
package com.raldania.gongchengbing.message.model.event;

public class MainMessageRefreshEvent {
    private boolean refresh = true;

    private boolean refreshNow = false;

    public MainMessageRefreshEvent() {
    }

    public MainMessageRefreshEvent(boolean refreshNow) {
        this.refreshNow = refreshNow;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefreshNow() {
        return refreshNow;
    }

    public void setRefreshNow(boolean refreshNow) {
        this.refreshNow = refreshNow;
    }
}
