// Stand-in for the Google API client library: makes the requests of a service. Only downloads
// by a file's downloadUrl are made; they are refused (e) while the credential has no account.
package com.google.api.client.b;

import com.google.api.client.googleapis.b.a.b.a.a;
import com.google.api.client.googleapis.b.a.b.a.e;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;

public class RequestFactory {

	private final com.google.api.client.a.a.a.a transport;
	private final a credential;

	public RequestFactory(com.google.api.client.a.a.a.a transport, a credential) {
		this.transport = transport;
		this.credential = credential;
	}

	/** A GET request of url. */
	public Request a(j url) {
		return new Request(url);
	}

	public class Request {

		private final j url;

		Request(j url) {
			this.url = url;
		}

		/** Runs the request; the link must be the content of a file the transport's folder holds. */
		public Response p() throws IOException {
			if (credential.getSelectedAccountName() == null) {
				throw new e("No account is selected.", credential.a());
			}
			File file;
			try {
				file = new File(URI.create(url.toString())).getCanonicalFile();
			} catch (IllegalArgumentException ex) {
				throw new x(404, "Not found: " + url);
			}
			File root = transport.getRoot().getCanonicalFile();
			if (!root.equals(file.getParentFile()) || file.getName().contains(".") || !file.isFile()) {
				throw new x(404, "Not found: " + url);
			}
			return new Response(new FileInputStream(file));
		}
	}

	public static class Response {

		private final InputStream content;

		Response(InputStream content) {
			this.content = content;
		}

		/** The body. */
		public InputStream g() {
			return content;
		}
	}
}
