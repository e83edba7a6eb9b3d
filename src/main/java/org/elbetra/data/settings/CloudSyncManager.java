/*
 * Brings a data file from a fixed package's external files directory into the app's internal data
 * file, then reloads the vault with the key already in memory. importCloudFile copies the file
 * through DataStore; syncFromCloud then clears the session and retries the unlock with a saved
 * copy of the cipher context, mapping the outcome to a SyncResult. The storage, store and session
 * singletons are fetched once, when this class is initialised.
 */
package org.elbetra.data.settings;

import android.content.Context;

import java.io.File;
import java.io.IOException;

import org.elbetra.data.cloud.SyncResult;
import org.elbetra.data.crypto.ArchiveFormatException;
import org.elbetra.data.crypto.ArchiveSecurityException;
import org.elbetra.data.crypto.CipherContext;

public final class CloudSyncManager {

    private static final String TAG = SessionManager.class.getSimpleName();
	private SessionManager session;
	private StorageLocator storage;
	private DataStore dataStore;
	/**
	 * Built eagerly, so loadDependencies runs at class initialisation and keeps whatever
	 * SessionManager instance is current then; a later SessionManager.setInstance is not seen
	 * here.
	 */
	private static final CloudSyncManager instance = new CloudSyncManager();
	
	private CloudSyncManager() {
		loadDependencies();
	}
	
	public static CloudSyncManager getInstance() {
		return instance;
	}
	
	private void loadDependencies() {
    	storage = StorageLocator.getInstance();
    	dataStore = DataStore.getInstance();
    	session = SessionManager.getInstance();
	}
	
	public SyncResult syncFromCloud(Context context) {
        if(session.isPasswordSet()) {
        	// The copy must be taken before clearSession, which resets the live context and would
        	// lose the key.
        	CipherContext password = CipherContext.getInstance().copy();
            session.clearSession(context, false);
            try {
                // A null password makes CryptReader keep the copied key instead of deriving one
                // from the file's salt; on success unlockWithPassword copies it back into the live
                // context.
                if (session.unlockWithPassword(context, null, password)) {
                    return SyncResult.DOWNLOADED;
                } else {
                    return SyncResult.DOWNLOADED_UNLOCK_FAIL;
                }
            } catch (ArchiveFormatException e) {
                // ArchiveFormatException gets its own result, separate from other unlock failures.
                return SyncResult.DOWNLOADED_UNLOCK_FAIL_NEW_VERSION;
            } catch (ArchiveSecurityException e) {
            	return SyncResult.DOWNLOADED_UNLOCK_FAIL;
            }
        } else {
            // With no key in memory nothing is decrypted here; only the file copy has happened.
            return SyncResult.DOWNLOADED;
        }
    }

    public File getCloudFile(Context context) {
        return storage.getPackageFile(context, "org.elbetra.free", "data.crypt");
    }

    public boolean cloudFileExists(Context context) {
        File cloud = getCloudFile(context);
        return cloud.exists() && cloud.canRead();
    }

    public boolean importCloudFile(Context context) {
        boolean success = false;
        if(cloudFileExists(context)) {
            File cloudFile = getCloudFile(context);
            if (cloudFile.exists()) {
                try {
                    // Overwrites the internal data file under the session's data file name and
                    // fires DataStore's change listener; an IOException yields false.
                    dataStore.importDataFile(context, cloudFile, session.getDataFileName());
                    success = true;
                } catch (IOException e) {
                    success = false;
                }
            }
        }
        return success;
    }
}
