// Stand-in for the Google API client library: a URL to request.
package com.google.api.client.http;

public class GenericUrl {

	private final String url;

	public GenericUrl(String url) {
		this.url = url;
	}

	@Override
	public String toString() {
		return url;
	}
}
