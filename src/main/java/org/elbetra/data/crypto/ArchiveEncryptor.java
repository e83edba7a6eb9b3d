package org.elbetra.data.crypto;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

/**
 * Archive encryptor performs encryption of a an archive here using CipherContext. Before actual encryption, string "TRUE" + format version +
 * reserved bytes + data's CRC32 + data's length are applied to the beginning of the archive. The salt is prepended to the encrypted result.
 */
public class ArchiveEncryptor {

	/** Encrypt a byte[] archive package using cipher context. Before encryption process, "TRUE", file version, crc32 and data length are applied. */
	public byte[] encrypt(byte[] archivePackage, CipherContext cipherContext) throws IOException, InvalidAlgorithmParameterException,
			InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		output.write(ByteUtils.encodeUtf8("TRUE")); // Marker checked on decryption to detect a wrong password.

		output.write(ByteUtils.shortToBytes(CipherContext.getInstance().getVersion())); // Archive format version;
		output.write(ByteUtils.shortToBytes((short) 0)); // Reserved; decryption rejects non-zero values.
		output.write(ByteUtils.intToBytes(ByteUtils.crc32(archivePackage)));
		output.write(ByteUtils.intToBytes(archivePackage.length));
		output.write(archivePackage);
		byte[] plainText = output.toByteArray();

		return ByteUtils.concat(cipherContext.getSalt(), cipherContext.encrypt(plainText));
	}

}
