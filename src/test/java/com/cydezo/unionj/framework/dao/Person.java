/*
 * A JPA entity that BaseDAOTest persists and queries; JPA builds instances through the no-argument
 * constructor.
 */
package com.cydezo.unionj.framework.dao;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * A caller's entity.
 */
@Entity
public class Person {

	@Id
	Long id;

	String name;

	Integer age;

	protected Person() {
	}

	Person(Long id, String name, Integer age) {
		this.id = id;
		this.name = name;
		this.age = age;
	}
}
