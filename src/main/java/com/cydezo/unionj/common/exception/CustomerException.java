/*
 * Abstract UnionJException subtype that adds nothing; its constructor passes the code, message
 * arguments and cause straight to the parent.
 */
package com.cydezo.unionj.common.exception;

public abstract class CustomerException extends UnionJException {
	private static final long serialVersionUID = -850493078544489922L;

	public CustomerException(String exceptionCode, Object[] args, Throwable t) {
		super(exceptionCode, args, t);
	}
}
