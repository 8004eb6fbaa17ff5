/*
 * Reorders a LinkedHashMap by its values in natural order, in place: keys and values are copied,
 * the map is cleared, and the entries are put back in sorted-value order, returning the same map.
 */
package com.cydezo.unionj.common.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CollectionUtil {

	private CollectionUtil() {
	}

	public static Map sortMapAsc(LinkedHashMap someMap) {
		List mapKeys = new ArrayList(someMap.keySet());
		List mapValues = new ArrayList(someMap.values());
		someMap.clear();

		List sortedList = new ArrayList(mapValues);
		Collections.sort(sortedList);
		Object[] sortedArray = sortedList.toArray();
		int size = sortedArray.length;

		for (int i = 0; i < size; i++) {
			// indexOf finds the first unused key for this value, so ties keep insertion order:
			// {a=3,b=1,c=3} becomes {b=1,a=3,c=3}.
			int index = mapValues.indexOf(sortedArray[i]);
			// The value found is blanked, so that an equal value finds the next key that holds it.
			mapValues.set(index, null);
			someMap.put(mapKeys.get(index), sortedArray[i]);
		}
		return someMap;
	}

	public static Map sortMapDesc(LinkedHashMap someMap) {
		List mapKeys = new ArrayList(someMap.keySet());
		List mapValues = new ArrayList(someMap.values());
		someMap.clear();

		List sortedList = new ArrayList(mapValues);
		Collections.sort(sortedList);
		Object[] sortedArray = sortedList.toArray();
		int size = sortedArray.length;

		// Walks the sorted values from the end, so {a=3,b=1,c=3} becomes {a=3,c=3,b=1}.
		for (int i = size; i > 0; i--) {
			int index = mapValues.indexOf(sortedArray[i - 1]);
			mapValues.set(index, null);
			someMap.put(mapKeys.get(index), sortedArray[i - 1]);
		}
		return someMap;
	}

}
