/*
 * Drives the main screen of a password-locked data store. It reads lock and file state from the
 * SessionManager singleton and user choices from AppPreferences, and refreshHome draws them.
 * Buttons and menu items lead to other activities, managed dialogs or store operations. Actions
 * that need unlocked data first call ensureUnlocked with a request code, and onActivityResult
 * re-runs the matching action when a result for that code comes back as RESULT_OK. onResume
 * applies any pending theme refresh and then redraws, and onCreate decides on each creation
 * whether to show the cloud upgrade prompt.
 */
package org.elbetra.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.util.List;

import org.elbetra.data.Category;
import org.elbetra.data.settings.AppPreferences;
import org.elbetra.data.settings.LockManager;
import org.elbetra.data.settings.SessionManager;
import org.elbetra.resources.AttrResources;
import org.elbetra.resources.ColorResources;
import org.elbetra.resources.Drawable;
import org.elbetra.resources.Id;
import org.elbetra.resources.Layout;
import org.elbetra.resources.Menus;
import org.elbetra.resource.StringResources;
import org.elbetra.util.ThemeHelper;

public class HomeActivity extends AbstractProtectedActivity
{
   private Button lockButton;
   private Button favoriteButton;
   private TextView titleText;
   /**
    * Kept only so onPause can dismiss it; onOptionsItemSelected builds a new one each time About
    * is chosen.
    */
   private Dialog aboutDialog;
   /**
    * Assigned in onCreate, so every handler below assumes onCreate has already run.
    */
   protected SessionManager dataStore;
   AppPreferences appPrefs;

   /**
    * Static, so one request is shared by all instances. It is package-private so other classes
    * here can set it, and runPendingRefresh clears it on the next onResume.
    */
   static boolean pendingRefresh = false;

   @Override
   protected void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      setContentView(Layout.activity_home);

      favoriteButton = (Button)findViewById(Id.btnHome);
      lockButton = (Button)findViewById(Id.btnLock);
      titleText = (TextView)findViewById(Id.actionText);

      dataStore = SessionManager.getInstance();
      appPrefs = AppPreferences.getInstance();
      // When the prompt is due it is shown and the shown-time is set to now, which restarts the
      // five-day wait in isPromptDue.
      if(isPromptDue()){
         UiDialogs.showCloudUpgradeDialog(this, true);
         // set it to shown so it wont show again
         AppPreferences.getInstance().setCloudPromoShownTime(System.currentTimeMillis());
      }
      (AppPreferences.getInstance()).initInstallTime();
   }

   /**
    * check if we have to show the cloud upgrade prompt
    * @return true if we have to show the prompt
    */
   protected boolean isPromptDue() {
      // Cloud builds never get the prompt.
      if (!isNotCloudBuild())
         return false;
      long nowTime = System.currentTimeMillis();
      long lastTime = AppPreferences.getInstance().getCloudPromoShownTime();
      // -1 means no shown-time was ever stored. The code stores now plus two days (172,800,000 ms)
      // and later requires more than five days (432,000,000 ms) past that value, so the first
      // prompt comes more than seven days after this first call.
      if(lastTime == -1){
         // freshly installed, dont show it for the next 2 days
         lastTime = nowTime + 2 * 24 * 60 * 60 * 1000;
         AppPreferences.getInstance().setCloudPromoShownTime(lastTime);
         return false;
      }
      // After that first call, the prompt is due only if the data file exists, the cloud promo
      // preference is still unset and more than five days have passed since the stored time.
      boolean isInitialized = SessionManager.getInstance().dataFileExists(this);
      boolean cloudPromptUndefined = AppPreferences.getInstance().isCloudPromoUnset();
      if(isInitialized && cloudPromptUndefined){
         // last shown more than 5 days ago
         return (nowTime - lastTime) > (5 * 24 * 60 * 60 * 1000);
      }
      return false;
   }

   @Override
   protected void onResume()
   {
      super.onResume();

      // The pending theme refresh runs first; then the title, favorite button and lock button are
      // redrawn from current state on every resume.
      runPendingRefresh();
      refreshHome();
   }

   @Override
   protected void onPause()
   {
      // Dismissed and dropped on pause so a dialog is not left showing over a paused activity.
      if (aboutDialog != null)
      {
         if (aboutDialog.isShowing())
         {
            aboutDialog.dismiss();
         }
         aboutDialog = null;
      }
      super.onPause();
   }

   private void runPendingRefresh()
   {
      if (pendingRefresh)
      {
         // Cleared before the refresh so the request is used only once, even if refreshActivity
         // leads back into onResume.
         pendingRefresh = false;
         ThemeHelper.refreshActivity(this);
      }
   }

   @Override
   public void onBackPressed()
   {
      // Back does not call super. It locks first when lock-on-exit is set (passing false to lock)
      // and then finishes.
      if (appPrefs.isLockOnExit())
      {
         dataStore.lock(this, false);
      }
      finish();
   }

   @Override
   public boolean checkAutoLock()
   {
      // A pending automatic lock is consumed, announced with a short toast and followed by a
      // redraw; the method returns false in every case.
      if (LockManager.getInstance().consumePendingLock())
      {
         Toast.makeText(this, StringResources.lbl_auto_locked, Toast.LENGTH_SHORT).show();
         refreshHome();
      }
      return false;
   }

   public void onFavoriteCategoryClick(View view)
   {
      // Request codes 100 to 103, used here and in the handlers below, must match the cases in
      // onActivityResult, which re-runs the same action after a RESULT_OK.
      if (dataStore.ensureUnlocked(this, 100))
      {
         openFavoriteCategory();
      }
   }

   public void onCategoriesClick(View view)
   {
      if (dataStore.ensureUnlocked(this, 101))
      {
         openCategories();
      }
   }

   public void onLockClick(View view)
   {
      // Locks, clears the clipboard (passing true) and redraws so the title and lock button show
      // the new state, then tells the user both steps happened.
      dataStore.lockAndNotify(this);
      dataStore.clearClipboard(this, true);
      refreshHome();
      Toast.makeText(this, StringResources.lbl_lock_data_and_clearclipboard, Toast.LENGTH_LONG).show();
   }

   public void onEditCategoriesClick(View view)
   {
      if (dataStore.ensureUnlocked(this, 102))
      {
         openCategoriesEditor();
      }
   }

   @Override
   public void onSearchClick(MenuItem item)
   {
      onSearchRequested();
   }

   @Override
   public boolean onSearchRequested()
   {
      // Search reaches the platform only when the data is unlocked; otherwise false is returned,
      // and code 103 lets onActivityResult retry it.
      if (dataStore.ensureUnlocked(this, 103))
      {
         return super.onSearchRequested();
      }
      return false;
   }

   public void onEulaButtonClick(View view)
   {
      // Id 5 is built as the EULA dialog in onCreateDialog.
      showDialog(5);
   }

   public void onRateClick(View view)
   {
      // The lock manager is told to ignore its timeout before the app store opens through
      // ACTION_VIEW on this package's store Uri.
      LockManager.getInstance().setIgnoreTimeout(true);
      Uri marketUri = UiDialogs.getStoreUri(getPackageName());
      startActivity(new Intent(Intent.ACTION_VIEW, marketUri));
   }

   public void onUpgradeClick(View view)
   {
      // The billing flow starts only when isBillingAvailable returns false; otherwise the click
      // does nothing.
      if ( ! dataStore.isBillingAvailable())
      {
         dataStore.startBillingFlow(this);
      }
   }

   public void onGetCloudVersionClick(View view)
   {
      // Passes false here, unlike the true passed from onCreate.
      UiDialogs.showCloudUpgradeDialog(this, false);
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data)
   {
      super.onActivityResult(requestCode, resultCode, data);

      // Results other than RESULT_OK lead to no follow-up action here. So do request codes without
      // a case, such as the 0 used by openUnlock.
      if (resultCode == Activity.RESULT_OK)
      {
         switch (requestCode)
         {
            case 100:
               openFavoriteCategory();
               break;
            case 101:
               openCategories();
               break;
            case 102:
               openCategoriesEditor();
               break;
            case 103:
               onSearchRequested();
               break;
         }
      }
   }

   private void openFavoriteCategory()
   {
      // -1 means no favorite is stored. With several categories the user picks one and nothing
      // opens yet. With exactly one category, its id is used, so a lone category with id 7 opens
      // entries for 7. With no categories, -1 is passed on.
      int favoriteCategoryId = appPrefs.getFavoriteCategory();
      if (favoriteCategoryId == -1)
      {
         List<Category> categoryList = dataStore.getVault().getCategories();
         if (categoryList.size() > 1)
         {
            showFavoritePicker(categoryList);
            return;
         }
         if (categoryList.size() == 1)
         {
            favoriteCategoryId = categoryList.get(0).getId();
         }
      }

      openEntries(favoriteCategoryId);
   }

   void openEntries(int categoryId)
   {
      Intent intent = new Intent(this, EntriesActivity.class);
      // The category id travels as the int extra "categoryId".
      intent.putExtra("categoryId", categoryId);

      startActivity(intent);
   }

   private void openCategories()
   {
      Intent intent = new Intent(this, CategoriesActivity.class);
      startActivity(intent);
   }

   private void openCategoriesEditor()
   {
      Intent intent = new Intent(this, CategoriesEditorActivity.class);
      startActivity(intent);
   }

   @Override
   public boolean onCreateOptionsMenu(Menu menu)
   {
      getSupportMenuInflater().inflate(Menus.menu_home, menu);
      return true;
   }

   @Override
   public boolean onPrepareOptionsMenu(Menu menu)
   {
      // Items that need the data are enabled on isPasswordSet, and Unlock is enabled only when it
      // is false.
      boolean isUnlocked = dataStore.isPasswordSet();

      // findItem must return an item for each of these ids, so menu_home must declare all eight;
      // About and restore are not changed here.
      MenuItem itemAlgorithmInfo = menu.findItem(Id.menuAlgorithmInfo);
      MenuItem itemBackupFile = menu.findItem(Id.menuBackupFile);
      MenuItem itemChangePassword = menu.findItem(Id.menuChangePassword);
      MenuItem itemDeleteFile = menu.findItem(Id.menuDeleteFile);
      MenuItem menuExportCsv = menu.findItem(Id.menuExportCsv);
      MenuItem menuImportCsv = menu.findItem(Id.menuImportCsv);
      MenuItem itemSettings = menu.findItem(Id.menuSettings);
      MenuItem menuUnlock = menu.findItem(Id.menuUnlock);

      itemAlgorithmInfo.setEnabled(isUnlocked);
      // Backup, delete, CSV export and CSV import follow the store's own checks rather than the
      // password state.
      itemBackupFile.setEnabled(dataStore.canBackupData(this));
      itemChangePassword.setEnabled(isUnlocked);
      itemDeleteFile.setEnabled(dataStore.dataFileExists(this));
      menuExportCsv.setEnabled(dataStore.canBackupExternal());
      menuImportCsv.setEnabled(dataStore.canRestoreBackup());
      itemSettings.setEnabled(isUnlocked);
      menuUnlock.setEnabled( ! isUnlocked);

      return true;
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item)
   {
      boolean result = true;
      int itemId = item.getItemId();
      // Ids 2 to 8 go to showDialog, which builds them in onCreateDialog. The About dialog is
      // created fresh each time and kept in aboutDialog for onPause.
      if (itemId == Id.menuAbout)
      {
         aboutDialog = UiDialogs.createAboutDialog(this, (dataStore.isBillingAvailable()), isNotCloudBuild(), isCloudBuild());
         aboutDialog.show();
      }
      else if (itemId == Id.menuAlgorithmInfo)
      {
         showDialog(2);
      }
      else if (itemId == Id.menuBackupFile)
      {
         showDialog(3);
      }
      else if (itemId == Id.menuChangePassword)
      {
         changePassword();
      }
      else if (itemId == Id.menuDeleteFile)
      {
         showDialog(4);
      }
      else if (itemId == Id.menuExportCsv)
      {
         showDialog(6);
      }
      else if (itemId == Id.menuImportCsv)
      {
         importCsv();
      }
      else if (itemId == Id.menuRestoreFile)
      {
         // Restore asks for confirmation with dialog 8 only when an import file exists; otherwise
         // the not-found dialog shows the data file path.
         if (dataStore.hasImportFile(this))
         {
            showDialog(8);
         }
         else
         {
            UiDialogs.showBackupNotFound(this, dataStore.getDataFilePath(this), null);
         }
      }
      else if (itemId == Id.menuSettings)
      {
         openSettings();
      }
      else if (itemId == Id.menuUnlock)
      {
         openUnlock();
      }
      else
      {
         // Items not matched above are left to the parent's handling.
         result = super.onOptionsItemSelected(item);
      }
      return result;
   }

   private void openUnlock()
   {
      // The unlock screen opens only when ensureDataFile returns true.
      if (dataStore.ensureDataFile(this))
      {
         Intent intent = new Intent(this, UnlockActivity.class);
         startActivityForResult(intent, 0);
      }
   }

   private void openSettings()
   {
      Intent intent = new Intent(this, SettingsActivity.class);
      startActivity(intent);
   }

   private void changePassword()
   {
      dataStore.startNewDataSetup(this);
   }

   final void backupData()
   {
      // On success the dialog shows the data file path and file name with a reminder to save it to
      // a PC. On failure it reports the same path.
      boolean success = dataStore.exportData(this);
      String path = dataStore.getDataFilePath(this);
      if (success)
      {
         showSavedDialog(path, StringResources.lbl_data_saved_to, SessionManager.getInstance().getDataFileName());
      }
      else
      {
         UiDialogs.showAccessFailed(this, StringResources.lbl_data_backup_failed, path, null);
      }
   }

   final void showImportResult()
   {
      // The result dialog is shown and the screen redrawn whether or not the import succeeded.
      boolean success = dataStore.importDataFile(this);
      String path = dataStore.getDataFilePath(this);
      UiDialogs.showRestoreResult(this, success, path, null);
      refreshHome();
   }

   final void exportCsv()
   {
      boolean success = dataStore.backupData(this);
      // A slash is appended to the export directory, and the success dialog gives the file type as
      // CSV.
      String path = dataStore.getExportPath(this) + "/";

      if (success)
      {
         showSavedDialog(path, StringResources.lbl_data_exported_to, "CSV");
      }
      else
      {
         UiDialogs.showAccessFailed(this, StringResources.lbl_data_export_failed, path, null);
      }
   }

   protected void importCsv()
   {
      // Import options are offered only when isBillingAvailable is true; otherwise the billing
      // flow starts instead.
      if (dataStore.isBillingAvailable())
      {
         new CsvImporter(dataStore).
         showImportOptions(this);
      }
      else
      {
         dataStore.startBillingFlow(this);
      }
   }

   private void showSavedDialog(String path, int successTextId, String fileType)
   {
      // For a path /exports/ and type CSV, the message is /exports/, a blank line, then the
      // save-to-PC text formatted with CSV.
      String message = path + "\n\n" + getString(StringResources.lbl_make_sure_to_save_to_pc, fileType);
      new AlertDialog.Builder(this).
      setTitle(successTextId).
      setMessage(message).
      setPositiveButton(StringResources.btn_ok, null).
      show();
   }

   private void showFavoritePicker(List<Category> categoryList)
   {
      // Names come in list order and the listener gets the same list, so a chosen index maps back
      // to its Category. The -1 means no row starts selected.
      String[] choices = Category.getNames(categoryList);
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setTitle(StringResources.lbl_choose_favorite_category);
      builder.setPositiveButton(null, null);
      builder.setSingleChoiceItems(choices, -1, new HomeAccountSelectListener(this, categoryList));
      builder.show();
   }

   protected void deleteDataFile()
   {
      // Passes false to deleteData, then redraws so the empty state shows.
      dataStore.deleteData(this, false);
      refreshHome();
   }

   protected void refreshHome()
   {
      // If the file exists but no password is set, the title says locked; if there is no file, it
      // says empty; a set password with a file adds no state text.
      boolean passwordSet = dataStore.isPasswordSet();
      boolean fileExists = dataStore.dataFileExists(this);

      Resources res = getResources();

      String stateInfo = "";
      if (!passwordSet && fileExists)
      {
         stateInfo = res.getString(StringResources.lbl_state_locked);
      }
      else if (!fileExists)
      {
         stateInfo = res.getString(StringResources.lbl_state_empty);
      }

      String title = res.getString(StringResources.title_home, stateInfo);

      this.titleText.setText(title);
      this.titleText.requestLayout();

      String favoriteCategoryName = "";
      int favoriteCategoryId = appPrefs.getFavoriteCategory();

      // The favorite name is looked up only when the password is set and a favorite is stored. A
      // 25-character name is cut to its first 20 characters plus ..., giving 23.
      if (passwordSet && favoriteCategoryId != -1)
      {
         List<Category> categoryList = dataStore.getVault().getCategories();
         favoriteCategoryName = Category.getById(favoriteCategoryId, categoryList).getName();
         if (favoriteCategoryName.length() > 20)
         {
            favoriteCategoryName = favoriteCategoryName.substring(0, 20) + "...";
         }
      }

      String buttonText = res.getString(StringResources.home_btn_favorite_category, favoriteCategoryName);
      favoriteButton.setText(buttonText);

      // The lock button's enabled state, icon and text color all follow the password state. When
      // set, the color comes from the themed attribute; otherwise it is the fixed disabled color.
      int lockDrawable = passwordSet ? Drawable.home_lock : Drawable.home_lock_disabled;
      int colorId = ThemeHelper.resolveColor(this, AttrResources.home_button_text);
      int textColor = getResources().getColor(passwordSet ? colorId : ColorResources.home_button_text_disabled);

      lockButton.setEnabled(passwordSet);
      lockButton.setCompoundDrawablesWithIntrinsicBounds(0, lockDrawable, 0, 0);
      lockButton.setTextColor(textColor);
   }

   @Override
   protected Dialog onCreateDialog(int id)
   {
      // Activity.showDialog caches each managed dialog by id, so this runs only the first time an
      // id is shown, and content such as the algorithm description is fixed then. For ids 2, 3 and
      // 6 a blocked state leaves dialog null, so nothing is shown.
      Resources res = getResources();
      Dialog dialog = null;
      switch (id)
      {
         case 2:
            if ( ! super.isDialogBlocked())
            {
               // The description is formatted from three localized labels: algorithm, key size and
               // bits.
               String algorithmInfo = dataStore.getAlgorithm().describe(
                  res.getString(StringResources.lbl_algorithm),
                  res.getString(StringResources.lbl_cipher_key_size),
                  res.getString(StringResources.lbl_bits));

               dialog = new AlertDialog.Builder(this).
                  setTitle(StringResources.lbl_menu_algorithm_info).
                  setMessage(algorithmInfo).
                  setPositiveButton(StringResources.btn_ok, null).
                  setCancelable(true).
                  create();
            }
            break;

         case 3:
            if ( ! super.isDialogBlocked())
            {
               dialog = new AlertDialog.Builder(this).
                  setTitle(StringResources.lbl_menu_backup_file).
                  setMessage(StringResources.lbl_confirm_backup_data_file).
                  setPositiveButton(StringResources.btn_yes, new HomeSyncClickListener(this)).
                  setNegativeButton(StringResources.btn_no, null).
                  setCancelable(true).
                  create();
            }
            break;

         case 4:
            dialog = new AlertDialog.Builder(this).
               setTitle(StringResources.lbl_menu_delete_file).
               setMessage(StringResources.lbl_confirm_delete_data_file).
               setPositiveButton(StringResources.btn_yes, new HomeDialogClickListener(this)).
               setNegativeButton(StringResources.btn_no, null).
               setCancelable(true).
               create();
            break;

         case 5:
            dialog = new AlertDialog.Builder(this).
               setTitle(StringResources.dialog_eula_title).
               setMessage(StringResources.dialog_eula).
               setPositiveButton(StringResources.btn_ok, null).
               setCancelable(true).
               create();
            break;

         case 6:
            if ( ! super.isDialogBlocked())
            {
               dialog = new AlertDialog.Builder(this).
                  setTitle(StringResources.lbl_menu_export_csv).
                  setMessage(StringResources.lbl_confirm_export_data_file).
                  setPositiveButton(StringResources.btn_yes, new HomeCloudClickListener(this)).
                  setNegativeButton(StringResources.btn_no, null).
                  setCancelable(true).
                  create();
            }
            break;

         // Id 7 is a second delete confirmation without a title; its Delete button goes to
         // HomeRefreshClickListener.
         case 7:
            dialog = new AlertDialog.Builder(this).
               setMessage(StringResources.lbl_menu_really_delete_file).
               setPositiveButton(StringResources.btn_delete, new HomeRefreshClickListener(this)).
               setNegativeButton(StringResources.btn_cancel, null).
               setCancelable(true).
               create();
            break;

         case 8:
            dialog = new AlertDialog.Builder(this).
               setTitle(StringResources.lbl_menu_restore_file).
               setMessage(StringResources.lbl_confirm_restore_data_file).
               setPositiveButton(StringResources.btn_yes, new HomeLogoutClickListener(this)).
               setNegativeButton(StringResources.btn_no, null).
               setCancelable(true).
               create();
            break;
      }
      return dialog;
   }
   /**
    * Cloud builds are recognized only by the package name prefix, which drives both isPromptDue
    * and the About dialog flags.
    */
   private boolean isCloudBuild()
   {
      return getPackageName().startsWith("org.elbetra.cloud");
   }

   /**
    * opposite of isCloudBuild()
    * @return true if it is not a cloud build
    */
   private boolean isNotCloudBuild()
   {
      return !isCloudBuild();
   }

}
