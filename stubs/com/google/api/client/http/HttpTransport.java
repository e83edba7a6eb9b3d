// Stand-in for the Google API client library: the HTTP transport. It reaches no server but a
// folder of this machine: subfolder "google_drive" of the folder that the system property
// "cloud.stub.dir" names (default "cloud-stub" under java.io.tmpdir).
package com.google.api.client.http;

import java.io.File;

public class HttpTransport {

	/** The folder that stands for the server, read anew on each call. */
	public File getRoot() {
		String dir = System.getProperty("cloud.stub.dir",
				new File(System.getProperty("java.io.tmpdir"), "cloud-stub").getPath());
		return new File(dir, "google_drive");
	}
}
