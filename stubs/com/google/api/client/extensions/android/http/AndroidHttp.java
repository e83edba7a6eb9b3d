// Stand-in for the Google API client library: makes the HTTP transport for Android.
package com.google.api.client.extensions.android.http;

import com.google.api.client.http.HttpTransport;

public class AndroidHttp {

	public static HttpTransport newCompatibleTransport() {
		return new HttpTransport();
	}
}
