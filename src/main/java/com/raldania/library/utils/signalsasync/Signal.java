package com.raldania.library.utils.signalsasync;

import java.util.concurrent.atomic.AtomicLong;

/**
 * One message for SignalAsync's queue: the work result, or no data for a timeout. The queue
 * orders signals by creation, so the one posted first is taken first.
 */
public class Signal implements Comparable<Signal> {

    private static final AtomicLong SEQUENCE = new AtomicLong();

    private final long order = SEQUENCE.getAndIncrement();
    private Object data;

    public Signal() {
    }

    public Signal(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }

    @Override
    public int compareTo(Signal other) {
        return order < other.order ? -1 : (order == other.order ? 0 : 1);
    }
}
