// Stand-in for the Google API client library: an error that the Drive service answered.
package com.google.api.client.googleapis.json;

import java.io.IOException;

public class GoogleJsonResponseException extends IOException {

	private final int status;

	public GoogleJsonResponseException(int status, String message) {
		super(status + " " + message);
		this.status = status;
	}

	/** The status code. */
	public int getStatusCode() {
		return status;
	}
}
