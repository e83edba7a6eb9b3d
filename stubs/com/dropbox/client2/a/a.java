// Stand-in for the Dropbox client library: the base of its checked request errors.
package com.dropbox.client2.a;

public class a extends Exception {

	public a(String message) {
		super(message);
	}

	public a(String message, Throwable cause) {
		super(message, cause);
	}
}
