/*
 * Runs JPA reads and writes through one shared EntityManager, which must be assigned before any
 * method is called. queryAll and queryPagedResult turn a pattern string into a DynamicQ and let
 * prepareDynamicQ accept a tag and a parameter for each filled field of the query object. The
 * generated query text and parameter map then go to the private query method. That method binds
 * the parameters and optionally pages the result. The write methods flush at once, so database
 * errors surface inside the call.
 */
package com.cydezo.unionj.framework.dao;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import net.sf.querytool.DynamicQ;
import net.sf.querytool.DynamicQFactory;
import net.sf.querytool.FilterTag;
import net.sf.querytool.provider.QueryTool;

import org.apache.commons.beanutils.PropertyUtils;

/**
 * a implementation of IBaseDAO using JPA.
 */
public class BaseDAO implements IBaseDAO {

	/**
	 * One QueryTool is shared by all instances, and its FilterTag settings fix the tag syntax that
	 * every userQl pattern must use.
	 */
	public static final QueryTool QT = new QueryTool(new FilterTag(
			"ignore", "<", ">", "</", ">"));

	
	protected EntityManager em;
	
	
	public List queryAll(String userQl,Object queryVO){
		
		DynamicQFactory dqf = QT.pattern(userQl);
		DynamicQ dq = dqf.newDynamicQ();
		// Reflection failures are rethrown, so that no query runs without the filters they dropped.
		try {
			prepareDynamicQ(dq,queryVO);
		} catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException
				| SecurityException | NoSuchFieldException e) {
			throw new RuntimeException(e);
		}
		return query(dq.generate().chopQueryStr().getQueryStr(), 
				dq.generate().chopQueryStr().getParams(),null,null);
	}
	
	public List queryPagedResult(String userQl,Object queryVO, Integer offSet,
			Integer pageSize) {
		
		DynamicQFactory dqf = QT.pattern(userQl);
		DynamicQ dq = dqf.newDynamicQ();
		try {
			prepareDynamicQ(dq,queryVO);
		} catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException
				| SecurityException | NoSuchFieldException e) {
			throw new RuntimeException(e);
		}
		return query(dq.generate().chopQueryStr().getQueryStr(), dq.generate()
				.chopQueryStr().getParams(),offSet,pageSize);
	}

	/**
	 * Each map key must be a String, since it is cast to bind a named parameter. Paging is applied
	 * only when both offSet and pageSize are non-null; offSet 20 with pageSize 10 returns rows 21
	 * to 30.
	 */
	private List query(String jpql,Map parameter,Integer offSet,Integer pageSize) {
		Query q = em.createQuery(jpql);
		if (parameter!=null&& parameter.size()>0) {
			Set keys = parameter.keySet();
			for (Object key : keys) {
				q.setParameter((String) key, parameter.get(key));
			}	
		}
		if (offSet != null && pageSize != null) {
			q.setFirstResult(offSet);
			q.setMaxResults(pageSize);
		}
		return q.getResultList();
	}

	/**
	 * Accepts a tag and sets a parameter for every non-static field of the
	 * query object that is not null and not an empty string, skipping the
	 * fields added by persistence enhancement.
	 */
	private void prepareDynamicQ(DynamicQ dq, Object queryVO)
			throws IllegalAccessException, InvocationTargetException,
			NoSuchMethodException, SecurityException, NoSuchFieldException {
		// Only fields declared on the object's own class are read, not inherited ones, and a null
		// queryVO throws NullPointerException here.
		Class c = queryVO.getClass();
		Field[] fields = c.getDeclaredFields();
		if (fields!=null && fields.length > 0) {
			Object[] keys = new Object[fields.length];
			Object[] values = new Object[fields.length];
			int j = 0;
			for (int i = 0; i < fields.length; i++) {
				if ((fields[i].getModifiers() & Modifier.STATIC) != Modifier.STATIC
						&& fields[i].getName() != null
						&& !fields[i].getName().equals("pcStateManager")
						&& !fields[i].getName().equals("pcDetachedState")) {
					// Each field needs a readable property getter, otherwise NoSuchMethodException
					// is thrown, which the callers wrap.
					Object value = PropertyUtils
							.getSimpleProperty(queryVO, fields[i].getName());
					if (value != null) {
						Class type = c.getDeclaredField(fields[i].getName())
								.getType();
						// An empty String counts as unset, so name="" leaves the name filter's tag
						// unaccepted.
						if (type.equals(String.class) && value.equals(""))
							continue;
						keys[j] = fields[i].getName();
						values[j] = PropertyUtils
								.getSimpleProperty(queryVO, fields[i].getName());
						dq.acceptTag(fields[i].getName());
						j++;
					}
				}
			}
			// Parameters are set only after every tag has been accepted.
			for (int i = 0; i < j; i++) {
				dq.setParam(keys[i], values[i]);
			}
		}
	}
	
	
	public void persist(Object entity){
		em.persist(entity);
		em.flush();
	}
	
	public Object find(Class entity,Object id){
		return em.find(entity, id);
	}
	
	public void delete(Object entity){
		// Removing requires a managed instance, so a detached entity is merged first.
		entity = em.merge(entity);
		em.remove(entity);
		em.flush();
	}
	
	public void update(Object entity){
		// The managed copy returned by merge is discarded, so the caller's object stays detached.
		entity = em.merge(entity);
		em.flush();
	}

	/**
	 * No parameters are bound, so the jpql must contain no named parameters.
	 */
	public List query(String jpql, Integer offSet, Integer pageSize) {
		return query(jpql,null,offSet,pageSize);
	}

	public List query(String jpql) {
		return query(jpql,null,null,null);
	}
}
