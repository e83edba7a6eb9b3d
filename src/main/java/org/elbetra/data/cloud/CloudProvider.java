/*
 * Contract that each cloud backend implements so that the settings and synchronizer can link an
 * account, check its state and move one named file up or down. Sign-in runs through an Activity,
 * and activity results are passed back through handleActivityResult, which returns an AuthResult.
 */
package org.elbetra.data.cloud;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.elbetra.data.cloud.exception.CloudException;

public interface CloudProvider {
	
	String getId();
	
	boolean isAvailable();
	
	boolean isLinked();
	
	AuthResult startAuthentication(Activity activity);
	
	void authenticate(Activity activity);
	
	boolean hasPendingAuth(Activity activity, int requestCode);
	
	AuthResult handleActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
	
	void onResume();
	
	void logout();
	
	CloudFileInfo getFile(String file) throws CloudException;
	
	/**
	 * CloudSynchronizer passes the metadata from its preceding getFile call as lastInfo.
	 */
	byte[] downloadFile(String file, CloudFileInfo lastInfo) throws CloudException;
	
	/**
	 * The metadata returned here is stored by CloudSynchronizer as the new saved revision and
	 * modified time.
	 */
	CloudFileInfo uploadFile(String file, String description, byte[] data, CloudFileInfo lastInfo) throws CloudException;
	
	boolean requiresAuth();
	
	void saveInstanceState(Bundle state);
	
	void restoreInstanceState(Bundle state);
}
