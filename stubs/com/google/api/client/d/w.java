// Stand-in for the Google API client library: a date and time.
package com.google.api.client.d;

public class w {

	private final long value;

	public w(long value) {
		this.value = value;
	}

	/** Milliseconds since the epoch. */
	public long a() {
		return value;
	}
}
