// Stand-in for the Dropbox client library: a request the server answered with an error status.
package com.dropbox.client2.a;

public class g extends a {

	/** The status, 404 when the path does not exist. */
	public final int b;

	public g(int status, String message) {
		super(status + " " + message);
		b = status;
	}
}
