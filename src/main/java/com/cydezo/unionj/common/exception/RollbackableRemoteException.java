/*
 * RemoteReportException, so it still carries a GlbErrMessage for remote reporting, annotated so
 * the EJB container rolls back the current transaction when a bean throws it.
 */
package com.cydezo.unionj.common.exception;

import com.cydezo.common.logger.GlbErrMessage;

import javax.ejb.ApplicationException;

@ApplicationException(rollback = true)
public class RollbackableRemoteException extends RemoteReportException {

	private static final long serialVersionUID = -6310017588863367866L;

	public RollbackableRemoteException(String exceptionCode, Object[] msgArgs, Throwable t, GlbErrMessage glbError) {
		super(exceptionCode, msgArgs, t, glbError);
	}
}
