/*
 * Serializable base for data objects, adding a selectAll flag that starts false and is read and
 * written through its accessors.
 */
package com.cydezo.unionj.common.web;

import java.io.Serializable;

public abstract class BaseDTO implements Serializable {

	/**
	 * Constructs a new BaseDTO object.
	 */
	public BaseDTO() {
		super();
	}

	private static final long serialVersionUID = 1L;

	private boolean selectAll;

	public boolean isSelectAll() {
		return selectAll;
	}

	public void setSelectAll(final boolean value) {
		selectAll = value;
	}
}
