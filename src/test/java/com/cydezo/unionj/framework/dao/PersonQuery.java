/*
 * Read through its public getters. A null value, or an empty name, leaves the matching fragment
 * out, as BaseDAOTest's cases show.
 */
package com.cydezo.unionj.framework.dao;

/**
 * A caller's query object: each field that is set keeps the query fragment tagged with its name.
 */
public class PersonQuery {

	private final String name;

	private final Integer age;

	PersonQuery(String name, Integer age) {
		this.name = name;
		this.age = age;
	}

	public String getName() {
		return name;
	}

	public Integer getAge() {
		return age;
	}
}
