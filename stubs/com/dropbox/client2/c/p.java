// Stand-in for the Dropbox client library: a key and secret pair.
package com.dropbox.client2.c;

public class p {

	/** The key. */
	public final String a;
	/** The secret. */
	public final String b;

	public p(String key, String secret) {
		a = key;
		b = secret;
	}
}
