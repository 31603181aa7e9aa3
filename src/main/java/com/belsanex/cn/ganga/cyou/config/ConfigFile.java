package com.belsanex.cn.ganga.cyou.config;

/**
 * The name of the bundled config resource, in the folder ResourcePath.base() names.
 */
public final class ConfigFile {

	public static final String NAME = "ganga_config.bin";

	private ConfigFile() {
	}
}
