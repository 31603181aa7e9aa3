package com.belsanex.cn.ganga.base;

/**
 * Where the bundled resources lie on the class path.
 */
public final class IR {

	private IR() {
	}

	public static String Base() {
		return "/com/belsanex/cn/ganga/cyou/config/";
	}
}
