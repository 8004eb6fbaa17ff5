/*
 * Unit tests for the static helpers of the util package, one helper per test: certificate code
 * mapping, sorting a map by value, DtoComparator, per-thread user ids, bundle lookup and the short
 * message check. The certificate test swaps System.out to capture what CertifTpUtil.main prints,
 * and restores it in finally so later tests print normally.
 */
package com.cydezo.unionj.common.util;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.cydezo.unionj.common.web.MultiCheckWrap;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.MissingResourceException;

import org.junit.Test;

public class HelperUtilTest {

	@Test
	public void certificateTypeCodesMapBothWays() {
		// The input is trimmed, as " 1 " shows. Blank input comes back unchanged, and an unmapped
		// code gives null.
		assertEquals("1", CertifTpUtil.getArCertifTp("02"));
		assertEquals("1", CertifTpUtil.getArCertifTp(" 1 "));
		assertEquals("  ", CertifTpUtil.getArCertifTp("  "));
		assertNull(CertifTpUtil.getArCertifTp("11"));
		// The reverse mapping also trims (" 4" gives "04"), but it gives null for "04" and for
		// null input.
		assertEquals("04", CertifTpUtil.getGlbCertifTp(" 4"));
		assertNull(CertifTpUtil.getGlbCertifTp("04"));
		assertNull(CertifTpUtil.getGlbCertifTp(null));

		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Autoflush sends every println into the buffer; the original stream is kept so it can be
		// restored.
		System.setOut(new PrintStream(printed, true));
		try {
			CertifTpUtil.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		String[] lines = printed.toString().split(System.lineSeparator());
		// The printout has 30 lines; the slices below fix its first three lines and its 18th to
		// 20th lines.
		assertEquals(30, lines.length);
		assertEquals(asList("0", "0", "1"), asList(lines).subList(0, 3));
		assertEquals(asList("01", "02", "03"), asList(lines).subList(17, 20));
	}

	@Test
	public void mapIsReorderedByValueInPlace() {
		LinkedHashMap map = new LinkedHashMap();
		map.put("a", 3);
		map.put("b", 1);
		map.put("c", 2);
		map.put("d", 1);
		// The map is reordered in place, and the same object is returned.
		assertSame(map, CollectionUtil.sortMapAsc(map));
		// Values 3, 1, 2, 1 in ascending order give b, d, c, a; b stays ahead of d on the tie at
		// 1, as it was inserted.
		assertEquals(asList("b", "d", "c", "a"), new ArrayList(map.keySet()));
		CollectionUtil.sortMapDesc(map);
		// Descending from b, d, c, a gives a, c, b, d: the tied b and d keep their current order
		// rather than reversing.
		assertEquals(asList("a", "c", "b", "d"), new ArrayList(map.keySet()));
		assertEquals(asList(3, 2, 1, 1), new ArrayList(map.values()));
	}

	@Test
	public void dtoComparatorSortsByAGetterPathWithNullsFirstWhenAscending() {
		// Each outer wrap holds another wrap as its data, so the path data.data reaches the inner
		// string.
		MultiCheckWrap a = new MultiCheckWrap(new MultiCheckWrap("a", false), false);
		MultiCheckWrap b = new MultiCheckWrap(new MultiCheckWrap("b", false), false);
		MultiCheckWrap none = new MultiCheckWrap(null, false);
		List<MultiCheckWrap> list = new ArrayList<MultiCheckWrap>(asList(b, none, a));
		// A path step may name a getter or a property; "data.getData" and "data.data" reach the
		// same value.
		Collections.sort(list, new DtoComparator("data.getData"));
		// In ascending order, the wrap whose path meets a null comes first.
		assertEquals(asList(none, a, b), list);
		// false sorts descending, and the null then comes last.
		Collections.sort(list, new DtoComparator("data.data", false));
		assertEquals(asList(b, a, none), list);
		// Two paths that both stop at a null data compare as equal.
		assertEquals(0, new DtoComparator("data.data").compare(none, new MultiCheckWrap(null, false)));
	}

	@Test
	public void userIsKeptPerThread() throws Exception {
		UserUtil.setUserId("ann");
		UserUtil.setInstId("inst1");
		final String[] seen = new String[2];
		// The other thread sees null for both values, showing they are held per thread and not in
		// a shared static.
		Thread other = new Thread(() -> {
			seen[0] = UserUtil.getUserId();
			seen[1] = UserUtil.getInstId();
		});
		other.start();
		other.join();
		assertEquals(asList(null, null), asList(seen));
		// The setting thread still sees its own values after the other thread has run.
		assertEquals("ann", UserUtil.getUserId());
		assertEquals("inst1", UserUtil.getInstId());
	}

	@Test
	public void configIsReadFromTheZhCnBundle() {
		ResourceBundleUtil config = new ResourceBundleUtil("unionj-test");
		// The expected value is written as Unicode escapes, so the source stays ASCII.
		assertEquals("\u4f60\u597d", config.getConfig("greeting"));
		// A missing key throws MissingResourceException rather than giving null.
		assertThrows(MissingResourceException.class, () -> config.getConfig("missing"));
	}

	@Test
	public void shortMessageNeedsANumberAndAMessage() {
		// Only the inputs are judged: a number and a message give true, while an empty number or a
		// null message gives false.
		assertTrue(ShortMessageUtil.sendMsg("13800000000", "hello"));
		assertFalse(ShortMessageUtil.sendMsg("", "hello"));
		assertFalse(ShortMessageUtil.sendMsg("13800000000", null));
	}
}
