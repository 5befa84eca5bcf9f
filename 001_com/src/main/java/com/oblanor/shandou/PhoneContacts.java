/*
 * Picks the contacts provider URI and column names by SDK level at class load, keeps shared static
 * contact lists, and normalises phone numbers. Normalising strips separators, a country prefix and
 * fixed dialling prefixes.
 */
package com.oblanor.shandou;

import android.os.Build;

import com.oblanor.shanxiu.database.orm.PhoneBook;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PhoneContacts {
	protected static final int sdkVersion;
	protected static final String contactsUri;
	protected static final String numberColumn;
	protected static final String typeColumn;

	static {
		// SDK levels above 4 use the newer data/phones URI with columns data1 and data2; otherwise
		// the older URI with number and type.
		sdkVersion = Integer.valueOf(Build.VERSION.SDK).intValue();
		contactsUri = sdkVersion > 4 ? "content://com.android.contacts/data/phones"
				: "content://contacts/phones";
		numberColumn = sdkVersion > 4 ? "data1" : "number";
		typeColumn = sdkVersion > 4 ? "data2" : "type";
	}

	protected static ArrayList<Map<String, Object>> contactMaps = new ArrayList<Map<String, Object>>();
	public static List<PhoneBook> phoneBooks = new ArrayList<PhoneBook>();


	public static String normalizePhoneNumber(String str){
		// Dashes and spaces go first. The "+86" pattern is anchored to the start, so the loop
		// removes at most one match.
		str=str.replaceAll("-", "");
		str = str.replaceAll(" ", "");
		StringBuffer sb = new StringBuffer();
		Pattern p = Pattern.compile("^\\+86");
		Matcher m = p.matcher(str);
		while (m.find()) {
			m.appendReplacement(sb, "");
		}
		m.appendTail(sb);
		str = sb.toString();
		// The dialling prefixes are stripped only when more than 8 characters remain. For example,
		// "1259313800138000" (16 chars) becomes "13800138000".
		if (str.length() > 8) {
			p = Pattern.compile("^(179\\d{2})|^201|^12593");
			m = p.matcher(str);
			sb = new StringBuffer();
			while (m.find()) {
				m.appendReplacement(sb, "");
			}
			m.appendTail(sb);
			str = sb.toString();
		}
				// A bare leading "86" is dropped only when the number is longer than 11. For
				// example, "8613800138000" (13 chars) becomes "13800138000".
				if (str.length() > 11) {
					if (str.indexOf("86") == 0  ) {
						str = str.substring(2);
					}
				}


		return str;
	}
}
