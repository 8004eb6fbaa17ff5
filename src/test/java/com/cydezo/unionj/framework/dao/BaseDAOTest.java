/*
 * Runs BaseDAO against the unionj-test persistence unit. Before each test a transaction is opened
 * and three people are persisted; after it the transaction is rolled back and the factory closed,
 * so no test sees another's rows. The tests cover template queries driven by a query object,
 * paging, and update and delete of detached entities.
 */
package com.cydezo.unionj.framework.dao;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Persistence;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class BaseDAOTest {

	/**
	 * Fragments are tagged with the property names of PersonQuery. The age fragment begins with
	 * "and", which lands right after "where" when name is not set.
	 */
	private static final String TEMPLATE = "select p from Person p where <name> p.name = :name </name>"
			+ " <age> and p.age = :age </age> order by p.id";

	private EntityManager em;

	private BaseDAO dao;

	@Before
	public void persistPeople() {
		em = Persistence.createEntityManagerFactory("unionj-test").createEntityManager();
		dao = new BaseDAO() {
			{
				// A bare em here names the DAO's inherited field, so the test's own field has to
				// be qualified.
				em = BaseDAOTest.this.em;
			}
		};
		// The transaction stays open for the whole test; persisted rows are visible to queries on
		// this EntityManager and vanish on rollback.
		em.getTransaction().begin();
		dao.persist(new Person(1L, "ann", 30));
		dao.persist(new Person(2L, "bob", 30));
		dao.persist(new Person(3L, "ann", 40));
	}

	@After
	public void rollBack() {
		em.getTransaction().rollback();
		em.getEntityManagerFactory().close();
	}

	private static List<Long> ids(List people) {
		List<Long> ids = new ArrayList<Long>();
		for (Object p : people) {
			ids.add(((Person) p).id);
		}
		return ids;
	}

	@Test
	public void queryObjectKeepsTheFragmentsOfItsSetFields() {
		// A null name drops its fragment; age 30 matches ann (1) and bob (2).
		assertEquals(asList(1L, 2L), ids(dao.queryAll(TEMPLATE, new PersonQuery(null, 30))));
		// With both set, only person 1 is ann and 30.
		assertEquals(asList(1L), ids(dao.queryAll(TEMPLATE, new PersonQuery("ann", 30))));
		// An empty name counts as unset, so with no age every person is returned.
		assertEquals(asList(1L, 2L, 3L), ids(dao.queryAll(TEMPLATE, new PersonQuery("", null))));
		// Paging 1, 1 over ids 1, 2, 3 returns only id 2.
		assertEquals(asList(2L), ids(dao.queryPagedResult(TEMPLATE, new PersonQuery("", null), 1, 1)));
		// Passing an entity instead of a query object throws; only the RuntimeException type is
		// required.
		assertThrows(RuntimeException.class, () -> dao.queryAll(TEMPLATE, new Person(9L, "ann", 30)));
	}

	@Test
	public void queryPagesOnlyWithOffsetAndPageSize() {
		// Offset 1 and page size 2 skip id 1 and return ids 2 and 3.
		assertEquals(asList(2L, 3L), ids(dao.query("select p from Person p order by p.id", 1, 2)));
		// A null page size turns paging off, so the offset is ignored as well and all three rows
		// return.
		assertEquals(asList(1L, 2L, 3L), ids(dao.query("select p from Person p order by p.id", 1, null)));
		assertEquals(3, dao.query("select p from Person p").size());
	}

	@Test
	public void detachedEntityIsUpdatedAndDeleted() {
		// clear detaches the persisted people, so the update below receives a detached instance
		// with id 2.
		em.clear();
		dao.update(new Person(2L, "bert", 31));
		// Clearing again makes find read the row instead of returning a cached instance.
		em.clear();
		assertEquals("bert", ((Person) dao.find(Person.class, 2L)).name);
		em.clear();
		// delete receives a new detached object with the same id, not the managed one.
		dao.delete(new Person(2L, "bert", 31));
		assertNull(dao.find(Person.class, 2L));
	}
}
