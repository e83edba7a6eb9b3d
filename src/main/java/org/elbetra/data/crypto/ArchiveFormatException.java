/*
 * ArchiveDecryptor throws this when an archive's format version is newer than the context's, or
 * its reserved field is non-zero.
 */
package org.elbetra.data.crypto;

public class ArchiveFormatException extends ArchiveSecurityException {
	public ArchiveFormatException(String message) {
		super(message);
	}
}
