package com.raldania.library.utils;

import java.io.Closeable;
import java.io.IOException;

public class Closer {

    /**
     * Closes streams, okio sinks/sources and Realm instances. A null argument is ignored, and a
     * failure to close is only printed.
     */
    public static void Close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
