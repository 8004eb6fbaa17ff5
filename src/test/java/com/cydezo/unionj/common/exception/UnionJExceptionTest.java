/*
 * Checks that a coded exception renders its bundle message both with no locale and with English,
 * and that RollbackableRemoteException is an EJB application exception that rolls back.
 */
package com.cydezo.unionj.common.exception;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cydezo.unionj.auth.constant.ExceptionCodeConstant;

import java.util.Locale;

import javax.ejb.ApplicationException;

import org.junit.Test;

public class UnionJExceptionTest {

	@Test
	public void codedExceptionGivesItsMessageFromTheBundle() {
		LocalException e = new LocalException(ExceptionCodeConstant.LDAP_BASE_EXCEPTION, new Object[] { "cn=admin" }, null);
		assertEquals("LDAP error: cn=admin", e.getExceptionMsg(null));
		assertEquals("LDAP error: cn=admin", e.getExceptionMsg(Locale.ENGLISH));
		// getAnnotation gives null when the annotation is absent, so a missing annotation ends in
		// NullPointerException here rather than a failed assertion.
		assertTrue(RollbackableRemoteException.class.getAnnotation(ApplicationException.class).rollback());
	}
}
