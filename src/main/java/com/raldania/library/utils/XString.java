/*
 * Static string helpers: blank checks, int parsing, a width count that gives CJK characters two
 * units, date slicing from time text, initials, null-safe equality, and format checks for phone
 * numbers and passwords.
 */
package com.raldania.library.utils;

import android.util.Log;

import java.lang.Character.UnicodeBlock;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class XString {
	public static String GetTime(){
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return df.format(Calendar.getInstance().getTime());
	}
	public static String substring(String str, int startIndex, int endIndex){
		// Any null, empty or out-of-range argument throws a plain RuntimeException instead of
		// returning a value.
		if (str == null || startIndex < 0 || endIndex > str.length() || startIndex >= endIndex || str.equals("")) {
			throw new RuntimeException();
		}
		return str.substring(startIndex, endIndex);
	}
	public static boolean IsEmpty(String src) {
		return (src == null) || src.isEmpty() || src.trim().isEmpty();
	}

	public static int ToInt(String src) {
		// -1 is returned for blank or unparsable input, so it cannot be told apart from a parsed
		// -1.
		int i = -1;
		if(!IsEmpty(src)){
			try {
				i = Integer.parseInt(src.trim());
			} catch (Exception e) {
				Log.e("RALDANIA","parse int error:"+src);
			}
		}
		return i;
	}

	public static String ReplaceSpace(String str) {
		// Removes every whitespace character, so "1 2\t3" becomes "123".
		return str.replaceAll("\\s*", "");

	}


	public static Pattern Regex_AlphaNumeric = null;

	public static boolean isNullOrEmpty(String str){
		return str==null||str.trim().length()==0?true:false;
	}

	// 计算字符串长度，中文字符按两个计
	public static int count2BytesChar(final String string) {
		int count = 0;
		if (string != null) {
			// Each char adds one, and chars that isChinese accepts add one more, so "ab中" gives 4.
			for (char c : string.toCharArray()) {
				count++;
				if (isChinese(c)) {
					count++;
				}
			}
		}
		return count;
	}

	/**
	 * 	字符是否为中文
	 * @param c
		 * @return true 中文字符，false 非中文字符
	 */
	public static boolean isChinese(char c) {
		UnicodeBlock ub = UnicodeBlock.of(c);
		// Besides CJK ideographs, this also accepts general punctuation and half- and full-width
		// forms, so those count as two in count2BytesChar.
		if (ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS //      CJK 统一汉字
				|| ub == UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS														//  CJK 兼容汉字
				|| ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A			//  CJK 统一汉字扩展 A
				|| ub == UnicodeBlock.GENERAL_PUNCTUATION  											 //  通用标点
				|| ub == UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION										 //CJK 标点符号
				|| ub == UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS) {								 //半宽和全宽形式
			return true;
		}
		return false;
	}

	public static byte[] ToBytes(String str) {
		byte[]			bstr    = null;
		// An empty string gives null rather than an empty array.
		if( str.length() != 0 ) {
			try {
				bstr = str.getBytes("UTF8");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return bstr;
	}

	public static String ReplaceAll(Matcher matcher, String replacement) {
		return matcher.replaceAll(replacement);
	}

	public static String GetDate(String src) {
		if (!IsEmpty(src) && src.length() >= 10) {
			// For text that starts with a yyyy-MM-dd date, this returns the MM-dd part, while
			// GetYearDate returns the whole yyyy-MM-dd part.
			return src.substring(5, 10).trim();
		}
		return "";
	}
	public static String GetYearDate(String src) {
		if (!IsEmpty(src) && src.length() >= 10) {
			return src.substring(0, 10).trim();
		}
		return "";
	}

	/**
	 * 得到缩略名称
	 *
	 * @return 得到缩略名称 如 ab cd 返回 AB
	 */
	public static String getStringThumb(String str) {
		if (isNullOrEmpty(str)) {
			return "";
		} else {
			String s = str.toUpperCase();
			// A first character that is not a letter after upper-casing, including a leading
			// space, gives an empty result.
			if (s.charAt(0) < 'A' || s.charAt(0) > 'Z') {
				return "";
			}

			String[] strings = s.split("\\s+");

			StringBuilder sb = new StringBuilder();
			if (strings.length == 1) {
				sb.append(strings[0].charAt(0));
				return sb.toString();
			} else if (strings.length >= 2) {
				sb.append(strings[0].charAt(0));
				char c = strings[1].charAt(0);
				// The second word's first character is added only if it is a letter, so "ab 1x"
				// gives "A".
				if (c < 'A' || c > 'Z') {

				} else {
					sb.append(c);
				}

				return sb.toString();
			}

			return "";
		}
	}

	public static boolean equals(String a, String b) {
		// Two nulls count as equal here, unlike equalsIgnoreCase, which is false whenever a is
		// null.
		return a == b || a != null && a.equals(b);
	}

	//the string ignore case equals.
	public static boolean equalsIgnoreCase(String a, String b) {
		return a != null && a.equalsIgnoreCase(b);
	}

	/**
	 * 验证手机格式
	 */
	public  static boolean isMobileNO(String mobiles) {
		// Matches exactly 11 digits: a 1, then a digit from 1 to 9, then nine more digits.
		String telRegex = "[1][123456789]\\d{9}";//第1位为数字1，第2位为1-9中的一个，后面是9位0～9的数字
		if (IsEmpty(mobiles)) return false;
		else return mobiles.matches(telRegex);
	}

	public static boolean isContains(String str){
		String regex = "";
		return str.contains(regex);
	}

	/**
	 * //输入账号隐藏部分：第4至6位替换为****
	 * @param num
	 * @return
	 */
	public static String hideTelephoto(String num){
		String flag="****";
		String hidePart = num.substring(3,6);
		// Characters at indexes 3 to 5 become four asterisks, so "12345678901" gives
		// "123****78901"; input shorter than 6 chars throws.
		return num.substring(0,3) + flag + num.substring(6);
	}

	/**
	 * 验证密码是否符合规则6-32位：数字、字母、下划线
	 * @param psw
	 * @return
	 */
	public static boolean passwordIsRight(String psw){
		boolean isRight=false;

		// Accepts 6 to 32 characters made only of letters, digits and underscores.
		if (!IsEmpty(psw)&&psw.length()>=6&&psw.length()<=32){
			String regex = "[0-9A-Za-z_]*";
			isRight =  psw.matches(regex);
		}
		return isRight;
	}
}
