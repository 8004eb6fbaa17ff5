package com.cydezo.unionj.common.web;

import java.io.Serializable;

/**
 * Subclasses are Serializable, so their fields must be serializable or transient.
 */
public abstract class BaseBB implements Serializable {

	/**
	 * Constructs a new BaseBB object.
	 */
	public BaseBB() {
		super();
	}
}
