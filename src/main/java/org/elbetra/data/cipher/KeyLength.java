package org.elbetra.data.cipher;

/**
 * The strength of the user key.
 */
public enum KeyLength
{
	LENGTH_112(128),
	LENGTH_128(128),
	LENGTH_168(192),
	LENGTH_192(192),
	LENGTH_256(256);

	private final int bits;
	
	KeyLength(int bits)
	{
		this.bits = bits;
	}
	
	public int getBits()
	{
		return bits;
	}
}
