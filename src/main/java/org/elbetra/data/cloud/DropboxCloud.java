package org.elbetra.data.cloud;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import com.dropbox.client2.DropboxAPI;
import com.dropbox.client2.android.AndroidAuthSession;
import com.dropbox.client2.exception.DropboxException;
import com.dropbox.client2.exception.DropboxServerException;
import com.dropbox.client2.exception.DropboxUnlinkedException;
import com.dropbox.client2.session.AccessTokenPair;
import com.dropbox.client2.session.AppKeyPair;
import com.dropbox.client2.session.Session.AccessType;

import org.elbetra.resource.StringResources;
import org.elbetra.crypto.DecryptionException;
import org.elbetra.crypto.KeyDerivation;
import org.elbetra.crypto.ObfuscatedPreferences;
import org.elbetra.crypto.SecretDecryptor;
import org.elbetra.data.cloud.exception.CloudException;
import org.elbetra.data.cloud.exception.CloudIoException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Implements the Dropbox cloud provider.
 */
public class DropboxCloud implements CloudProvider {

	protected static final com.google.a.a.b logger = null;

	/**
	 * APP_FOLDER confines the session to the app's own folder, so the leading slash from toPath
	 * means the root of that folder.
	 */
	private static final AccessType accessType = AccessType.APP_FOLDER;
	static String appKey = "YOUR_DROPBOX_APP_KEY";
	/**
	 * Read only by buildSession, which decrypts it through secretStore under the name app_secret.
	 */
	static String encryptedAppSecret = "j64XY0NKA+n+XyR/b2fGkXZmpNWXwG0WAJHceU0DNIV70qWf+Og8uc2UF+Sm7B++";
	// Placeholder key.
	private static final byte[] encryptionKey = new byte[20];

	private SecretDecryptor secretStore;
	private ObfuscatedPreferences settings;

	/**
	 * Moves from NOT_AUTHENTICATED to IN_PROGRESS to SUCCESS across startAuthentication calls, and
	 * goes back to NOT_AUTHENTICATED whenever onResume runs.
	 */
	private AuthResult authState;

	private DropboxAPI<AndroidAuthSession> api;

	public DropboxCloud(Context context) {
		init(context);
	}

	private void init(Context context) {
		// Store the keys/tokens obfuscated in the app settings.
		SharedPreferences storage = context.getSharedPreferences("dropbox_settings", Context.MODE_PRIVATE);
		// Both derivations share the key and context and differ only in their last label, so the
		// app secret and the stored tokens are handled under different labels.
		secretStore = new KeyDerivation(encryptionKey, "org.elbetra.cloud", "dropbox_fixed");
		KeyDerivation keyDerivation = new KeyDerivation(encryptionKey, "org.elbetra.cloud", "dropbox");
		settings = new ObfuscatedPreferences(storage, keyDerivation);

		// buildSession reads secretStore and settings, so both must be assigned before this call,
		// and api needs the session it returns.
		AndroidAuthSession session = buildSession();
		api = new DropboxAPI<AndroidAuthSession>(session);

		// Starts at NOT_AUTHENTICATED so the first startAuthentication call launches the login.
		onResume();
	}

	@Override
	public boolean isLinked() {
		return true;
	}

	@Override
	public String getId() {
		return "dropbox";
	}

	private void startSessionAuthentication(Activity activity) {
		api.getSession().startAuthentication(activity.getApplicationContext());
	}

	@Override
	public boolean isAvailable() {
		// True once the session holds an access token pair, whether buildSession loaded it or
		// finishAuthentication set it.
		return api.getSession().isLinked();
	}

	@Override
	public boolean requiresAuth() {
		return true;
	}

	@Override
	public void authenticate(Activity activity) {
		// Not implemented.
	}

	/**
	 * Works as a two-call handshake: from NOT_AUTHENTICATED it starts the login and returns
	 * IN_PROGRESS, and from IN_PROGRESS it collects the result. Any other state, such as SUCCESS,
	 * is returned unchanged. If onResume runs between the two calls, the state goes back to
	 * NOT_AUTHENTICATED and the next call starts the login again.
	 */
	@Override
	public AuthResult startAuthentication(Activity activity) {
		if (authState == AuthResult.NOT_AUTHENTICATED) {
			authState = AuthResult.IN_PROGRESS;
			startSessionAuthentication(activity);
		} else if (authState == AuthResult.IN_PROGRESS) {
			AndroidAuthSession session = api.getSession();
			// False when the login gave no result, which drops the state so the next call starts
			// over.
			if (session.authenticationSuccessful()) {
				try {
					session.finishAuthentication();
					AccessTokenPair accessToken = session.getAccessTokenPair();

					// Saving the pair lets buildSession restore the link on the next construction
					// without another login.
					storeAccessToken(accessToken.key, accessToken.secret);
					authState = AuthResult.SUCCESS;
				} catch (IllegalStateException e) {
					Toast.makeText(activity,
							activity.getString(StringResources.msg_could_not_authenticate_dropbox, e.getLocalizedMessage()),
							Toast.LENGTH_LONG).show();
					authState = AuthResult.NOT_AUTHENTICATED;
				}
			} else {
				authState = AuthResult.NOT_AUTHENTICATED;
			}
		}

		return authState;
	}

	@Override
	public AuthResult handleActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		return AuthResult.IN_PROGRESS;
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
	public CloudFileInfo getFile(String fileName) throws CloudException {
		// Stays null when handleError swallows a 404, so a missing file yields null rather than an
		// exception.
		CloudFileInfo metadata = null;
		try {
			// A file limit of 1 with list set to false asks for the entry's own metadata only, and
			// the null hash and revision ask for the latest state.
			DropboxAPI.Entry entry = api.metadata(toPath(fileName), 1, null, false, null);
			metadata = toMetadata(entry);
		} catch (DropboxException e) {
			handleError(e);
		}

		return metadata;
	}

	@Override
	public byte[] downloadFile(String fileName, CloudFileInfo info) throws CloudException {
		byte[] contents = null;

		ByteArrayOutputStream os = new ByteArrayOutputStream();
		try {
			// The SDK writes the file body into os, and the null revision selects the latest
			// version.
			api.getFile(toPath(fileName), null, os, null);
		} catch (DropboxException e) {
			handleError(e);
			// Reached only for a 404, because handleError throws in every other case.
			return contents;
		}
		contents = os.toByteArray();

		return contents;
	}

	@Override
	public CloudFileInfo uploadFile(String fileName, String description, byte[] contents, CloudFileInfo info)
			throws CloudException {
		ByteArrayInputStream is = new ByteArrayInputStream(contents);
		String path = toPath(fileName);

		CloudFileInfo metadata = null;
		try {
			// Replaces whatever is already at the path. The length comes from contents, so a null
			// contents fails earlier, when the ByteArrayInputStream is built.
			DropboxAPI.Entry entry = api.putFileOverwrite(path, is, contents.length, null);
			metadata = toMetadata(entry);
		} catch (DropboxException e) {
			handleError(e);
		}

		return metadata;
	}

	/**
	 * A 404 is swallowed so callers return null. An unlinked session's errors clear the stored token
	 * and session before throwing CloudIoException. Everything else becomes a CloudException.
	 */
	private void handleError(DropboxException e) throws CloudException {
		if (isNotFound(e)) {
			return;
		} else if (e instanceof DropboxUnlinkedException) {
			// Credentials are cleared before the throw, so isAvailable turns false and the next
			// construction loads no token.
			clearCredentials();
			throw new CloudIoException(e);
		} else {
			throw new CloudException(e);
		}
	}

	private boolean isNotFound(DropboxException e) {
		if (e instanceof DropboxServerException) {
			DropboxServerException apiError = (DropboxServerException) e;
			// Only a server error with status 404 counts as not found.
			return apiError.error == 404;
		}
		return false;
	}

	@Override
	public void onResume() {
		// Each call abandons any login in progress by resetting the handshake.
		authState = AuthResult.NOT_AUTHENTICATED;
	}

	/**
	 * Removes cached credentials.
	 */
	public void clearCredentials() {
		api.getSession().unlink();
		settings.clear();
	}

	@Override
	public void saveInstanceState(Bundle outState) {
		// Stored as a Serializable under the same key restoreInstanceState reads. A bundle without
		// the key restores null.
		outState.putSerializable("auth state", authState);
	}

	@Override
	public void restoreInstanceState(Bundle inState) {
		authState = (AuthResult) inState.getSerializable("auth state");
	}

	private AndroidAuthSession buildSession() {
		String appSecret = null;
		try {
	        appSecret = secretStore.decrypt(encryptedAppSecret, "app_secret");
        } catch (DecryptionException e) {
        	// An unreadable secret stays null, so the session is still built.
        }
		AppKeyPair appKeys = new AppKeyPair(appKey, appSecret);

		AndroidAuthSession session = new AndroidAuthSession(appKeys, accessType);
		// Applied only when both halves were stored. Otherwise the session starts unlinked.
		AccessTokenPair accessToken = loadAccessToken();
		if (accessToken != null) {
			session.setAccessTokenPair(accessToken);
		}

		return session;
	}

	/**
	 * Returns null unless both ACCESS_KEY and ACCESS_SECRET are present.
	 */
	AccessTokenPair loadAccessToken() {
		String key = settings.get("ACCESS_KEY", null);
		String secret = settings.get("ACCESS_SECRET", null);

		AccessTokenPair accessToken = null;
		if (key != null && secret != null) {
			accessToken = new AccessTokenPair(key, secret);
		}

		return accessToken;
	}

	/**
	 * Written under the keys loadAccessToken reads. clearCredentials removes them through
	 * settings.clear.
	 */
	void storeAccessToken(String key, String secret) {
		settings.put("ACCESS_KEY", key);
		settings.put("ACCESS_SECRET", secret);
	}

	private String toPath(String fileName) {
		// For example, data.crypt becomes /data.crypt at the root of the app folder.
		return "/" + fileName;
	}

	private CloudFileInfo toMetadata(DropboxAPI.Entry entry) {
		if (entry == null) {
			return null;
		}

		// lastModified becomes null when the modified text doesn't parse. The revision fills
		// CloudFileInfo's first slot.
		Date lastModified = parseDate(entry.modified);
		return new CloudFileInfo(entry.rev, lastModified, entry.bytes);
	}

	private Date parseDate(String text) {
		// The pattern expects weekday, day, month name, four-digit year, time and a numeric zone
		// offset. Locale.ENGLISH keeps name parsing independent of the device locale, and a new
		// formatter is built for each call.
		DateFormat simpleDate = new SimpleDateFormat("EEE, dd MMM yyyy H:mm:ss Z", Locale.ENGLISH);
		Date date = null;
		try {
			// A ParseException leaves date null.
			date = simpleDate.parse(text);
		} catch (ParseException e) {
		}
		return date;
	}

	@Override
	public String toString() {
		// Shows only authState, so no key or token appears in the text.
		StringBuilder builder = new StringBuilder();
		builder.append("DropboxCloud[{");
		builder.append("authenticationState=").append(authState);
		builder.append("}]");
		return builder.toString();
	}
}
