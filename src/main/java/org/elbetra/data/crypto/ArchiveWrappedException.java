/*
 * Archive security exception whose only constructor takes both a message and an underlying cause.
 */
package org.elbetra.data.crypto;

public class ArchiveWrappedException extends ArchiveSecurityException {
	public ArchiveWrappedException(String message, Throwable cause) {
		super(message, cause);
	}
}
