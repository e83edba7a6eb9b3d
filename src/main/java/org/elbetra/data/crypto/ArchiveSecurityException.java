/*
 * Shared GeneralSecurityException base for the archive exception types, offering message-only and
 * message-with-cause constructors.
 */
package org.elbetra.data.crypto;

import java.security.GeneralSecurityException;

public class ArchiveSecurityException extends GeneralSecurityException {
	public ArchiveSecurityException(String message) {
		super(message);
	}

	public ArchiveSecurityException(String message, Throwable cause) {
		super(message, cause);
	}
}
