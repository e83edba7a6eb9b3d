// Stand-in for the Google API client library: a URL to request.
package com.google.api.client.b;

public class j {

	private final String url;

	public j(String url) {
		this.url = url;
	}

	@Override
	public String toString() {
		return url;
	}
}
