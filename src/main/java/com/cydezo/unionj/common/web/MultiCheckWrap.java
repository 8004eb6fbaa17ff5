/*
 * Pairs an arbitrary object with a checked flag for selection lists. transformList wraps each
 * element of a list unchecked, in order; getCheckedList returns the data of checked wrappers, and
 * getUnCheckedList returns the unchecked wrappers themselves.
 */
package com.cydezo.unionj.common.web;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MultiCheckWrap implements Serializable {

	private Object data;

	private boolean checked;

	public MultiCheckWrap(final Object item, final boolean isChecked) {
		super();
		data = item;
		checked = isChecked;
	}

	public Object getData() {
		return data;
	}

	public void setData(final Object value) {
		data = value;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(final boolean value) {
		checked = value;
	}

	@SuppressWarnings("unchecked")
	public static List<MultiCheckWrap> transformList(final List list) {
		List<MultiCheckWrap> resultList = new ArrayList<MultiCheckWrap>();
		// A null or empty input yields a new empty list, never null.
		if (list == null || list.size() <= 0) return resultList;
		for (int i = 0, length = list.size(); i < length; i++) {
			resultList.add(new MultiCheckWrap(list.get(i), false));
		}
		return resultList;
	}

	public static List<Object> getCheckedList(final List<MultiCheckWrap> list) {
		List obList = new ArrayList<Object>();
		if (list == null || list.size() <= 0) return obList;
		for (Iterator<MultiCheckWrap> iter = list.iterator(); iter.hasNext();) {
			MultiCheckWrap wrap = iter.next();
			// Adds the wrapped object, not the wrapper.
			if (wrap.isChecked()) obList.add(wrap.getData());
		}
		return obList;
	}

	public static List<MultiCheckWrap> getUnCheckedList(final List<MultiCheckWrap> list) {
		// Unlike the other two methods, a null or empty input is returned as is, so null in gives
		// null out.
		if (list == null || list.size() <= 0) return list;
		List<MultiCheckWrap> mList = new ArrayList<MultiCheckWrap>();
		for (Iterator<MultiCheckWrap> iter = list.iterator(); iter.hasNext();) {
			MultiCheckWrap wrap = iter.next();
			if (!wrap.isChecked()) mList.add(wrap);
		}
		return mList;
	}
}
