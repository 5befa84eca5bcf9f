/*
 * Turns a raw dialled string into a bare number. formatDialable cleans it with PhoneNumberUtils
 * and removes '+', '-' and spaces. normalizeNumber then strips a leading country code, then fixed
 * dialling prefixes when over 8 characters, then a bare "86" when over 11, the same thresholds
 * PhoneContacts uses. isValidMobile checks the result against an 11-character mobile pattern.
 */
package com.oblanor.shandou;

import android.telephony.PhoneNumberUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneNumberFormatter {
    public static String normalizeNumber(String number){
        // A null number is returned unchanged.
        if(number != null){
            number = formatDialable(number);
            StringBuffer sb = new StringBuffer();
            // Both alternatives are anchored, so at most one prefix is removed.
            Pattern p = Pattern.compile("^\\+86|^0086");
            Matcher m = p.matcher(number);

            while (m.find()) {
                m.appendReplacement(sb, "");
            }
            m.appendTail(sb);
            String str = sb.toString();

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

            if (str.length() > 11) {
                if (str.indexOf("86") == 0) {
                    str = str.substring(2);
                }
            }

            number = str;
        }
        return number;
    }
    public static boolean isValidMobile(String str){
        // Only 11-character strings reach the regex; every other length returns false.
        boolean valid = false;
        switch(str.length()){
            case 11:
                if(matches("^(13[0-9]|15[0-9]|14[5,7]|17[0,6,7,8]|18[0-9])\\d{4,8}$", str))
                    valid = true;
                break;
        }
        return valid;
    }
    private static boolean matches(String format, String input){
        // The pattern is compiled anew on every call.
        return Pattern.compile(format).matcher(input).matches();
    }
    private static String formatDialable(String number){
        // 号码格式化,去除符号
        String num = PhoneNumberUtils.extractNetworkPortion(number);
        num = PhoneNumberUtils.convertKeypadLettersToDigits(num);
        num = PhoneNumberUtils.formatNumber(num);
        num = num.replaceAll("\\+", "");
        num = num.replaceAll("-", "");
        num = num.replaceAll(" ", "");
        return num;
    }
}
