/*
 * Stand-in for the payload of jlog's remote error report (the maker's logger, which no registry
 * serves). No caller reads a member of it.
 */
package com.cydezo.common.logger;

import java.io.Serializable;

public class GlbErrMessage implements Serializable {

	private static final long serialVersionUID = 1L;
}
