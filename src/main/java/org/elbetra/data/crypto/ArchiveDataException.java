/*
 * Message-only subtype of ArchiveSecurityException; handlers catching that base type or
 * GeneralSecurityException also catch it.
 */
package org.elbetra.data.crypto;

public class ArchiveDataException extends ArchiveSecurityException {
	public ArchiveDataException(String message) {
		super(message);
	}
}
