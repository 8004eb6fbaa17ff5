/*
 * Holds fixed values for the auth module: an LDAP system id, plus the WebLogic JNDI context
 * factory class and EJB URL.
 */
package com.cydezo.unionj.auth.constant;

public final class AuthConstant {
	public static final String LDAP_SYS_ID = "014";
	public static final String WEBLOGIC_INITIAL_CONTEXT_FACTORY = "weblogic.jndi.WLInitialContextFactory";
	public static final String WEBLOGIC_EJB_URL = "t3://203.0.113.10:9001";
	
	private AuthConstant() {
	}
}
