package org.elbetra.data.cipher;

/**
 * The parameters of an encryption process: algorithm, block mode, padding and key length.
 */
public class CipherSpec
{
	private Algorithm algorithm;
	private BlockMode mode;
	private Padding padding;
	private KeyLength keyLength;

	public CipherSpec(Algorithm algorithm, BlockMode mode, Padding padding, KeyLength keyLength)
	{
		this.algorithm = algorithm;
		this.mode = mode;
		this.padding = padding;
		this.keyLength = keyLength;
	}

	/**
	 * Returns the specifications in the particular string form expected by
	 * the Java cipher initialization methods.
	 */
	public String toSpecString()
	{
		return algorithm + "/" + mode + "/" + padding;
	}

	public Algorithm getAlgorithm()
	{
		return algorithm;
	}

	public BlockMode getMode()
	{
		return mode;
	}
	
	public KeyLength getKeyLength()
	{
		return keyLength;
	}

	public String toString()
	{
		return describe("Algorithm", "Key Length", "bits"); 
	}

	public String describe(String algorithmLabel, String keyLengthLabel, String bitsLabel)
	{
		String algorithmName = null;
		switch(this.algorithm)
		{
			case AES:
				algorithmName = "AES";
				break;
			case Blowfish:
				algorithmName = "Blowfish";
				break;
			case DESede:
				algorithmName = "3DES";
				break;
		}

		// For 3DES only 7 of every 8 key bits are reported.
		int keyBits = getKeyLength().getBits();
		if(getAlgorithm() == Algorithm.DESede)
		{
			keyBits = (keyBits * 7 / 8);
		}

		return algorithmLabel + " " + algorithmName + "/" + mode + ".\n" + keyLengthLabel + " " + keyBits + " " + bitsLabel + ".";
	}

	/**
	 * Returns the default cipher specification.
	 */
	public static CipherSpec getDefault()
	{
		return new CipherSpec(Algorithm.AES, BlockMode.CBC, Padding.PKCS7Padding, KeyLength.LENGTH_128);
	}
}
