package com.belsanex.cn.ganga.base;

/**
 * Byte helpers for the bundled config format.
 */
public final class ByteHelper {

	private ByteHelper() {
	}

	/** XORs every byte with the low byte of key; applying it twice gives the input back. */
	public static byte[] decodeXor(byte[] data, int key) {
		byte[] out = new byte[data.length];
		for (int i = 0; i < data.length; i++) {
			out[i] = (byte) (data[i] ^ key);
		}
		return out;
	}
}
