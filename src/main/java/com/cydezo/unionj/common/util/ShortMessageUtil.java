/*
 * sendMsg returns true only when both phone number and message are non-null and non-empty; it
 * performs no sending itself.
 */
package com.cydezo.unionj.common.util;

public final class ShortMessageUtil {

	/**
	 * Constructs a new ShortMessageUtil object.
	 */
	private ShortMessageUtil() {
	}

	private static boolean returnStatus = false;

	public static synchronized boolean sendMsg(final String phoneNum, final String msg) {
		returnStatus = false;
		if (phoneNum != null && phoneNum.length() > 0 && msg != null && msg.length() > 0) returnStatus = true;
		return returnStatus;
	}
}
