package com.cydezo.unionj.framework.dao;

import java.util.List;

/**
 * Base interface for other DAO classes, you can add some common method 
 * in here.
 */
public interface IBaseDAO {
	
	public List queryAll(String userQl,Object queryVO);
	
	public List queryPagedResult(String userQl,Object queryVO,Integer offSet,Integer pageSize);
	
	public void persist(Object entity);
	
	public Object find(Class entity,Object id);
	
	public void delete(Object entity);
	
	public void update(Object entity);
	
	/**
	 * offSet and pageSize page the result only when both are non-null.
	 */
	public List query(String jpql,Integer offSet,Integer pageSize);
	
	public List query(String jpql);
}
