/*
 * Robolectric tests for the home screen's menu jobs and its favourite button. setUp mounts
 * external storage and saves a vault with SessionWiringTest.createVault, and tearDown locks the
 * session afterwards. The menu and press helpers click an item or button, run the main looper, and
 * return the newest AlertDialog, so chained dialogs can be followed. Backup and export read the
 * target path from the first line of the result dialog. The tests compare what they find there
 * with the internal data file or the category list.
 */
package org.elbetra.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.elbetra.R;
import org.elbetra.data.Category;
import org.elbetra.data.cipher.Algorithm;
import org.elbetra.data.cipher.CipherSpec;
import org.elbetra.data.settings.AppPreferences;
import org.elbetra.data.settings.SessionManager;
import org.elbetra.data.settings.SessionWiringTest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** The home screen's menu jobs and favourite button on a vault made through SessionManager. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	/**
	 * One password for every vault created here, so unlock and restore can open what setUp saved.
	 */
	static final String PASSWORD = "secret1";

	private final Application app = RuntimeEnvironment.getApplication();
	private final SessionManager session = SessionManager.getInstance();
	private HomeActivity home;

	static void createVault(Context app, CipherSpec spec) throws Exception {
		SessionWiringTest.createVault(app, PASSWORD, spec);
	}

	static void idle() {
		// Runs the tasks queued on the main looper, so dialogs and started activities exist before
		// the test inspects them.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Before
	public void setUp() throws Exception {
		// External storage is reported as mounted, so backup and export have a place to write.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		createVault(app, CipherSpec.getDefault());
	}

	@After
	public void tearDown() {
		session.lock(app, false);
	}

	private void openHome() {
		home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		idle();
	}

	/** Picks the menu item and returns the dialog that shows then. */
	private AlertDialog menu(int itemId) {
		// Fails if the home screen did not handle the menu item.
		assertTrue(shadowOf(home).clickMenuItem(itemId));
		idle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Presses a dialog button and returns the dialog that shows then. */
	private static AlertDialog press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		idle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static String message(AlertDialog dialog) {
		return shadowOf(dialog).getMessage().toString();
	}

	private File internalFile() {
		return new File(app.getFilesDir(), session.getDataFileName());
	}

	/** Backs up through the menu and returns the file the dialog names. */
	private File backup() {
		AlertDialog saved = press(menu(R.id.menuBackupFile), DialogInterface.BUTTON_POSITIVE);
		assertEquals(app.getString(R.string.lbl_data_saved_to), shadowOf(saved).getTitle().toString());
		String text = message(saved);
		// The message's first line is the path, for example "/sd/data.crypt\n…" gives
		// /sd/data.crypt. A message without a newline would make substring throw.
		return new File(text.substring(0, text.indexOf('\n')));
	}

	@Test
	public void backupWritesTheDataFileWhereTheDialogSays() throws Exception {
		openHome();
		File backup = backup();

		assertEquals("data.crypt", backup.getName());
		// The backup must be byte for byte the internal data file.
		assertArrayEquals(FileUtils.readFileToByteArray(internalFile()), FileUtils.readFileToByteArray(backup));
	}

	@Test
	public void restoreBringsTheBackupBack() throws Exception {
		openHome();
		File backup = backup();
		List<String> names = names(session.getVault().getCategories());
		// Deleting the internal file leaves the backup as the only copy, so a later unlock can
		// succeed only through the restore.
		session.deleteData(app, false);
		assertFalse(internalFile().exists());

		AlertDialog restored = press(menu(R.id.menuRestoreFile), DialogInterface.BUTTON_POSITIVE);

		assertEquals(app.getString(R.string.lbl_data_restored_from), shadowOf(restored).getTitle().toString());
		// The restore message is the full path alone, unlike the backup message with its extra
		// lines.
		assertEquals(backup.getAbsolutePath(), message(restored));
		assertTrue(session.unlock(app, PASSWORD));
		assertEquals(names, names(session.getVault().getCategories()));
	}

	@Test
	public void exportCsvWritesOneFilePerCategory() throws Exception {
		openHome();
		AlertDialog exported = press(menu(R.id.menuExportCsv), DialogInterface.BUTTON_POSITIVE);

		assertEquals(app.getString(R.string.lbl_data_exported_to), shadowOf(exported).getTitle().toString());
		String text = message(exported);
		File dir = new File(text.substring(0, text.indexOf('\n')));
		assertEquals("csv", dir.getName());
		String[] files = dir.list();
		// One file per category: the listed count must equal the number of categories, and each
		// name ends in .csv.
		assertEquals(session.getVault().getCategories().size(), files.length);
		for (String file : files) {
			assertTrue(file, file.endsWith(".csv"));
		}
	}

	@Test
	public void deleteAsksTwiceThenRemovesTheFile() {
		openHome();
		AlertDialog first = menu(R.id.menuDeleteFile);
		// The first yes only opens a second, separate confirmation; the file stays until the
		// second yes.
		AlertDialog second = press(first, DialogInterface.BUTTON_POSITIVE);

		assertNotSame(first, second);
		assertTrue("still there after the first yes", internalFile().exists());
		press(second, DialogInterface.BUTTON_POSITIVE);

		assertFalse(internalFile().exists());
		assertFalse(session.dataFileExists(app));
		// Deleting also clears the password, so the session ends locked with no data file.
		assertFalse(session.isPasswordSet());
	}

	@Test
	public void algorithmInfoNamesTheVaultsSpec() throws Exception {
		CipherSpec spec = null;
		// Takes the first available spec whose algorithm is not AES, so the dialog cannot pass by
		// showing the default.
		for (CipherSpec available : session.getPassword().getAvailableAlgorithms()) {
			if (available.getAlgorithm() != Algorithm.AES) {
				spec = available;
				break;
			}
		}
		// Saves over setUp's vault with that spec before the home screen opens.
		createVault(app, spec);
		openHome();

		AlertDialog info = menu(R.id.menuAlgorithmInfo);

		// The message must equal the spec's own description, built with the same three labels.
		assertEquals(spec.describe(app.getString(R.string.lbl_algorithm), app.getString(R.string.lbl_cipher_key_size),
				app.getString(R.string.lbl_bits)), message(info));
	}

	@Test
	public void favouritePickerStoresTheChoiceAndOpensIt() {
		List<Category> categories = session.getVault().getCategories();
		assertTrue(categories.size() > 1);
		// -1 means no favourite yet, so the home button offers the picker.
		assertEquals(-1, AppPreferences.getInstance().getFavoriteCategory());
		openHome();

		home.findViewById(R.id.btnHome).performClick();
		idle();
		// Item 1 of the picker is categories.get(1). Its id is then both stored as the favourite
		// and sent as the categoryId extra.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		idle();

		int chosen = categories.get(1).getId();
		assertEquals(chosen, AppPreferences.getInstance().getFavoriteCategory());
		Intent opened = shadowOf(home).getNextStartedActivity();
		assertEquals(EntriesActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals(chosen, opened.getIntExtra("categoryId", -1));
	}

	static List<String> names(List<Category> categories) {
		// The name array becomes a list, so assertEquals compares the names one by one and in
		// order.
		return java.util.Arrays.asList(Category.getNames(categories));
	}
}
