// Stand-in for the Dropbox client library: the Android sign-in session. Sign-in is not rebuilt:
// startAuthentication issues a made-up access token pair and opens the stand-in sign-in screen,
// finishAuthentication links the session, unlink unlinks it.
package com.dropbox.client2.android;

import android.content.Context;
import android.content.Intent;

import com.dropbox.client2.session.AccessTokenPair;
import com.dropbox.client2.session.AppKeyPair;
import com.dropbox.client2.session.Session.AccessType;

import java.util.UUID;

public class AndroidAuthSession {

	private AccessTokenPair accessToken;
	private AccessTokenPair pendingToken;

	/** The app keys and access type are not checked: no server is reached. */
	public AndroidAuthSession(AppKeyPair appKeys, AccessType accessType) {
	}

	/** Sets the access token pair, which links the session. */
	public void setAccessTokenPair(AccessTokenPair token) {
		accessToken = token;
	}

	/** Starts sign-in; the context may be the application's, so the screen opens a new task. */
	public void startAuthentication(Context context) {
		pendingToken = new AccessTokenPair(UUID.randomUUID().toString(), UUID.randomUUID().toString());
		context.startActivity(new Intent(context, AuthActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}

	/** Whether a started sign-in can be finished. */
	public boolean authenticationSuccessful() {
		return pendingToken != null;
	}

	/** Finishes sign-in and links the session. */
	public void finishAuthentication() {
		if (pendingToken == null) {
			throw new IllegalStateException("No sign-in was started.");
		}
		accessToken = pendingToken;
		pendingToken = null;
	}

	/** The access token pair, null while not linked. */
	public AccessTokenPair getAccessTokenPair() {
		return accessToken;
	}

	/** Unlinks the session. */
	public void unlink() {
		accessToken = null;
		pendingToken = null;
	}

	/** Whether the session is linked. */
	public boolean isLinked() {
		return accessToken != null;
	}
}
