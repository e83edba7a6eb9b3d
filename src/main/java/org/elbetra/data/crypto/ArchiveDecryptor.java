package org.elbetra.data.crypto;

import java.security.GeneralSecurityException;

/**
 * Archive decryptor performs decryption and consistency check of encrypted data. Actual decryption is done within CipherContext.
 */
public class ArchiveDecryptor {

	/** Decrypt archive and perform consistency check. It's also possible to detect password correctness from raised exceptions. */
	public byte[] decrypt(byte[] cipheredArchive, CipherContext cipherContext) throws GeneralSecurityException {
		try {
			byte[] cipherText = dropBytes(cipheredArchive, 64);
			byte[] plainText = cipherContext.decrypt(cipherText);

			if (!"TRUE".equals(ByteUtils.decodeUtf8(plainText, 0, 4))) {
				throw new GeneralSecurityException("Invalid password.");
			}

			short version = ByteUtils.readShort(plainText, 4);
			short reserved = ByteUtils.readShort(plainText, 6);
			int crc32 = ByteUtils.readInt(plainText, 8);
			int bytesLength = ByteUtils.readInt(plainText, 12);
			byte[] data = dropBytes(plainText, 16);

			if (bytesLength != data.length) {
				throw new GeneralSecurityException("Size of decrypted data is invalid.");
			} else if (crc32 != ByteUtils.crc32(data)) {
				throw new GeneralSecurityException("CRC-32 of decrypted data does not match.");
			} else if (version > CipherContext.getInstance().getVersion()) {
				throw new ArchiveFormatException("Format version of encrypted archive is unknown: " + version);
			} else if (reserved != 0) {
				throw new ArchiveFormatException("Reserved part of encrypted archive was modified: " + reserved);
			}

			return data;
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/** Returns 64 byte salt that is used to derive password's key. */
	public byte[] extractSalt(byte[] cipheredArchive) {
		byte[] bytes = new byte[64];
		System.arraycopy(cipheredArchive, 0, bytes, 0, 64);
		return bytes;
	}

	/** Drops first bytes from input array and returns the rest of an array. */
	private byte[] dropBytes(byte[] input, int numberOfBytes) {
		byte[] output = new byte[input.length - numberOfBytes];
		System.arraycopy(input, numberOfBytes, output, 0, output.length);
		return output;
	}

	/** Rethrows any throwable unchanged, without declaring checked exceptions. */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
