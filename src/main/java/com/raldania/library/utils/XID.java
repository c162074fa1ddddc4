/*
 * Hands out increasing ints, starting at 1, atomically across threads.
 */
package com.raldania.library.utils;

import java.util.concurrent.atomic.AtomicInteger;

public class XID {

	private static AtomicInteger id = new AtomicInteger(0);

	public static int Get() {
		return id.addAndGet(1);
	}
}
