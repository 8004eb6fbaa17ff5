/*
 * Orders objects by a value reached through a chain of no-argument getters called by reflection,
 * in ascending or descending natural order. The constructor turns a dotted path into getter names,
 * and compare walks that chain on both objects, then compares the results as Comparable.
 */
package com.cydezo.unionj.common.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class DtoComparator implements Comparator {

	private List<Object> getters = new ArrayList();

	private boolean ascending;

	public DtoComparator(final String getter, final boolean ascendingOrder) {
		for (Iterator iter = Arrays.asList(getter.split("\\.")).iterator(); iter.hasNext();) {
			String name = (String) iter.next();
			// Segments not starting with "get" are prefixed and capitalized: "address.city"
			// becomes getAddress, getCity.
			if (name.indexOf("get") != 0) {
				name = "get" + name.substring(0, 1).toUpperCase() + name.substring(1);
			}
			getters.add(name);
		}
		ascending = ascendingOrder;
	}

	public DtoComparator(String getter) {
		this(getter, true);
	}

	public int compare(Object o1, Object o2) {
		try {

			// The walk stops once either side is null, and that null is then ordered by the rules
			// below.
			for (Iterator iter = getters.iterator(); o1 != null && o2 != null && iter.hasNext();) {
				String getter = (String) iter.next();
				o1 = o1.getClass().getMethod(getter).invoke(o1);
				o2 = o2.getClass().getMethod(getter).invoke(o2);
			}
		}
		catch (Exception e) {
			throw new RuntimeException("Cannot compare " + o1 + " with " + o2 + " on " + getters, e);
		}

		// Nulls are equal to each other, and sort first when ascending and last when descending.
		if (o1 == null && o2 == null) return 0;
		if (o1 == null) return (ascending ? -1 : 1);
		if (o2 == null) return (ascending ? 1 : -1);

		if (ascending) return ((Comparable) o1).compareTo(o2);
		return ((Comparable) o2).compareTo(o1);
	}
}
