// Stand-in for the Dropbox client library: its sign-in screen. No server is reached, so the
// screen finishes at once and the app resumes, as it does on a device after the user signs in.
package com.dropbox.client2.android;

import android.app.Activity;
import android.os.Bundle;

public class AuthActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finish();
	}
}
