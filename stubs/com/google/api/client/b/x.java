// Stand-in for the Google API client library: an HTTP response with an error status.
package com.google.api.client.b;

import java.io.IOException;

public class x extends IOException {

	private final int status;

	public x(int status, String message) {
		super(status + " " + message);
		this.status = status;
	}

	/** The status code. */
	public int a() {
		return status;
	}
}
