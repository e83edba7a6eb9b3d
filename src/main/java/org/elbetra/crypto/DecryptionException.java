package org.elbetra.crypto;

/**
 * Thrown when an obfuscated value can't be read back: not Base64, or not made with this key and
 * label.
 */
public class DecryptionException extends Exception {

	public DecryptionException(String message) {
		super(message);
	}

	public DecryptionException(Throwable t) {
		super(t);
	}
}
