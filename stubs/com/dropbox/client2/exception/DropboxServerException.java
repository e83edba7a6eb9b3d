// Stand-in for the Dropbox client library: a request the server answered with an error status.
package com.dropbox.client2.exception;

public class DropboxServerException extends DropboxException {

	/** The status, 404 when the path does not exist. */
	public final int error;

	public DropboxServerException(int status, String message) {
		super(status + " " + message);
		error = status;
	}
}
