package com.cydezo.unionj.common.util;

/**
 * Unchecked, so callers need not declare it. It keeps the original exception as its cause.
 */
class DataSourceLookupFailureException extends RuntimeException {

	/**
	 * @param message the detail message
	 * @param e       the real subException that caused this exception to be thrown
	 */
	public DataSourceLookupFailureException(final String message, final Exception e) {
		super(message, e);
	}

	private static final long serialVersionUID = 5865998549747105601L;
}
