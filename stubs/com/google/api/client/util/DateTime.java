// Stand-in for the Google API client library: a date and time.
package com.google.api.client.util;

public class DateTime {

	private final long value;

	public DateTime(long value) {
		this.value = value;
	}

	/** Milliseconds since the epoch. */
	public long getValue() {
		return value;
	}
}
