/*
 * Checks how MultiCheckWrap pairs plain values with a checked flag and splits a wrapped list into
 * checked data and unchecked wraps. It also checks what each method gives for null and empty
 * lists.
 */
package com.cydezo.unionj.common.web;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class MultiCheckWrapTest {

	@Test
	public void checkedAndUncheckedEntriesAreSplit() {
		List<MultiCheckWrap> wraps = MultiCheckWrap.transformList(asList("x", "y"));
		assertEquals(2, wraps.size());
		// transformList starts every wrap unchecked.
		assertFalse(wraps.get(1).isChecked());
		wraps.get(0).setChecked(true);
		// getCheckedList returns the unwrapped data, while getUnCheckedList returns the wraps
		// themselves.
		assertEquals(asList((Object) "x"), MultiCheckWrap.getCheckedList(wraps));
		assertEquals(asList(wraps.get(1)), MultiCheckWrap.getUnCheckedList(wraps));
		assertEquals("y", wraps.get(1).getData());
	}

	@Test
	public void nullAndEmptyInputs() {
		assertTrue(MultiCheckWrap.transformList(null).isEmpty());
		assertTrue(MultiCheckWrap.getCheckedList(null).isEmpty());
		// Null input gives an empty list from the first two methods but null from
		// getUnCheckedList.
		assertNull(MultiCheckWrap.getUnCheckedList(null));
		List<MultiCheckWrap> empty = new ArrayList<MultiCheckWrap>();
		// An empty list comes back as the same instance, not a copy.
		assertSame(empty, MultiCheckWrap.getUnCheckedList(empty));
	}
}
