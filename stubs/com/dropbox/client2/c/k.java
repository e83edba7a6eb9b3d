// Stand-in for the Dropbox client library: the access token pair of a linked session.
package com.dropbox.client2.c;

public class k extends p {

	public k(String key, String secret) {
		super(key, secret);
	}
}
