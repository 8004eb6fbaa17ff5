/*
 * Stand-in for QueryTool (net.sf.querytool), a dynamic-query library that no registry serves,
 * written from what BaseDAO calls: the fragments of an accepted tag are kept, the others dropped.
 */
package net.sf.querytool;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;

public class DynamicQ {

	private final FilterTag filterTag;

	private final String template;

	private final Set<String> acceptedTags = new HashSet<String>();

	private final Map<Object, Object> params = new LinkedHashMap<Object, Object>();

	DynamicQ(FilterTag filterTag, String template) {
		this.filterTag = filterTag;
		this.template = template;
	}

	public void acceptTag(String tag) {
		acceptedTags.add(tag);
	}

	public void setParam(Object key, Object value) {
		params.put(key, value);
	}

	public DynamicQResult generate() {
		Matcher m = filterTag.fragment.matcher(template);
		StringBuffer ql = new StringBuffer();
		while (m.find()) {
			m.appendReplacement(ql, acceptedTags.contains(m.group(1)) ? Matcher.quoteReplacement(m.group(2)) : "");
		}
		m.appendTail(ql);
		return new DynamicQResult(ql.toString(), params);
	}
}
