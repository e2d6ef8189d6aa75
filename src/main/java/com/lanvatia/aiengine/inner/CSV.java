/*
 * Escapes one CSV field: null becomes empty, quotes are added only when needed unless forced, and
 * embedded double quotes are doubled.
 */
package com.lanvatia.aiengine.inner;

/*
 * 将一个字符串拼接为 csv 所要求的字符串
 */
public class CSV {
	
	/*
	 * 仅当字符串含有换行、逗号或双引号时才加引号
	 */
	public static String Quote(String field) {
		return Quote(field, false);
	}
	
	/**
	 * For example, a"b becomes "a""b"; abc is returned unchanged unless force is true, which gives
	 * "abc".
	 */
	public static String Quote(String field, boolean force) {
		field = (field==null) ? "" : field;
		boolean should_quote = false;
		int len = field.length();
		if(!force) {
			for(int i=0; i<len; i++) {
				char c = field.charAt(i);
				if(c == '\n' || c == '\r' || c == ',' || c == '"') {
					should_quote = true;
					break;
				}
			}
		}
		if(!force && !should_quote) {
			return field;
		}
		// len + 10 is only an initial capacity, and the builder grows as quotes are doubled.
		StringBuilder builder = new StringBuilder(len + 10);
		builder.append('"');
		for(int i=0; i<len; i++) {
			char c = field.charAt(i);
			if(c == '"') {
				builder.append('"');
			}
			builder.append(c);
		}
		builder.append('"');
		return builder.toString();
	}
}
