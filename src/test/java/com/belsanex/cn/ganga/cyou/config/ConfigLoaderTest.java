/*
 * Checks that ConfigLoader.getInstance() reads the game id, key and platform type from the
 * resource shipped with the tests.
 */
package com.belsanex.cn.ganga.cyou.config;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ConfigLoaderTest {

	@Test
	public void readsTheShippedResource() {
		ConfigLoader config = ConfigLoader.getInstance();
		assertEquals("100001", config.gameId);
		assertEquals("demo_game_key", config.gameKey);
		assertEquals(3, config.platformType);
	}
}
