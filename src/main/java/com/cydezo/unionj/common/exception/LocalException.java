/*
 * Concrete UnionJException that carries an exception code, message arguments and cause, and has no
 * behaviour of its own.
 */
package com.cydezo.unionj.common.exception;

public class LocalException extends UnionJException{

	private static final long serialVersionUID = -4860255820264130612L;

	public LocalException(String exceptionCode,Object[] msgArgs,Throwable t){
		super(exceptionCode,msgArgs,t);
	}
}
