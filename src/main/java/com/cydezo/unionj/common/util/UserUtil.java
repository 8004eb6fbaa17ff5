/*
 * Keeps the current user id and institution id per thread in ThreadLocals: each value is visible
 * only to the thread that set it, and reads return null before any set.
 */
package com.cydezo.unionj.common.util;

public final class UserUtil {

	/**
	 * Constructs a new UserUtil object.
	 */
	private UserUtil() {
	}

	private static final ThreadLocal THREADUSER = new ThreadLocal();

	private static final ThreadLocal THREADINST = new ThreadLocal();

	public static String getInstId() {
		return (String) THREADINST.get();
	}

	public static void setInstId(final String instId) {
		THREADINST.set(instId);
	}

	public static String getUserId() {
		return (String) THREADUSER.get();
	}

	public static void setUserId(final String userId) {
		THREADUSER.set(userId);
	}
}
