/*
 * Base checked exception that holds an exception code and message arguments and turns them lazily
 * into a localized message from the config.exception.exception bundle through MessageUtil. The
 * resolved text and its locale are cached, and later calls reuse them.
 */
package com.cydezo.unionj.common.exception;

import com.cydezo.unionj.common.util.MessageUtil;

import java.util.Locale;

public abstract class UnionJException extends Exception {

	private static final long serialVersionUID = -844988284542688051L;
	private static final String EXCEPTION_BUNDLE_NAME = "config.exception.exception";
	private String exceptionCode;
	private Object[] msgArgs;
	private String exceptionMsg;
	private Locale locale;

	public UnionJException() {
		super();
	}

	public UnionJException(String msg) {
		super(msg);
	}

	public UnionJException(String msg, Throwable t) {
		super(msg, t);
	}

	public UnionJException(Throwable t) {
		super(t);
	}

	public UnionJException(String exceptionCode, Object[] args, Throwable t) {
		super(t);
		this.exceptionCode = exceptionCode;
		msgArgs = args;
	}

	public String getExceptionCode() {
		return exceptionCode;
	}

	public String getExceptionMsg(Locale locale) {
		if (exceptionMsg == null && this.locale == null) {
			// The first lookup with a null locale falls back to Locale.CHINESE.
			this.locale = (locale == null ? Locale.CHINESE : locale);
			exceptionMsg = MessageUtil.getString(EXCEPTION_BUNDLE_NAME, exceptionCode, this.locale,
					msgArgs);
		} else if (exceptionMsg != null && (locale != null && !this.locale.equals(locale))) {
			// Reached only when a message is already cached and a different non-null locale is
			// asked for. For example, a first call with null resolves in Chinese, and a later call
			// with Locale.ENGLISH resolves again. A null locale keeps the cached text.
			this.locale = locale;
			exceptionMsg = MessageUtil.getString(EXCEPTION_BUNDLE_NAME, exceptionCode, this.locale,
					msgArgs);
		}
		return exceptionMsg;
	}
}
