/*
 * Stand-in for QueryTool (net.sf.querytool), a dynamic-query library that no registry serves,
 * written from what BaseDAO calls. A FilterTag says how an optional fragment of a query template
 * is marked: startOpen name startClose ... endOpen name endClose, e.g. <age> ... </age>.
 */
package net.sf.querytool;

import java.util.regex.Pattern;

public class FilterTag {

	final Pattern fragment;

	public FilterTag(String name, String startOpen, String startClose, String endOpen, String endClose) {
		fragment = Pattern.compile(Pattern.quote(startOpen) + "(\\w+)" + Pattern.quote(startClose) + "(.*?)"
				+ Pattern.quote(endOpen) + "\\1" + Pattern.quote(endClose), Pattern.DOTALL);
	}
}
