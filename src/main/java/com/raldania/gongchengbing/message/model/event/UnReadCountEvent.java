package com.raldania.gongchengbing.message.model.event;

/**
 * Bus event carrying the number of unread messages for the home tab badge.
 */
public class UnReadCountEvent {
    private int count;

    public UnReadCountEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
