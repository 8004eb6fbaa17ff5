/*
 * Stand-in for QueryTool (net.sf.querytool), a dynamic-query library that no registry serves,
 * written from what BaseDAO calls: a generated query and the parameters that it names.
 */
package net.sf.querytool;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class DynamicQResult {

	private final String queryStr;

	private final Map<Object, Object> params = new LinkedHashMap<Object, Object>();

	DynamicQResult(String queryStr, Map<Object, Object> allParams) {
		this.queryStr = queryStr;
		for (Map.Entry<Object, Object> param : allParams.entrySet()) {
			if (Pattern.compile(":" + Pattern.quote(String.valueOf(param.getKey())) + "\\b").matcher(queryStr).find()) {
				params.put(param.getKey(), param.getValue());
			}
		}
	}

	public String getQueryStr() {
		return queryStr;
	}

	public Map<Object, Object> getParams() {
		return params;
	}

	/**
	 * The same result tidied: white space collapsed, an and or or right after where removed, and a
	 * where with no condition after it removed.
	 */
	public DynamicQResult chopQueryStr() {
		String ql = queryStr.replaceAll("\\s+", " ").trim();
		ql = ql.replaceAll("(?i)\\bwhere (and|or)\\b", "where");
		ql = ql.replaceAll("(?i) ?\\bwhere\\s*($|\\)|order by\\b|group by\\b)", " $1").trim();
		return new DynamicQResult(ql, params);
	}
}
