/*
 * Decides on and performs the transfer of the data file "data.crypt" between local storage and the
 * active cloud provider. synchronize compares the local file's CRC with the CRC saved after the
 * last transfer, and the remote revision with the saved revision, then uploads, downloads or
 * reports a conflict; download and upload force one direction. Each path returns NONE when the
 * provider is not linked. A completed transfer saves the new metadata and CRC in CloudSettings, so
 * the next comparison starts from there.
 */
package org.elbetra.data.cloud;

import android.content.Context;

import java.io.IOException;

import org.elbetra.data.cloud.exception.CloudException;
import org.elbetra.data.settings.CloudSyncManager;
import org.elbetra.data.settings.DataStore;
import org.elbetra.data.settings.SessionManager;
import org.elbetra.data.crypto.ByteUtils;
import org.elbetra.resource.StringResources;
import org.elbetra.util.StringUtils;

final class CloudSynchronizer {

	private static final CloudSynchronizer instance = new CloudSynchronizer();
	private static final com.google.a.a.b licenseChecker = null;
	
	private CloudSynchronizer() {}
	
	static CloudSynchronizer getInstance() {
		return instance;
	}
	
	SyncResult synchronize(Context context) throws IOException, CloudException {
		CloudSettings cloudSettings = CloudSettings.getInstance();
		CloudProvider provider = cloudSettings.getProvider();
		
		if (!provider.isLinked()) {
			return SyncResult.NONE;
		}
		
		// A null result means no remote file exists.
		CloudFileInfo fileInfo = provider.getFile("data.crypt");
		String cloudRevision = null;
		if (fileInfo != null) {
			cloudRevision = fileInfo.getRevision();
		}
		// Stores only the modified time, so the revision read below is still the one from the
		// last transfer.
		CloudSettings.getInstance().setFileInfo(fileInfo);
		
		byte[] local = readLocalData(context);
		// Revision saved by the last upload or download; it is compared with cloudRevision below.
		String localRevision = cloudSettings.getMetadataRevision();

		boolean localChanged = false;
        boolean cloudChanged = false;
		// When only one side exists, the other side counts as changed without any CRC or revision
		// check.
		if (local == null && fileInfo != null) {  
            // no local data
            cloudChanged = true;
        } 
		else if (local != null && fileInfo == null) {  
            // no remote data
            localChanged = true;
        } else {
            // data exists both locally and remotely, or neither locally nor remotely
            int crcLocal = ByteUtils.crc32(local);
            // 0 when no transfer has been recorded yet.
            int crcCloud = cloudSettings.getCrc();
            localChanged = crcLocal != crcCloud;
            // Null-safe, so two null revisions count as unchanged.
            cloudChanged = !StringUtils.equalsNullSafe(localRevision, cloudRevision);
        }

        SyncResult result = SyncResult.NONE;
        
        // Example: the local CRC equals the saved CRC, but the remote revision differs from the
        // saved one, so only cloudChanged is set and a download follows. If both differ, CONFLICT
        // is returned and nothing is transferred.
        if (localChanged || cloudChanged) {
            if (localChanged && !cloudChanged) {  // local has changed - push to cloud
                result = uploadData(local, getFileDescription(context), fileInfo);
            } else if (cloudChanged && !localChanged) { // cloud has changed - need to download
                result = downloadIfNewer(context, fileInfo);
            } else { // both changed
                result = SyncResult.CONFLICT;
            } 
        }
        // else - no changes

		return result;
	}

	SyncResult download(Context context) throws IOException, CloudException {
		CloudProvider provider = CloudSettings.getInstance().getProvider();
		if (!provider.isLinked()) {
			return SyncResult.NONE;
		}
		CloudFileInfo fileInfo = provider.getFile("data.crypt");
		// Skips the change comparison but still applies the size checks in downloadIfNewer; a
		// missing remote file yields NONE.
		return downloadIfNewer(context, fileInfo);
	}
	
	SyncResult upload(Context context) throws IOException, CloudException {
		CloudProvider provider = CloudSettings.getInstance().getProvider();
		if (!provider.isLinked()) {
			return SyncResult.NONE;
		}
		CloudFileInfo fileInfo = provider.getFile("data.crypt");
		// Uploads even when the local data has not changed.
		return uploadData(readLocalData(context), getFileDescription(context), fileInfo);
	}
	
	private String getFileDescription(Context context) {
		String appName = context.getString(StringResources.app_name_short);
		// Description handed to the provider with the upload, built around the short app name.
		return context.getString(StringResources.app_data_file_description, appName);
	}

	private SyncResult downloadIfNewer(Context context, CloudFileInfo fileInfo) throws IOException, CloudException {
		CloudSettings settings = CloudSettings.getInstance();
		CloudProvider provider = settings.getProvider();
        
		if (fileInfo == null) {
			return SyncResult.NONE;
		}
		
		if (!provider.isLinked()) {
			return SyncResult.NONE;
		} 
		
		SyncResult result = SyncResult.NONE;

		byte[] data = null;
		long size = fileInfo.getSize();
		// Example: a 0-byte remote file gives NONE, a 60-byte file gives CORRUPTED_DATA without
		// downloading, and a 4096-byte file is downloaded.
		if (size > 0 && size <= 88L) {
			// files this small are not downloaded and are reported as corrupted
			result = SyncResult.CORRUPTED_DATA;
		} else if (size > 88L) {
			data = provider.downloadFile("data.crypt", fileInfo);
			// The downloaded bytes must also exceed 88 before they replace the local file; shorter
			// data leaves the local file and the saved metadata unchanged, and the result stays
			// NONE.
			if (data != null && data.length > 88L) {
				DataStore.getInstance().writeBytes(context, "data.crypt", data);
				// Saved before the hand-off, so the stored CRC matches the bytes just written and
				// the next synchronize sees no local change.
				settings.setFileInfo(fileInfo, ByteUtils.crc32(data), null);
				
				// The result is whatever CloudSyncManager.syncFromCloud returns for the newly
				// written file.
				result = CloudSyncManager.getInstance().syncFromCloud(context);
			}
		}
		// When nothing was downloaded (a size up to 88, or a null from the provider), the remote
		// metadata is still recorded with CRC 0 and the conflict is cleared, so the same revision
		// no longer counts as a cloud change.
		if (data == null) {
			settings.setFileInfo(fileInfo, 0, null);
		}
		return result;
	}
	
	private byte[] readLocalData(Context context) throws IOException {
		byte[] local = null;
		// Returns null when SessionManager reports that no data file exists.
		if (SessionManager.getInstance().dataFileExists(context)) {
			local = DataStore.getInstance().readBytes(context, "data.crypt");
		}
		return local;
	}

	private SyncResult uploadData(byte[] data, String desc, CloudFileInfo fileInfo) throws CloudException {
		CloudSettings settings = CloudSettings.getInstance();
		CloudProvider provider = settings.getProvider();
        
		if (!provider.isLinked()) {
			return SyncResult.NONE;
		}
		
		// The returned metadata replaces the old one, and its revision becomes the saved revision.
		fileInfo = provider.uploadFile("data.crypt", desc, data, fileInfo);
		// The CRC of the uploaded bytes is stored so that an unchanged local file compares equal
		// next time; the conflict time is cleared.
		settings.setFileInfo(fileInfo, ByteUtils.crc32(data), null);
		return SyncResult.UPLOADED;
	}
}
