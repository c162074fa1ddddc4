/*
 * Event carrying an integer count that can be replaced after construction through the setter.
 */
package com.raldania.gongchengbing.message.model.event;

public class SubscribeUpdateCountEvent {
    private int count;

    public SubscribeUpdateCountEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    /**
     * Returns 0 when nothing is unread, otherwise 1.
     */
    public int XGetShowCount() {
        // Zero and any negative count give 0. For example, 5 gives 1 and -2 gives 0.
        return count < 1 ? 0 : 1;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
