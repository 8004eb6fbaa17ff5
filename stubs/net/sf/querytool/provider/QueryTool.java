/*
 * Stand-in for QueryTool (net.sf.querytool), a dynamic-query library that no registry serves,
 * written from what BaseDAO calls.
 */
package net.sf.querytool.provider;

import net.sf.querytool.DynamicQFactory;
import net.sf.querytool.FilterTag;

public class QueryTool {

	private final FilterTag filterTag;

	public QueryTool(FilterTag filterTag) {
		this.filterTag = filterTag;
	}

	public DynamicQFactory pattern(String ql) {
		return new DynamicQFactory(filterTag, ql);
	}
}
