// Stand-in for the Dropbox client library: a request made by a session that is not linked.
package com.dropbox.client2.a;

public class i extends a {

	public i(String message) {
		super(message);
	}
}
