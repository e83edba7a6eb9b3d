/*
 * Each click handler starts one way to get initial data: a new data set, a cloud download, a local
 * backup restore, or an import of the file from CloudSyncManager. For that last choice, if the
 * org.elbetra.free package has version code 79 or more, it is sent a backup broadcast. A progress
 * dialog then stays up until the shared handler runs InitializeDataDismissRunnable two seconds
 * later. onDestroy removes that callback and dismisses the dialog so neither outlives the screen.
 * Import results go through UiDialogs with dismiss listeners that receive the success flag.
 */
package org.elbetra.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import org.elbetra.data.cloud.SyncOperation;
import org.elbetra.data.settings.CloudSyncManager;
import org.elbetra.data.settings.SessionManager;
import org.elbetra.resource.LayoutIds;
import org.elbetra.resource.StringResources;
import org.elbetra.resource.ViewIds;

/**
 * First-run screen offering a new data set, a cloud download, a local backup, or an import from
 * the org.elbetra.free package.
 */
public class InitializeDataActivity extends AbstractBaseActivity
{
   private SessionManager dataStore;
   private CloudSyncManager dataLocations;
   private ProgressDialog progressDialog;
   private final Handler handler = new Handler();

   @Override
   protected void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      setContentView(LayoutIds.activity_initialize_data);

      dataStore = SessionManager.getInstance();
      dataLocations = CloudSyncManager.getInstance();

      TextView titleText = (TextView)findViewById(ViewIds.actionText);
      titleText.setText(StringResources.app_name_short);

      // Disable this choice if there is no own backup and no free version installed
      if ( ! dataLocations.cloudFileExists(this) && ! isPackageInstalled("org.elbetra.free", 0))
      {
         RadioButton choiceImportAWalletBackup = (RadioButton)findViewById(ViewIds.import_awallet_free);
         choiceImportAWalletBackup.setEnabled(false);
      }
   }

   @Override
   protected void onDestroy()
   {
      // Pending callbacks are removed first so the delayed runnable cannot run on a destroyed
      // activity. The field is cleared before dismiss so later checks see no dialog.
      handler.removeCallbacksAndMessages(null);
      if (progressDialog != null)
      {
         ProgressDialog dialog = progressDialog;
         progressDialog = null;
         dialog.dismiss();
      }
      super.onDestroy();
   }

   public void onCreateNewClick(View view)
   {
      Intent intent = new Intent(this, ChooseAlgorithmBeginActivity.class);
      startActivity(intent);
   }

   public void onImportFromCloudClick(View view)
   {
      boolean promptForSignup = false;
      // Passing false means no signup prompt, and the operation is a download.
      CloudActivityNavigator.startChooseCloud(this, promptForSignup, SyncOperation.DOWNLOAD);
   }

   public void onImportFromLocalBackupClick(View view)
   {
      // Restores from the local data file path when an import file exists; otherwise shows where
      // it looked.
      boolean exists = dataStore.hasImportFile(this);
      String importPath = dataStore.getDataFilePath(this);
      if (exists)
      {
         importLocalBackup(importPath);
      }
      else
      {
         UiDialogs.showBackupNotFound(this, importPath, null);
      }
   }

   private void importLocalBackup(String importPath)
   {
      boolean ok = dataStore.importDataFile(this);

      UiDialogs.showRestoreResult(this, ok, importPath, new InitializeDataUploadDismissListener(this, ok));
   }

   public void onImportAWalletOriginalBackupClick(View view)
   {
      // Installs that are missing or older than version code 79 skip the broadcast and import
      // right away through doImport.
      if (isPackageInstalled("org.elbetra.free", 79))
      {
         sendBackupBroadcast();
         progressDialog = ProgressDialog.show(this, null, getString(StringResources.lbl_importing), true);
         handler.postDelayed(new InitializeDataDismissRunnable(this, progressDialog), 2000);
      }
      else
      {
         doImport();
      }
   }

   final void doImport()
   {
      String importPath = dataLocations.getCloudFile(this).getAbsolutePath();
      boolean exists = dataLocations.cloudFileExists(this);
      if (exists)
      {
         importFile(this, importPath);
      }
      else
      {
         String extraMessage = null;
         // The create-backup hint is added only when that package is installed; minVersion 0
         // accepts any installed version.
         if (isPackageInstalled("org.elbetra.free", 0))
         {
            extraMessage = getString(StringResources.dialog_msg_create_backup);
         }
         UiDialogs.showBackupNotFound(this, importPath, extraMessage);
      }
   }

   void importFile(Context context, String importPath)
   {
      boolean ok = dataLocations.importCloudFile(context);

      UiDialogs.showRestoreResult(context, ok, importPath, new InitializeDataDismissListener(this, ok));
   }

   private void sendBackupBroadcast()
   {
      Intent broadcast = new Intent();
      broadcast.setAction("org.elbetra.broadcast.DataBackup");
      sendBroadcast(broadcast);
   }

   private boolean isPackageInstalled(String packageName, int minVersion)
   {
      try
      {
         PackageManager pm = getPackageManager();
         PackageInfo info = pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
         // A missing package raises NameNotFoundException and counts as not installed, and a
         // version code below minVersion also gives false.
         return info != null && info.versionCode >= minVersion;
      }
      catch (PackageManager.NameNotFoundException e)
      {
         return false;
      }
   }
}
