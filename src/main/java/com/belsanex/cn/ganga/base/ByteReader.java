package com.belsanex.cn.ganga.base;

import java.nio.charset.StandardCharsets;

/**
 * Reads big-endian values from a byte array, front to back.
 */
public class ByteReader {

	private final byte[] data;
	private int pos;

	public ByteReader(byte[] data) {
		this.data = data;
	}

	public int readI32() {
		return (int) readUnsigned(4);
	}

	/** A length of lengthBytes bytes, then that many bytes of UTF-8. */
	public String readUTF8AsStringWithLength(int lengthBytes) {
		int length = (int) readUnsigned(lengthBytes);
		String s = new String(data, pos, length, StandardCharsets.UTF_8);
		pos += length;
		return s;
	}

	private long readUnsigned(int count) {
		long value = 0;
		for (int i = 0; i < count; i++) {
			value = (value << 8) | (data[pos++] & 0xff);
		}
		return value;
	}
}
