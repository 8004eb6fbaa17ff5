package com.cydezo.unionj.common.web;

import java.io.Serializable;

/**
 * Concrete, unlike BaseBB and BaseDTO, so it can be instantiated directly.
 */
public class BaseVO implements Serializable {

	/**
	 * Constructs a new BaseVO object.
	 */
	public BaseVO() {
		super();
	}
}
