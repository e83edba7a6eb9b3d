// Stand-in for the Dropbox client library: the access type of the app.
package com.dropbox.client2.c;

public enum n {
	APP_FOLDER
}
