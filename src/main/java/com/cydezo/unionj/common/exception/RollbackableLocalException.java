/*
 * LocalException marked as an EJB application exception with rollback set, so the container rolls
 * back the transaction when a bean throws it.
 */
package com.cydezo.unionj.common.exception;

import javax.ejb.ApplicationException;

@ApplicationException(rollback = true)
public class RollbackableLocalException extends LocalException {

	private static final long serialVersionUID = -3616072834656013256L;

	public RollbackableLocalException(String exceptionCode, Object[] msgArgs, Throwable t) {
		super(exceptionCode, msgArgs, t);
	}

}
