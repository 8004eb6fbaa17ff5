/*
 * Exception that carries a GlbErrMessage on top of the code, arguments and cause kept by
 * UnionJException; JlogLoggerAdapter.error(String, Throwable) reads it to send the error through
 * JLogger's remote reporting overload.
 */
package com.cydezo.unionj.common.exception;

import com.cydezo.common.logger.GlbErrMessage;

public class RemoteReportException extends UnionJException {

	/**
	 * 用于远程上报异常
	 */
	private static final long serialVersionUID = -5350737481373381875L;

	private GlbErrMessage glbErrMsg;

	public GlbErrMessage getGlbErrMsg() {
		return glbErrMsg;
	}

	public void setGlbErrMsg(GlbErrMessage glbErrMsg) {
		this.glbErrMsg = glbErrMsg;
	}

	public RemoteReportException(String exceptionCode, Object[] msgArgs, Throwable t, GlbErrMessage glbError) {
		super(exceptionCode, msgArgs, t);
		glbErrMsg = glbError;
	}

}
