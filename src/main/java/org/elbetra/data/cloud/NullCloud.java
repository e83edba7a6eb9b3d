/*
 * Provides a cloud provider that reports itself unlinked and does nothing else. Its auth and file
 * methods throw UnsupportedOperationException, and onResume and the instance-state methods are
 * empty. Callers must check isLinked before calling the throwing methods.
 */
package org.elbetra.data.cloud;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Placeholder cloud provider that is never linked and supports no file operations.
 */
public class NullCloud implements CloudProvider {

	@Override
	public boolean isLinked() {
		return false;
	}

	@Override
	public String getId() {
		return "null";
	}

	@Override
	public boolean isAvailable() {
		// Reports available even though it is unlinked, so isLinked is the only check that sets it
		// apart from the Dropbox and Google Drive providers, which both return true there.
		return true;
	}

	@Override
	public boolean requiresAuth() {
		return true;
	}

	@Override
	public void authenticate(Activity activity) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void onResume() {
	}

	@Override
	public AuthResult startAuthentication(Activity activity) {
		throw new UnsupportedOperationException();
	}

	@Override
	public AuthResult handleActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean hasPendingAuth(Activity activity, int requestCode) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void logout() {
		throw new UnsupportedOperationException();
	}

	@Override
	public CloudFileInfo getFile(String fileName) {
		throw new UnsupportedOperationException();
	}

	@Override
	public byte[] downloadFile(String fileName, CloudFileInfo metadata) {
		throw new UnsupportedOperationException();
	}

	@Override
	public CloudFileInfo uploadFile(String fileName, String description, byte[] contents, CloudFileInfo metadata) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void saveInstanceState(Bundle outState) {
	}

	@Override
	public void restoreInstanceState(Bundle inState) {
	}
}
