package org.elbetra.data.cloud;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;
import com.google.api.client.googleapis.json.GoogleJsonResponseException;
import com.google.api.client.http.ByteArrayContent;
import com.google.api.client.http.GenericUrl;
import com.google.api.client.http.HttpResponseException;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.client.util.DateTime;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;
import com.google.api.services.drive.model.ParentReference;

import org.apache.commons.io.IOUtils;
import org.elbetra.crypto.KeyDerivation;
import org.elbetra.crypto.ObfuscatedPreferences;
import org.elbetra.data.cloud.exception.CloudException;
import org.elbetra.data.cloud.exception.CloudIoException;
import org.elbetra.util.StringUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The Google Drive cloud provider.
 * 
 * Stores the file's identifier in the cloud provider's settings and uses this identifier to resolve the file.
 * If the file isn't found, it's searched by its name in the root folder and the most recently modified one is used.
 */
public class GoogleDriveCloud implements CloudProvider {

	protected static final com.google.a.a.b logger = null;

	// Placeholder key.
	private static final byte[] encryptionKey = new byte[20];

	/**
	 * driveService is built from this credential, and buildDrive runs again after
	 * handleActivityResult selects an account.
	 */
	private GoogleAccountCredential credential;
	private ObfuscatedPreferences settings;
	private Drive driveService;

	/**
	 * Reaches SUCCESS only in handleActivityResult, and onResume resets it.
	 */
	private AuthResult authState;
	/**
	 * Set when hasPendingAuth launches authIntent, so the consent screen starts only once.
	 */
	private boolean authInProgress;

	private final String fileNameOverride;
	/**
	 * Static, so a single pending consent intent is shared by every instance. It also travels
	 * through the instance-state bundle.
	 */
	private static Intent authIntent;

	public GoogleDriveCloud(Context context) {
		init(context);
		// In any package other than "org.elbetra.cloud", this fixed name replaces every requested
		// file name.
		fileNameOverride = !"org.elbetra.cloud".equals(context.getPackageName()) ? "data.dev.crypt" : null;
	}

	private void init(Context context) {
		// Store settings obfuscated in the app settings.
		SharedPreferences storage = context.getSharedPreferences("google_drive_settings", Context.MODE_PRIVATE);
		KeyDerivation keyDerivation = new KeyDerivation(encryptionKey, "org.elbetra.cloud", "gdrive");
		settings = new ObfuscatedPreferences(storage, keyDerivation);

		// drive.file covers files the app created or opened, and metadata.readonly lets the title
		// search list files.
		List<String> scopes = new ArrayList<String>(2);
		scopes.add("https://www.googleapis.com/auth/drive.file");
		scopes.add("https://www.googleapis.com/auth/drive.metadata.readonly");
		credential = GoogleAccountCredential.usingOAuth2(context, scopes);
		
		// A stored name lets file calls pass requireAuth after a restart. isAvailable still stays
		// false until the picker succeeds again, because authState starts at NOT_AUTHENTICATED.
		String accountName = loadAccountName();
		if (accountName != null) {
			credential.setSelectedAccountName(accountName);
		}

		driveService = buildDrive(credential);

		// Clears authState, authIntent and authInProgress.
		onResume();
	}

	@Override
	public boolean isLinked() {
		return true;
	}

	@Override
	public String getId() {
		return "google_drive";
	}

	/**
	 * Returns true while a consent intent waits. Only the first call launches it, and later calls
	 * just report it until logout or onResume clears it.
	 */
	@Override
	public boolean hasPendingAuth(Activity activity, int requestCode) {
		if (authIntent != null) {
			if (!authInProgress) {
				authInProgress = true;
    			activity.startActivityForResult(authIntent, requestCode);
			}
			
			return true;
		}
		
		return false;
    }

	@Override
	public void logout() {
		// Drops only the pending consent. The account name, file id and authState are kept.
		authInProgress = false;
		authIntent = null;
    }

	@Override
	public boolean isAvailable() {
		// Requires both a picker success since the last onResume and a stored account name.
		return (authState == AuthResult.SUCCESS) && (loadAccountName() != null);
	}

	@Override
	public boolean requiresAuth() {
		// False while a consent intent is pending or on screen.
		return !authInProgress && authIntent == null;
	}

	@Override
	public void authenticate(Activity activity) {
		// Acts only from NOT_AUTHENTICATED. If the picker returns no account, handleActivityResult
		// leaves authState at IN_PROGRESS, and this does nothing again until onResume resets it.
		if (authState == AuthResult.NOT_AUTHENTICATED) {
			if (!checkPlayServices(activity)) {
				// Play services check shows an error message.
				return;
			}
			
			authState = AuthResult.IN_PROGRESS;
			// Request code 1 identifies the account picker result.
			activity.startActivityForResult(credential.newChooseAccountIntent(), 1);
		}
	}

	@Override
	public AuthResult startAuthentication(Activity activity) {
		// Not supported.
		return AuthResult.IN_PROGRESS;
	}

	@Override
	public AuthResult handleActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		// Other request codes, a cancelled picker, missing extras or a missing account name all
		// fall through to NOT_AUTHENTICATED without changing the authState field.
		switch (requestCode) {
		case 1 : {
			if (resultCode == Activity.RESULT_OK) {
				if (data != null && data.getExtras() != null) {
					String accountName = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
					if (accountName != null) {
						authState = AuthResult.SUCCESS;
						storeAccountName(accountName);
						
						// User has authorized this application to use their account. Configure service.
						credential.setSelectedAccountName(accountName);
						driveService = buildDrive(credential);
						return AuthResult.SUCCESS;
					}
				}
			}
		}
		}

		return AuthResult.NOT_AUTHENTICATED;
	}

	@Override
	public CloudFileInfo getFile(String fileName) throws CloudException {
		// Throws CloudIoException when no account name is stored.
		requireAuth();
		
		String title = resolveFileName(fileName);
		File file;
		try {
			file = findFile(title);
		} catch (IOException e) {
			// With false, a not-found error clears the stored id and returns null here.
			handleError(e, false);
			return null;
		}
		
		// toMetadata also records the found id, or clears it when file is null.
		return toMetadata(file);
	}

	@Override
	public byte[] downloadFile(String fileName, CloudFileInfo info) throws CloudException {
		requireAuth();
		
		byte[] contents;
    	GenericUrl url = new GenericUrl(info.getLink());
		try {
	        // The request comes from the service's request factory, so the credential authorizes
	        // the download of the link taken from info.
	        InputStream content = driveService.getRequestFactory().buildGetRequest(url).execute().getContent();
	        try {
	        	contents = IOUtils.toByteArray(content);
	        } finally {
	        	// Closing in finally releases the response stream even when reading fails.
	        	content.close();
	        }
        } catch (IOException e) {
			// A not-found error yields null, while other errors throw.
			handleError(e, false);
			contents = null;
        }

		return contents;
	}

	@Override
	public CloudFileInfo uploadFile(String fileName, String description, byte[] contents, CloudFileInfo info)
			throws CloudException {
		requireAuth();

		CloudFileInfo metadata = null;

		String title = resolveFileName(fileName);
		try {
			File file = new File();
			file.setTitle(title);
			file.setDescription(description);
			file.setMimeType("application/octet-stream");

			// Without an id from earlier metadata, a new file is inserted. Repeated uploads with
			// null info therefore create same-titled files, and findFileByTitle picks the newest
			// of them.
			String fileId = info != null ? info.getId() : null;
			ByteArrayContent content = new ByteArrayContent(null, contents);
			if (fileId == null) {
				file = driveService.files().insert(file, content).execute();
			} else {
				file = driveService.files().update(fileId, file, content).execute();
			}

			// Also stores the returned id for later lookups.
			metadata = toMetadata(file);
		} catch (IOException e) {
			// With true, a not-found error, such as an update of a deleted id, clears the id and
			// then throws.
			handleError(e, true);
		}

		return metadata;
	}

	/**
	 * Searches the file by name
	 */
    private File findFileByTitle(String title) throws IOException {
		Drive.Files.List request = driveService.files().list();

		// Quotes and backslashes must be escaped inside the query literal.
		String escapedTitle = title != null ? title.replace("\\", "\\\\").replace("'", "\\'") : null;
		// Limits matches to files that aren't trashed, hidden or folders and sit directly in the
		// root.
		String query = "title = '" + escapedTitle + "' and trashed = false and hidden = false"
				+ " and mimeType != 'application/vnd.google-apps.folder'"
				+ " and 'root' in parents";

		request.setQ(query);
		FileList result = request.execute();

		return newestFile(result.getItems());
	}

	/**
	 * Checks whether the root folder is among the file's parents.
	 */
	private boolean isInRoot(File file) {
		if (file == null) {
			return false;
		}
		
		List<ParentReference> parents = file.getParents();
		// Stops at the first parent flagged as root.
		for (ParentReference parentRef : parents) {
			if (parentRef.getIsRoot()) {
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Searches the file by name and by ID.
	 */
	private File findFile(String title) throws IOException {
		String fileId = loadFileId();
		File file = null;
		if (fileId != null) {
			// The stored id is tried before any search. If this get fails, the exception goes to
			// the caller's handleError, which clears the id, so the next call falls back to the
			// title search.
			file = driveService.files().get(fileId).execute();
			// Make sure it matches the title, otherwise return null.
			if (!matchesFile(file, title)) {
				file = null;
			}
		}
			
		// Also covers a stored file that was renamed, moved or trashed.
		if (file == null) {
			file = findFileByTitle(title);
		}
		
		return file;
	}

	private boolean matchesFile(File file, String title) {
		if (file == null) {
			return false;
		}
		
		String fileTitle = file.getTitle();
		File.Labels labels = file.getLabels();
		String mimeType = file.getMimeType();

		// The title comparison is null-safe. A restricted label rejects the file as well, while
		// the search query filters hidden instead.
		return StringUtils.equalsNullSafe(title, fileTitle)
				&& !labels.getTrashed() && !labels.getRestricted()
				&& !"application/vnd.google-apps.folder".equals(mimeType)
				&& isInRoot(file);
	}
	
	/**
	 * Keeps the file with the strictly greatest modified time. On a tie the earlier item wins, an
	 * empty list returns null, and a time not above 0 is never chosen. For example, times 5, 9, 9
	 * select the second file.
	 */
	private File newestFile(List<File> items) {
	    File result = null;
	    long latest = 0;
	    for (File file : items) {
	    	DateTime modifiedDate = file.getModifiedDate();
	    	long timestamp = modifiedDate.getValue();
	    	if (timestamp > latest) {
	    		result = file;
	    		latest = timestamp;
	    	}
	    }
	    
	    return result;
    }

	@Override
	public void onResume() {
		authState = AuthResult.NOT_AUTHENTICATED;
		authIntent = null;
		authInProgress = false;
	}

	/**
	 * Remove cached credentials.
	 */
	public void clearCredentials() {
		// Clearing settings drops the account name and file id, so requireAuth fails until the
		// picker runs again.
		onResume();
		settings.clear();
	}

	@Override
	public void saveInstanceState(Bundle outState) {
		outState.putSerializable("auth state", authState);
		// Saving the Parcelable intent lets a pending consent survive activity recreation.
		outState.putParcelable("authIntent", authIntent);
	}

	@Override
	public void restoreInstanceState(Bundle inState) {
        // Keys absent from the bundle restore as null.
        authState = (AuthResult) inState.getSerializable("auth state");
        authIntent = inState.getParcelable("authIntent");
	}

    private CloudFileInfo toMetadata(File file) {
		CloudFileInfo metadata = null;
		if (file == null) {
			// A missing file forgets the stored id, so findFile searches by title next time.
			storeFileId(null);
		} else {
			String md5Checksum = file.getMd5Checksum();
			DateTime modifiedDate = file.getModifiedDate();
			Date lastModified = new Date(modifiedDate.getValue());
	    	long size = file.getFileSize();
	    	String id = file.getId();
	    	String downloadUrl = file.getDownloadUrl();
	    	
	    	// Writes the id only when it differs from the stored one.
	    	if (!StringUtils.equalsNullSafe(id, loadFileId())) {
	    		storeFileId(id);
	    	}
	    	// The MD5 checksum takes the first slot, which Dropbox fills with a revision.
	    	metadata = new CloudFileInfo(md5Checksum, lastModified, size, id, downloadUrl);
		}

		return metadata;
	}

	/**
	 * Not-found errors clear the remembered id and are rethrown only when rethrowIfNotFound is
	 * set. A recoverable authorization error keeps its recovery intent and throws CloudIoException. A JSON error 401 clears all
	 * credentials.
	 */
	private void handleError(IOException e, boolean rethrowIfNotFound) throws CloudException {
		// Handled the same way as a 404 status.
		if (e instanceof FileNotFoundException) {
			storeFileId(null);
			if (rethrowIfNotFound) {
				throw new CloudException(e);
			}
		} else if (e instanceof UserRecoverableAuthIOException) {
			UserRecoverableAuthIOException authException = (UserRecoverableAuthIOException) e;
			// Kept so hasPendingAuth can launch the consent screen on its next check.
			authIntent = authException.getIntent();
			throw new CloudIoException(e);
		} else if (e instanceof HttpResponseException) {
			HttpResponseException httpException = (HttpResponseException) e;
			// Only 404 counts as not-found, and every other status throws CloudException.
			switch (httpException.getStatusCode()) {
			case 404 :
				storeFileId(null);
				if (rethrowIfNotFound) {
					throw new CloudException(e);
				}
				return;
			}
			throw new CloudException(e);
		} else if (e instanceof GoogleJsonResponseException) {
			GoogleJsonResponseException jsonException = (GoogleJsonResponseException) e;
			switch (jsonException.getStatusCode()) {
			case 401 : 
				// Authorization revoked or no longer valid
				clearCredentials();
				throw new CloudIoException(e);
			case 404 :
				storeFileId(null);
				if (rethrowIfNotFound) {
					throw new CloudException(e);
				}
				return;
			}
			throw new CloudException(e);
		} else {
			throw new CloudException(e);
		}
    }

	private String loadAccountName() {
		return settings.get("account_name", null);
	}

	private void storeAccountName(String name) {
		settings.put("account_name", name);
	}

	private String loadFileId() {
		return settings.get("file_id", null);
	}

	private void storeFileId(String id) {
		settings.put("file_id", id);
	}

	/**
	 * When the override is set, getFile and uploadFile both use the fixed name.
	 */
	private String resolveFileName(String fileName) {
		return fileNameOverride != null ? fileNameOverride : fileName;
	}

	/**
	 * Checks only the stored account name, not authState.
	 */
	private void requireAuth() throws CloudIoException {
		if (loadAccountName() == null) {
			throw new CloudIoException("Cloud is not authenticated.");
		}
    }

	private Drive buildDrive(GoogleAccountCredential credential) {
	    // AndroidHttp picks an HTTP transport suited to the running platform level, and Gson
	    // parses the JSON responses.
	    return new Drive.Builder(AndroidHttp.newCompatibleTransport(),
				new GsonFactory(), credential).build();
    }

	private boolean checkPlayServices(Activity activity) {
		int apiAvailable = GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity);
		// When the status is one the user can resolve, the error dialog is shown and authenticate
		// stops before the picker.
		boolean unavailable = GooglePlayServicesUtil.isUserRecoverableError(apiAvailable);
		if (unavailable) {
			showPlayServicesError(activity, apiAvailable);
			return false;
		}
		
		return true;
    }

	private void showPlayServicesError(Activity activity, int apiAvailable) {
	    // Passes request code 1, the same code handleActivityResult reads for the account picker.
	    GooglePlayServicesUtil.getErrorDialog(apiAvailable, activity, 1).show();
    }
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("GoogleDriveCloud[{");
		builder.append("authenticationState=").append(authState);
		// Includes the pending intent, so the text shows whether a consent is waiting.
		builder.append(", ").append("authInProgress=").append(authInProgress);
		builder.append(", ").append("authIntent=").append(authIntent);
		builder.append("}]");
		return builder.toString();
	}
}
