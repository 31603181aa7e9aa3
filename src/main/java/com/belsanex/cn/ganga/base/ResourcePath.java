package com.belsanex.cn.ganga.base;

/**
 * Where the bundled resources lie on the class path.
 */
public final class ResourcePath {

	private ResourcePath() {
	}

	public static String base() {
		return "/com/belsanex/cn/ganga/cyou/config/";
	}
}
