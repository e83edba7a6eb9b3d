/*
 * Central session controller: it decides whether the app shows setup, the unlock screen or the
 * vault, holds the live CipherContext and routes loading, saving, deleting, export, import and CSV
 * backup through DataStore and StorageLocator. init must run before the other methods, since it
 * fills the store, storage, password, settings and billing fields. Unlocking works on a copy of
 * the cipher context and copies it back only on success; locking resets that context and drops the
 * held Data. setInstance replaces the shared instance, which lets a subclass such as
 * FreeDataController change billing behaviour.
 */
package org.elbetra.data.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.ClipboardManager;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import org.elbetra.billing.LicenseManager;
import org.elbetra.data.Data;
import org.elbetra.data.cipher.Algorithm;
import org.elbetra.data.cipher.BlockMode;
import org.elbetra.data.cipher.CipherSpec;
import org.elbetra.data.cipher.KeyLength;
import org.elbetra.data.crypto.ArchiveSecurityException;
import org.elbetra.data.crypto.CipherContext;
import org.elbetra.data.csv.ErrorType;
import org.elbetra.data.csv.ImportException;
import org.elbetra.data.csv.ImportResult;
import org.elbetra.event.SessionListener;
import org.elbetra.ui.AbstractBaseActivity;
import org.elbetra.ui.ActivityNavigator;
import org.elbetra.ui.ChooseAlgorithmBeginActivity;
import org.elbetra.ui.UnlockActivity;
import org.elbetra.ui.state.SessionState;

public class SessionManager {

    private static SessionManager instance = new SessionManager();
    private SessionListener listener;
    private StorageLocator storage;
    private DataStore store;
    private AppPreferences settings;
    /**
     * The live shared CipherContext, assigned only in init; getPassword hands out copies and
     * setPassword copies into it, so this reference stays the same.
     */
    private CipherContext password;
    private LicenseManager billing;
    /**
     * Only read through isEnabled; FreeDataController uses it as its billing availability.
     */
    private boolean enabled = true;

    protected SessionManager() {
    }

    public void init(Context context) {
    	store = DataStore.getInstance();
    	storage = StorageLocator.getInstance();
    	password = CipherContext.getInstance();
        settings = AppPreferences.getInstance();
    	// Runs last because the default createBilling reads settings, which must already be
    	// assigned.
    	billing = createBilling(context);
    }

    public static SessionManager getInstance() {
    	return instance;
    }

    /**
     * Replaces the shared instance; objects that fetched the old one earlier keep using it.
     */
    public static void setInstance(SessionManager instance) {
    	SessionManager.instance = instance;
    }

    public void setListener(SessionListener listener) {
        this.listener = listener;
    }

    public String getDataFileName() {
        return "data.crypt";
    }

    /**
     * Two gates: with no data file the setup flow starts, and with a file but no key
     * UnlockActivity is started for result with requestCode. Returns true only when the data can
     * be read right away.
     */
    public boolean ensureUnlocked(Activity activity, int requestCode) {
        if (!ensureDataFile(activity)) {
            return false;
        }
        if (!password.hasPassword()) {
            activity.startActivityForResult(new Intent(activity, UnlockActivity.class), requestCode);
            return false;
        }
        
        return true;
    }

	public boolean ensureDataFile(Context context) {
		if (!dataFileExists(context)) {
            openSetupActivity(context);
            return false;
        }
        return true;
	}

    public void startNewDataSetup(Context context) {
        SessionState sessionState = SessionState.getInstance();
        sessionState.reset();
        sessionState.setActive(true);
        startActivity(context, ChooseAlgorithmBeginActivity.class);
    }

    /**
     * Marks the session inactive, unlike startNewDataSetup, and opens the welcome screen class
     * given by ActivityNavigator.
     */
    private void openSetupActivity(Context context) {
        SessionState sessionState = SessionState.getInstance();
        sessionState.reset();
        sessionState.setActive(false);
        startActivity(context, ActivityNavigator.getInstance().welcomeActivityClass());
    }
    
    private void startActivity(Context context, Class<? extends AbstractBaseActivity> activityClass) {
        Intent intent = new Intent(context, activityClass);
        context.startActivity(intent);
    }

    /**
     * Clears key and data without notifying, then clears the clipboard only if it holds the
     * password.
     */
    public void lock(Context context, boolean securityCritical) {
    	clearSession(context, securityCritical);
    	clearClipboard(context, false);
    }

    public void lockAndNotify(Context context) {
        // Notifies the listener but leaves the clipboard alone.
        clearSession(context, true);
    }

	public void clearSession(Context context, boolean notify) {
		// The key is reset before the data is dropped; the listener is told only when notify is
		// true and one is set.
		password.reset();
		store.clear();

        if (notify && listener != null) {
            listener.onSessionCleared(context);
        }
	}

    public void clearClipboard(Context context, boolean force) {
        LockManager lockManager = LockManager.getInstance();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Without force, text is cleared only when LockManager.checkPassword accepts it, and it is
        // replaced by a single space rather than emptied.
        if (clipboard.hasText() && (force ||  lockManager.checkPassword(clipboard.getText()))) {
            clipboard.setText(" ");
        }
    }

	public boolean unlock(Context context, String password) throws ArchiveSecurityException {
		// Works on a copy so a wrong password leaves the live context untouched.
		return unlockWithPassword(context, password, this.password.copy());
	}

	/**
	 * password may be null to reuse the key already in passwordData, since CryptReader then skips key
	 * setup. The live context is updated only on success.
	 */
	protected boolean unlockWithPassword(Context context, String password,
			CipherContext passwordData) throws ArchiveSecurityException {
		// DataStore has already replaced the held Data when this returns true; only then is the
		// key committed and the favorite category stored.
		boolean ok = store.loadEncrypted(context, password, passwordData, getDataFileName());
        if (ok) {
            this.password.copyFrom(passwordData);
            storeFavoriteCategory();
        }
        return ok;
	}

    private void storeFavoriteCategory() {
        int favoriteCategoryId = getVault().getPreferences().getFavoriteCategoryId();
        // A negative id means no favorite, so the stored setting is kept.
        if (favoriteCategoryId >= 0) {
            settings.setFavoriteCategory(favoriteCategoryId);
        }
    }

    public Data getVault() {
        // Without this check getData would hand out a new empty Data while locked.
        if (!isPasswordSet()) {
            throw new IllegalStateException("Password is not set.");
        }
        return store.getData();
    }

    // stores data.crypt with the current password context
    public void saveDataDefault(Context context) {
        saveDataWithPassword(context, password, true);
    }

    public void saveDataWithPassword(Context context, CipherContext passwordData, boolean checkLock) {
    	// When lockIfNeeded returns true the save is skipped entirely.
    	if (checkLock && LockManager.getInstance().lockIfNeeded(context)) {
    		return;
    	}
    	store.saveData(context, passwordData, getDataFileName());
    }

    public void deleteData(Context context, boolean deleteExport) {
    	// The internal file and held Data go first; the later lock then resets the key and
    	// clipboard without notifying the listener.
    	this.store.deleteData(context, getDataFileName());
        // delete private export file
        if (deleteExport && storage.isExternalStorageMounted()) {
            // The external copy sits in the app's own external files directory under the same file
            // name.
            File exportFile = getDataFile(context);
            if (exportFile.exists()) {
                exportFile.delete();
            }
        }
        lock(context, false);

        // Settings are reset last, after the session is locked.
        settings.resetDefaults();
    }

    public boolean isPasswordSet() {
        return password.hasPassword();
    }

    public Map<BlockMode, Map<KeyLength, CipherSpec>> getSupportedModes(Algorithm algorithm) {
        return password.getSupportedModes(algorithm);
    }


    public CipherSpec getAlgorithm() {
        return password.getAlgorithm();
    }

    public CipherContext getPassword() {
        // Callers get a copy; changing it does not affect the live key until it is passed to
        // setPassword.
        return password.copy();
    }

    public void setPassword(CipherContext passwordData) {
        password.copyFrom(passwordData);
    }

    public boolean exportData(Context context) {
        boolean success = false;
        // canImportData checks for mounted storage and for the internal data file, which is the
        // source of this copy.
        if (canImportData(context)) {
            try {
                // getCreatedFile creates the external directory if needed; a failure there or in
                // the copy gives false.
                File externalFile = storage.getCreatedFile(context, getDataFileName());
				this.store.exportDataFile(context, getDataFileName(), externalFile);
                success = true;
            } catch (IOException e) {
                success = false;
            }
        }
        return success;
    }

    public boolean importDataFile(Context context) {
        boolean success;
        // hasImportFile also creates the external directory as a side effect.
        if (this.hasImportFile(context)) {
            File externalFile = getDataFile(context);
            if (externalFile.exists()) {
                success = false;
                try {
                    store.importDataFile(context, externalFile, getDataFileName());
                    success = true;
                } catch (IOException e) {
                    success = false;
                }
            } else {
                success = false;
            }
        } else {
            success = false;
        }
        // Locks whether or not the copy worked, so the imported file is decrypted only at the next
        // unlock.
        this.lock(context, false);
        return success;
    }

    public boolean canRestoreBackup() {
        return isPasswordSet() && storage.isExternalStorageMounted();
    }

    public boolean canBackupExternal() {
        return isPasswordSet() && storage.isExternalStorageMounted();
    }

    /**
     * Writes CSV into the external csv directory. Requires a password and mounted storage, checked
     * through canBackupExternal.
     */
    public boolean backupData(Context context) {
        boolean success;
        if (!canBackupExternal()) {
            success = false;
        } else {
            try {
                File outDir = this.storage.getCreatedCsvDir(context);
				store.exportToFile(outDir);
                success = true;
            } catch (IOException e) {
                success = false;
            }
        }
        return success;
    }

    public boolean isBillingAvailable() {
    	// FreeDataController overrides this and startBillingFlow, and its createBilling returns
    	// null.
    	return billing.isLicensed();
    }

    public ImportResult readBackup(Context context) throws ImportException {
    	File inDir = null;
		try {
			// If the directory cannot be created, inDir stays null and the ImportException carries
			// null as its directory.
			inDir = storage.getCreatedCsvDir(context);
			return store.importFromFile(inDir);
		} catch (IOException e) {
			throw new ImportException(ErrorType.IO_EXCEPTION, inDir, e);
		}
    }

    public void restoreBackup(ImportResult result, Context context) {
        // Does nothing when locked or storage is unmounted; after applyImport, saveDataDefault can
        // still skip the write when the lock check fires.
        if (canRestoreBackup()) {
            store.applyImport(result);
            saveDataDefault(context);
        }
    }

    private File getDataFile(Context context) {
    	// Path in the app's own external files directory; the file may not exist.
    	return storage.getFileInDirectory(context, getDataFileName());
    }

    public String getDataFilePath(Context context) {
        return getDataFile(context).getAbsolutePath();
    }

    public String getExportPath(Context context) {
    	return storage.getCsvDir(context).getAbsolutePath();
    }

    public boolean canBackupData(Context context) {
        // Needs a key, mounted storage and an internal data file.
        return isPasswordSet() && canImportData(context);
    }

    public boolean canImportData(Context context) {
        return this.storage.isExternalStorageMounted() && this.dataFileExists(context);
    }

    public boolean hasImportFile(Context context) {
        if (storage.isExternalStorageMounted()) {
            try {
                // getCreatedFile may throw if the directory cannot be made, which falls through to
                // false.
                File externalFile = storage.getCreatedFile(context, getDataFileName());
                return externalFile.exists() && externalFile.canRead();
            } catch (IOException e) {
            }
        }
        return false;
    }

    public boolean dataFileExists(Context context) {
        return store.fileExists(context, getDataFileName());
    }

    public boolean needsPurchase(Context context) {
        // store.getData creates an empty Data if none is held, which lacks every sample, so the
        // result is then true.
        return !SampleCategories.getInstance().containsAllSamples(context, store.getData());
    }


    public void updateSampleCategories(Context context) {
    	Data data = store.getData();
        // Samples are added only to a data set with no categories at all, which keeps
        // addAllSamples from meeting an existing one.
        if (data.getCategories().isEmpty()) {
            SampleCategories.getInstance().addAllSamples(context, data);
        }
    }

    LicenseManager createBilling(Context context) {
        // Reads settings, so init assigns settings before calling this.
        return new LicenseManager(context, settings.getPreferences());
    }

    public void startBillingFlow(Activity activity) {
        billing.showPurchaseDialog(activity);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @SuppressWarnings("static-method")
	public boolean isFreeVersion() {
        return false;
    }
}
