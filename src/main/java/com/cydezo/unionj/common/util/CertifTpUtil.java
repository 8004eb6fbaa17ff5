/*
 * Translates certificate-type codes between two code sets through two fixed lookup tables filled
 * in static blocks: getGlbCertifTp maps the short form to the two-digit form, and getArCertifTp
 * maps back. Both methods trim the input first, return null for a code absent from their table,
 * and hand back a null or blank input unchanged. main prints the result for each mapped code, plus
 * a null and an unmapped code.
 */
package com.cydezo.unionj.common.util;

import java.util.HashMap;
import java.util.Map;

public final class CertifTpUtil {
	/**
	 * Keys are the short codes, and there is no key "3", so getGlbCertifTp("3") yields null.
	 */
	private static final Map<String, String> arToGlbMap = new HashMap<String, String>();

	static {
		arToGlbMap.put("0", "01");
		arToGlbMap.put("1", "02");
		arToGlbMap.put("2", "03");
		arToGlbMap.put("4", "04");
		arToGlbMap.put("5", "05");
		arToGlbMap.put("6", "06");
		arToGlbMap.put("7", "07");
		arToGlbMap.put("8", "08");
		arToGlbMap.put("9", "09");
		arToGlbMap.put("10", "10");
		arToGlbMap.put("99", "99");
	}

	/**
	 * Accepts both the two-digit and the short form of each code, so "02" and "1" both give "1";
	 * "3" is a key here and gives "5", the same as "05".
	 */
	private static final Map<String, String> glbToArMap = new HashMap<String, String>();

	static {
		glbToArMap.put("01", "0");
		glbToArMap.put("0", "0");
		glbToArMap.put("02", "1");
		glbToArMap.put("1", "1");
		glbToArMap.put("03", "2");
		glbToArMap.put("2", "2");
		glbToArMap.put("04", "4");
		glbToArMap.put("05", "5");
		glbToArMap.put("3", "5");
		glbToArMap.put("06", "6");
		glbToArMap.put("07", "7");
		glbToArMap.put("08", "8");
		glbToArMap.put("09", "9");
		glbToArMap.put("10", "10");
		glbToArMap.put("99", "99");
	}

	public static String getArCertifTp(String certifTp) {
		String destCertifTp = null;
		// Example: " 02 " trims to "02" and gives "1"; "11" is not a key and gives null; "   " is
		// returned as "   ", untrimmed.
		if (certifTp != null && certifTp.trim().length() > 0) {
			destCertifTp = glbToArMap.get(certifTp.trim());
		}
		else {
			destCertifTp = certifTp;
		}
		return destCertifTp;
	}

	public static String getGlbCertifTp(String certifTp) {
		String destCertifTp = null;
		// Example: "4" gives "04", "10" gives "10", and "11" gives null.
		if (certifTp != null && certifTp.trim().length() > 0) {
			destCertifTp = arToGlbMap.get(certifTp.trim());
		}
		else {
			destCertifTp = certifTp;
		}
		return destCertifTp;
	}

	/**
	 * Prints one line per call; both the null input and the unmapped "11" print "null".
	 */
	public static void main(final String args[]) {
		System.out.println(CertifTpUtil.getArCertifTp("01"));
		System.out.println(CertifTpUtil.getArCertifTp("0"));
		System.out.println(CertifTpUtil.getArCertifTp("02"));
		System.out.println(CertifTpUtil.getArCertifTp("1"));
		System.out.println(CertifTpUtil.getArCertifTp("03"));
		System.out.println(CertifTpUtil.getArCertifTp("2"));
		System.out.println(CertifTpUtil.getArCertifTp("04"));
		System.out.println(CertifTpUtil.getArCertifTp("05"));
		System.out.println(CertifTpUtil.getArCertifTp("3"));
		System.out.println(CertifTpUtil.getArCertifTp("06"));
		System.out.println(CertifTpUtil.getArCertifTp("07"));
		System.out.println(CertifTpUtil.getArCertifTp("08"));
		System.out.println(CertifTpUtil.getArCertifTp("09"));
		System.out.println(CertifTpUtil.getArCertifTp("10"));
		System.out.println(CertifTpUtil.getArCertifTp("99"));
		System.out.println(CertifTpUtil.getArCertifTp(null));
		System.out.println(CertifTpUtil.getArCertifTp("11"));

		System.out.println(CertifTpUtil.getGlbCertifTp("0"));
		System.out.println(CertifTpUtil.getGlbCertifTp("1"));
		System.out.println(CertifTpUtil.getGlbCertifTp("2"));
		System.out.println(CertifTpUtil.getGlbCertifTp("4"));
		System.out.println(CertifTpUtil.getGlbCertifTp("5"));
		System.out.println(CertifTpUtil.getGlbCertifTp("6"));
		System.out.println(CertifTpUtil.getGlbCertifTp("7"));
		System.out.println(CertifTpUtil.getGlbCertifTp("8"));
		System.out.println(CertifTpUtil.getGlbCertifTp("9"));
		System.out.println(CertifTpUtil.getGlbCertifTp("10"));
		System.out.println(CertifTpUtil.getGlbCertifTp("99"));
		System.out.println(CertifTpUtil.getGlbCertifTp(null));
		System.out.println(CertifTpUtil.getGlbCertifTp("11"));
	}
}
