// Stand-in for the Dropbox client library: the Android sign-in session. Sign-in is not rebuilt:
// a(Context) starts it by issuing a made-up access token pair and opening the stand-in sign-in
// screen, b() finishes it and links the session, c() unlinks it.
package com.dropbox.client2.android;

import android.content.Context;
import android.content.Intent;

import com.dropbox.client2.c.k;
import com.dropbox.client2.c.l;
import com.dropbox.client2.c.n;
import com.dropbox.client2.c.p;

import java.util.UUID;

public class AndroidAuthSession {

	private k accessToken;
	private k pendingToken;

	/** The app keys and access type are not checked: no server is reached. */
	public AndroidAuthSession(l appKeys, n accessType) {
	}

	/** Sets the access token pair, which links the session. */
	public void a(k token) {
		accessToken = token;
	}

	/** Starts sign-in; the context may be the application's, so the screen opens a new task. */
	public void a(Context context) {
		pendingToken = new k(UUID.randomUUID().toString(), UUID.randomUUID().toString());
		context.startActivity(new Intent(context, AuthActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}

	/** Whether a started sign-in can be finished. */
	public boolean a() {
		return pendingToken != null;
	}

	/** Finishes sign-in and links the session. */
	public void b() {
		if (pendingToken == null) {
			throw new IllegalStateException("No sign-in was started.");
		}
		accessToken = pendingToken;
		pendingToken = null;
	}

	/** The access token pair, null while not linked. */
	public p e() {
		return accessToken;
	}

	/** Unlinks the session. */
	public void c() {
		accessToken = null;
		pendingToken = null;
	}

	/** Whether the session is linked. */
	public boolean h() {
		return accessToken != null;
	}
}
