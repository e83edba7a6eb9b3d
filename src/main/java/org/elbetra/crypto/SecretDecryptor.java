package org.elbetra.crypto;

/**
 * Reads back a value that was obfuscated under a label.
 */
public interface SecretDecryptor {

	String decrypt(String encoded, String label) throws DecryptionException;
}
