/*
 * Holds the exception code strings for LDAP and remote EJB failures in the auth module.
 */
package com.cydezo.unionj.auth.constant;

public final class ExceptionCodeConstant {
	public static final String LDAP_BASE_EXCEPTION = "excepition_unionj_auth_0001";
	public static final String EJB_REMOTE_EXCEPTION = "excepition_unionj_auth_0002";
	private ExceptionCodeConstant() {
	}
}
