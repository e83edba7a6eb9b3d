// Stand-in for the Dropbox client library: the metadata entry of a stored file.
package com.dropbox.client2;

public class f {

	/** Size in bytes. */
	public long a;
	/** Last modified, as "EEE, dd MMM yyyy H:mm:ss Z" in English. */
	public String e;
	/** Revision, new on every write. */
	public String k;
}
