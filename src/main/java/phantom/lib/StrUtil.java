/*
 * Treats null, empty and whitespace-only strings alike as blank.
 */
package phantom.lib;

/**
 * 字符串工具类
 */
public final class StrUtil {
	public static boolean isNull(String str){
		return str == null || str.trim().isEmpty();
	}
}
