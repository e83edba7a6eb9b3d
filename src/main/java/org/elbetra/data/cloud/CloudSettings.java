/*
 * Process-wide singleton that holds the active cloud provider, plus one that has been selected but
 * not yet confirmed. It keeps sync bookkeeping in a private preference file: the last sync time,
 * the automatic-sync pause deadline, the remote file's modified time and revision, a CRC of the
 * data last transferred, and the last conflict time. init must run before any preference accessor
 * or selectProvider, because prefs and provider start out null. Providers are built from string
 * ids by createProvider, where "null" is the no-cloud choice.
 */
package org.elbetra.data.cloud;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;

import org.elbetra.data.settings.AppPreferences;

public final class CloudSettings {

	private static final CloudSettings instance = new CloudSettings();

	private SharedPreferences prefs;
	private CloudProvider provider;
	private CloudProvider pendingProvider;
	
	private CloudSettings() {
	}
	
	public static CloudSettings getInstance() {
		return instance;
	}

	public void init(Context context) {
		prefs = context.getSharedPreferences("cloud_settings", Context.MODE_PRIVATE);
		// The saved provider id comes from app preferences, not from this class's own preference
		// file.
		provider = createProvider(context, AppPreferences.getInstance().getCloudProvider());
	}

	public CloudProvider getPendingProvider() {
		return pendingProvider;
	}

	public CloudProvider selectProvider(Context context, String id) {
		// Reuses the current instance when the id matches, so an already linked provider keeps its
		// state; otherwise a new one is built. Either way it only becomes pending until
		// setProvider confirms it.
		CloudProvider selected = provider.getId().equals(id) ? provider : createProvider(context, id);
		setPendingProvider(selected);
		return selected;
	}

	public void setPendingProvider(CloudProvider provider) {
		this.pendingProvider = provider;
	}
	
	public CloudProvider getProvider() {
		return provider;
	}
	
	public void setProvider(CloudProvider provider) {
		if (provider == null) {
			// NullCloud takes no context, so null is passed here.
			provider = createProvider(null, "null");
		}
		this.provider = provider;
		this.pendingProvider = null;
		// Confirming also clears the pending choice and persists the id so that init restores this
		// provider.
		AppPreferences.getInstance().setCloudProvider(provider.getId());
	}

	/**
	 * A null id is treated as "null", and any unknown id throws IllegalArgumentException.
	 */
	public CloudProvider createProvider(Context context, String id) {
		if (id == null) {
			id = "null";
		}
		if ("dropbox".equals(id)) {
			return new DropboxCloud(context);
		} else if ("google_drive".equals(id)) {
			return new GoogleDriveCloud(context);
		} else if ("null".equals(id)) {
			return new NullCloud();
		} else {
			throw new IllegalArgumentException();
		}
	}

	public void resetProvider(Context context) {
		setProvider(createProvider(context, "null"));
	}
	
	public long getLastSync() {
		// 0 means no sync has been recorded.
		return prefs.getLong("last_sync", 0);
	}
	
	public void markSynced() {
		SharedPreferences.Editor ed = prefs.edit();
		ed.putLong("last_sync", System.currentTimeMillis());
		ed.commit();
	}

	public long getPausedUntil() {
		// -1 means no pause is set; DataSynchronizationService treats only positive values as a
		// deadline.
		return prefs.getLong("cloud_sync_auto_paused_until", -1);
	}
	
	public void setPausedUntil(long until) {
		SharedPreferences.Editor ed = prefs.edit();
		ed.putLong("cloud_sync_auto_paused_until", until);
		ed.commit();
	}
	
	public void clearPausedUntil() {
		SharedPreferences.Editor ed = prefs.edit();
		ed.remove("cloud_sync_auto_paused_until");
		ed.commit();
	}
	
	public Date getMetadataModified() {
		// With nothing stored, this yields the epoch (time 0).
		return new Date(prefs.getLong("metadata_modified", 0));
	}

	String getMetadataRevision() {
		return prefs.getString("metadata_revision", null);
	}

	int getCrc() {
		return prefs.getInt("crc32", 0);
	}

	/**
	 * Writes only the modified time and leaves revision, CRC and conflict untouched, so change
	 * detection still compares against the last transfer.
	 */
	void setFileInfo(CloudFileInfo fileInfo) {
		SharedPreferences.Editor ed = prefs.edit();
		if (fileInfo != null) {
			ed.putLong("metadata_modified", fileInfo.getModified().getTime());
		} else {
			ed.remove("metadata_modified");
		}
		ed.commit();
	}

	/**
	 * Used after a transfer. It saves modified time, revision and CRC in one commit and sets or
	 * clears the conflict time. A null fileInfo removes the revision, so the next comparison
	 * starts from a null saved revision.
	 */
	void setFileInfo(CloudFileInfo fileInfo, int crc, Date conflict) {
		SharedPreferences.Editor ed = prefs.edit();
		if (fileInfo != null) {
			ed.putLong("metadata_modified", fileInfo.getModified().getTime());
			ed.putString("metadata_revision", fileInfo.getRevision());
		} else {
			ed.remove("metadata_modified");
			ed.remove("metadata_revision");
		}
		ed.putInt("crc32", crc);
		if (conflict == null) {
			ed.remove("conflict");
		} else {
			ed.putLong("conflict", conflict.getTime());
		}
		ed.commit();
	}

	public Date getConflict() {
		// The -1 default marks that no conflict was recorded; any non-negative stored time is
		// returned as a Date.
		long time = prefs.getLong("conflict", -1);
		return (time >= 0) ? new Date(time) : null;
	}

	void setConflict(Date conflict) {
		SharedPreferences.Editor ed = prefs.edit();
		if (conflict == null) {
			ed.remove("conflict");
		} else {
			ed.putLong("conflict", conflict.getTime());
		}
		ed.commit();
	}
}
