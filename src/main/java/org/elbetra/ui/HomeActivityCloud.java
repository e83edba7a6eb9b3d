/*
 * Extends the home screen with cloud synchronization. onCreate may start an automatic sync and
 * mark an overdue one. onResume handles a sync result passed in the launch intent, registers the
 * status receiver and shows the linked provider's logo, and onPause unregisters the receiver, so
 * the two calls stay paired. The options menu is kept so setSyncing can swap the refresh item for
 * a progress view. refreshHome and deleteDataFile are extended for the cloud case.
 */
package org.elbetra.ui;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import org.elbetra.data.cloud.CloudProvider;
import org.elbetra.data.cloud.CloudSettings;
import org.elbetra.data.cloud.DataSynchronizationService;
import org.elbetra.data.cloud.SyncOperation;
import org.elbetra.data.cloud.SyncResult;
import org.elbetra.data.settings.AppPreferences;
import org.elbetra.data.settings.SessionManager;
import org.elbetra.resource.Drawables;
import org.elbetra.resource.LayoutIds;
import org.elbetra.resource.StringResources;
import org.elbetra.resource.ViewIds;

public class HomeActivityCloud extends HomeActivity
{
   /**
    * Null until onCreateOptionsMenu runs; setSyncing does nothing while it is null.
    */
   private Menu menu;

   @Override
   protected void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);

      checkAutoSync();
   }

   @Override
   protected void onResume()
   {
      // super.onResume already calls the overridden refreshHome before the cloud result is
      // handled.
      super.onResume();

      handleCloudResult(getIntent());

      // Registered here and unregistered in onPause, so status broadcasts are received only
      // between resume and pause.
      registerReceiver(syncReceiver, DataSynchronizationService.statusFilter);
      setSyncing(DataSynchronizationService.isInProgress());

      // set logo next to awallet title for linked cloud
      ImageView cloudProviderLogo = (ImageView)findViewById(ViewIds.actionIcon);
      CloudSettings cloudSettings = CloudSettings.getInstance();
      CloudProvider provider = cloudSettings.getProvider();
      // A linked provider whose id is neither of the two handled values throws
      // IllegalArgumentException; an unlinked one hides the logo.
      if (provider.isLinked())
      {
         if ("dropbox".equals(provider.getId()))
         {
            cloudProviderLogo.setVisibility(View.VISIBLE);
            cloudProviderLogo.setImageResource(Drawables.cloud_logo_dropbox);
         }
         else if ("google_drive".equals(provider.getId()))
         {
            cloudProviderLogo.setVisibility(View.VISIBLE);
            cloudProviderLogo.setImageResource(Drawables.cloud_logo_google_drive);
         }
         else
         {
            throw new IllegalArgumentException();
         }
      }
      else
      {
         cloudProviderLogo.setVisibility(View.GONE);
      }

   }

   @Override
   protected void onPause()
   {
      unregisterReceiver(syncReceiver);

      super.onPause();
   }

   @Override
   public boolean onCreateOptionsMenu(Menu menu)
   {
      this.menu = menu;

      return super.onCreateOptionsMenu(menu);
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item)
   {
      boolean result = true;
      int itemId = item.getItemId();
      if (itemId == ViewIds.menuCloudRefresh)
      {
         // With a linked provider, a sync starts unless one is already running. Without a link,
         // the user picks a cloud, with the password state passed along.
         if (CloudSettings.getInstance().getProvider().isLinked())
         {
            if ( ! DataSynchronizationService.isInProgress())
            {
               DataSynchronizationService.startSync(this, SyncOperation.SYNCHRONIZE, true);
            }
         }
         else
         {
            CloudActivityNavigator.startChooseCloud(this, SessionManager.getInstance().isPasswordSet(), SyncOperation.SYNCHRONIZE);
         }
      }
      else
      {
         result = super.onOptionsItemSelected(item);
      }

      return result;
   }

   @Override
   protected void refreshHome()
   {
      Intent intent = getIntent();
      // The "back pressed" extra is set by the welcome screen's back handler and closes this
      // screen. Otherwise the parent redraw runs only when ensureDataFile returns true.
      if (intent.getBooleanExtra("back pressed", false))
      {
         finish();
      }
      else if (dataStore.ensureDataFile(this))
      {
         super.refreshHome();
      }
   }

   public void handleCloudResult(Intent intent)
   {
      SyncResult result = (SyncResult) intent.getSerializableExtra("cloud result");
      if (result != null)
      {
         // The extra is removed so the same result is not handled again on a later resume. Only
         // the newer-version unlock failure gets a dialog, but every result leads to a redraw.
         intent.removeExtra("cloud result");

         if (result == SyncResult.DOWNLOADED_UNLOCK_FAIL_NEW_VERSION)
         {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(UiDialogs.getAlertIcon(this));
            builder.setTitle(StringResources.dialog_title_cloud_downloaded);
            builder.setMessage(StringResources.dialog_msg_cloud_data_newer_version);
            builder.setPositiveButton(StringResources.btn_ok, null);
            builder.show();
         }

         refreshHome();
      }
   }

   @Override
   protected void deleteDataFile()
   {
      super.deleteDataFile();
      // The provider is reset after the parent has deleted the file and redrawn.
      CloudSettings.getInstance().resetProvider(this);
   }

   private void checkAutoSync()
   {
      final long AUTO_SYNC_FREQUENCY_MILLIS = 1000 * 60;                          // 1 minute
      final long AUTO_SYNC_ALERT_FREQUENCY_MILLIS = 1000 * 60 * 60 * 24 * 10;     // 10 days

      CloudSettings cloudSettings = CloudSettings.getInstance();

      long syncTime = cloudSettings.getLastSync();
      // Example: with a last sync 30 seconds ago nothing starts. After more than 60,000 ms, a sync
      // starts if the data file exists and none is running.
      boolean shouldSync = System.currentTimeMillis() - syncTime > AUTO_SYNC_FREQUENCY_MILLIS;
      if (shouldSync && dataStore.dataFileExists(this))
      {
         if ( ! DataSynchronizationService.isInProgress())
         {
            DataSynchronizationService.startSync(this, SyncOperation.SYNCHRONIZE);
         }
      }

      // No sync for 10 days since the last sync or the install time
      long oneTimeSyncTime = cloudSettings.getLastSync();
      // Taking the later of last sync and install time keeps a recent install from being flagged.
      // For example, a last sync 11 days ago and an install 30 days ago give 11 days, which is
      // over the 864,000,000 ms limit, so the sync is marked overdue.
      long lastSyncOrSetupTime = Math.max(oneTimeSyncTime, AppPreferences.getInstance().getInstallTime());
      boolean shouldAlert = System.currentTimeMillis() - lastSyncOrSetupTime > AUTO_SYNC_ALERT_FREQUENCY_MILLIS;
      if (shouldAlert)
      {
         AppPreferences.getInstance().markSyncOverdue();
         cloudSettings.getProvider().isLinked();
      }
   }

   /**
    * One receiver object per activity instance, so the object unregistered in onPause is the same
    * one registered in onResume.
    */
   private final BroadcastReceiver syncReceiver = new CloudSyncReceiver(this);

   public void setSyncing(boolean syncing)
   {
      if (menu == null)
      {
         return;
      }

      MenuItem item = menu.findItem(ViewIds.menuCloudRefresh);

      if (item != null)
      {
         // While syncing, the item is disabled and shows the indeterminate progress layout.
         // Afterwards the action view is removed and the item re-enabled.
         if (syncing)
         {
            item.setEnabled(false);
            item.setActionView(LayoutIds.actionbar_indeterminate_progress);
         }
         else
         {
            item.setActionView(null);
            item.setEnabled(true);
         }
      }
   }
}
