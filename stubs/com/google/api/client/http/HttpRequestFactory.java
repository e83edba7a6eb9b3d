// Stand-in for the Google API client library: makes the requests of a service. Only downloads
// by a file's downloadUrl are made; they are refused (UserRecoverableAuthIOException) while the credential has no account.
package com.google.api.client.http;

import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;

public class HttpRequestFactory {

	private final HttpTransport transport;
	private final GoogleAccountCredential credential;

	public HttpRequestFactory(HttpTransport transport, GoogleAccountCredential credential) {
		this.transport = transport;
		this.credential = credential;
	}

	/** A GET request of url. */
	public HttpRequest buildGetRequest(GenericUrl url) {
		return new HttpRequest(url);
	}

	public class HttpRequest {

		private final GenericUrl url;

		HttpRequest(GenericUrl url) {
			this.url = url;
		}

		/** Runs the request; the link must be the content of a file the transport's folder holds. */
		public HttpResponse execute() throws IOException {
			if (credential.getSelectedAccountName() == null) {
				throw new UserRecoverableAuthIOException("No account is selected.", credential.newChooseAccountIntent());
			}
			File file;
			try {
				file = new File(URI.create(url.toString())).getCanonicalFile();
			} catch (IllegalArgumentException ex) {
				throw new HttpResponseException(404, "Not found: " + url);
			}
			File root = transport.getRoot().getCanonicalFile();
			if (!root.equals(file.getParentFile()) || file.getName().contains(".") || !file.isFile()) {
				throw new HttpResponseException(404, "Not found: " + url);
			}
			return new HttpResponse(new FileInputStream(file));
		}
	}

	public static class HttpResponse {

		private final InputStream content;

		HttpResponse(InputStream content) {
			this.content = content;
		}

		/** The body. */
		public InputStream getContent() {
			return content;
		}
	}
}
