// Stand-in for the Google API client library: a request refused until the user acts on the
// intent it carries (here: choosing an account).
package com.google.api.client.googleapis.extensions.android.gms.auth;

import android.content.Intent;

import java.io.IOException;

public class UserRecoverableAuthIOException extends IOException {

	private final Intent intent;

	public UserRecoverableAuthIOException(String message, Intent intent) {
		super(message);
		this.intent = intent;
	}

	/** The intent that lets the user resolve the problem. */
	public Intent getIntent() {
		return intent;
	}
}
