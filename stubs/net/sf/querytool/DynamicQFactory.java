/*
 * Stand-in for QueryTool (net.sf.querytool), a dynamic-query library that no registry serves,
 * written from what BaseDAO calls: one query template, from which each DynamicQ is made.
 */
package net.sf.querytool;

public class DynamicQFactory {

	private final FilterTag filterTag;

	private final String template;

	public DynamicQFactory(FilterTag filterTag, String template) {
		this.filterTag = filterTag;
		this.template = template;
	}

	public DynamicQ newDynamicQ() {
		return new DynamicQ(filterTag, template);
	}
}
