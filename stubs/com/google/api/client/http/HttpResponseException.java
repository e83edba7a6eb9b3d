// Stand-in for the Google API client library: an HTTP response with an error status.
package com.google.api.client.http;

import java.io.IOException;

public class HttpResponseException extends IOException {

	private final int status;

	public HttpResponseException(int status, String message) {
		super(status + " " + message);
		this.status = status;
	}

	/** The status code. */
	public int getStatusCode() {
		return status;
	}
}
