// Stand-in for the Dropbox client library: the app key pair.
package com.dropbox.client2.c;

public class l extends p {

	public l(String key, String secret) {
		super(key, secret);
	}
}
