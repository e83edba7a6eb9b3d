package org.elbetra.data.crypto;

import java.io.UnsupportedEncodingException;
import java.util.zip.CRC32;

public class ByteUtils {

	/** Concatenates arrays of bytes to one array of bytes. */
	static byte[] concat(byte[] a, byte[] b) {
		byte[] ret = new byte[a.length + b.length];
		System.arraycopy(a, 0, ret, 0, a.length);
		System.arraycopy(b, 0, ret, a.length, b.length);
		return ret;
	}

	/** Returns specific amount of bytes from an input array starting from the first position. */
	static byte[] copyPrefix(byte[] input, int end) {
		byte[] ret = new byte[end];
		System.arraycopy(input, 0, ret, 0, end);
		return ret;
	}

	/** Makes copy of a byte array. */
	public static byte[] copyBytes(byte[] input) {
		byte[] ret = null;
		if (input != null) {
			ret = new byte[input.length];
			System.arraycopy(input, 0, ret, 0, input.length);
		}
		return ret;
	}

	public static int crc32(byte[] bytes) {
		CRC32 checksum = new CRC32();
		checksum.update(bytes);
		return (int) checksum.getValue();
	}

	/** Returns 2 - element byte array representing a short value. */
	static byte[] shortToBytes(short value) {
		return new byte[] { (byte) (value >>> 8), (byte) value };
	}

	/** Returns 4 - element byte array representing an int value. */
	static byte[] intToBytes(int value) {
		return new byte[] { (byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value };
	}

	/** Returns int value from sublet of given array. */
	static int readInt(byte[] input, int offset) {
		return input == null ? 0 : (input[0 + offset] & 0xFF) << 24 | (input[1 + offset] & 0xFF) << 16 | (input[2 + offset] & 0xFF) << 8
				| (input[3 + offset] & 0xFF) << 0;
	}

	/** Returns short value from sublet of given array. */
	static short readShort(byte[] input, int offset) {
		return input == null ? 0 : (short) ((input[0 + offset] & 0xFF) << 8 | (input[1 + offset] & 0xFF) << 0);
	}

	/** Decodes String from byte[] using UTF-8 encoding. */
	public static String decodeUtf8(byte[] input, int offset, int length) {
		String ret;
		try {
			ret = new String(input, offset, length, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new Error("UTF-8 encoding is not supported on this device.", e);
		}
		return ret;
	}

	/** Encodes String into byte[] using UTF-8 encoding. */
	public static byte[] encodeUtf8(String input) {
		byte[] ret;
		try {
			ret = input.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new Error("UTF-8 encoding is not supported on this device.", e);
		}
		return ret;
	}

}
