// Stand-in for the Dropbox client library: a session, here only its access types.
package com.dropbox.client2.session;

public interface Session {

	/** The access type of the app. */
	enum AccessType {
		APP_FOLDER
	}
}
