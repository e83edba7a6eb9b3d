/*
 * Tests CloudSynchronizer, DataSynchronizationService and the cloud screens under Robolectric,
 * with the cloud.stub.dir property sending the providers' files into a temporary folder. Each sync
 * test creates a vault with SessionWiringTest.createVault and links a provider through signIn. It
 * then calls CloudSynchronizer directly and compares the local data.crypt bytes with the
 * provider's copy. The screen tests click through the activities and take the activity and service
 * intents off the shadow application. They run the service with runService, which sends its status
 * broadcasts to each open screen's receivers using the screen recorded by start. tearDown locks
 * the session, disables the sync service and clears the property, because the singletons live on
 * between tests.
 */
package org.elbetra.data.cloud;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;

import com.dropbox.client2.android.AuthActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.elbetra.data.Category;
import org.elbetra.data.Data;
import org.elbetra.data.cipher.CipherSpec;
import org.elbetra.data.settings.DataStore;
import org.elbetra.data.settings.SessionManager;
import org.elbetra.data.settings.SessionWiringTest;
import org.elbetra.resource.StringResources;
import org.elbetra.resource.ViewIds;
import org.elbetra.ui.ActivityNavigator;
import org.elbetra.ui.ChooseAlgorithmBeginActivity;
import org.elbetra.ui.ChooseCloudActivity;
import org.elbetra.ui.CloudAuthenticationActivity;
import org.elbetra.ui.HomeActivityCloud;
import org.elbetra.ui.InitializeDataActivity;
import org.elbetra.ui.InitializeWelcomeActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

/**
 * The cloud jobs on the folder-backed stand-ins of Dropbox and Google Drive. The licence server's
 * stand-in always refuses, so transfers are driven behind that check through CloudSynchronizer,
 * and every operation through DataSynchronizationService ends NOT_LICENSED.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudSyncTest {

	private static final String PASSWORD = "secret-1234";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private Application app;
	private File cloudDir;
	/**
	 * Both are singletons, shared by all tests, so tearDown resets their state.
	 */
	private final CloudSynchronizer sync = CloudSynchronizer.getInstance();
	private final SessionManager session = SessionManager.getInstance();
	/**
	 * Maps each receiver that a screen registered during start to that screen, keeping insertion
	 * order for runService.
	 */
	private final Map<ShadowApplication.Wrapper, Activity> screenReceivers =
			new LinkedHashMap<ShadowApplication.Wrapper, Activity>();

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		cloudDir = folder.newFolder("cloud");
		// The providers write under this folder, one subfolder per provider id, as the checks on
		// dropbox/data.crypt show.
		System.setProperty("cloud.stub.dir", cloudDir.getPath());
	}

	@After
	public void tearDown() {
		// Locks the session for the next test; tests that unlock or create a vault leave it open.
		session.lock(app, false);
		DataSynchronizationService.setEnabled(false, null);
		System.clearProperty("cloud.stub.dir");
	}

	@Test
	public void dropboxUploadThenDownload() throws Exception {
		uploadThenDownload("dropbox");
	}

	@Test
	public void googleDriveUploadThenDownload() throws Exception {
		uploadThenDownload("google_drive");
	}

	private void uploadThenDownload(String providerId) throws Exception {
		SessionWiringTest.createVault(app, PASSWORD, CipherSpec.getDefault());
		CloudProvider provider = signIn(providerId);
		byte[] local = localBytes();

		// Upload sends the encrypted file unchanged, so the cloud copy matches the local bytes
		// exactly.
		assertEquals(SyncResult.UPLOADED, sync.upload(app));
		assertArrayEquals(local, cloudBytes(provider));

		// Removes the local file, so the download below must restore it from the cloud.
		SessionManager.getInstance().deleteData(app, false);
		assertFalse(SessionManager.getInstance().dataFileExists(app));
		assertEquals(SyncResult.DOWNLOADED, sync.download(app));
		assertArrayEquals(local, localBytes());
		// Unlocking with the password shows that the downloaded file is a usable vault, not just
		// equal bytes.
		assertTrue(SessionManager.getInstance().unlock(app, PASSWORD));
		// After the download both sides are the same as the last sync, so nothing moves.
		assertEquals(SyncResult.NONE, sync.synchronize(app));
	}

	@Test
	public void aChangeOnOneSideSyncsThatWay() throws Exception {
		SessionWiringTest.createVault(app, PASSWORD, CipherSpec.getDefault());
		CloudProvider provider = signIn("google_drive");
		assertEquals(SyncResult.UPLOADED, sync.synchronize(app));
		// A second sync with no change on either side gives NONE.
		assertEquals(SyncResult.NONE, sync.synchronize(app));

		addCategory("Travel");
		assertEquals(SyncResult.UPLOADED, sync.synchronize(app));
		assertArrayEquals(localBytes(), cloudBytes(provider));

		byte[] synced = localBytes();
		// Saves Boats locally to get another device's file; writing the synced bytes back locally
		// afterwards means only the cloud differs from the last sync.
		byte[] otherDevice = addCategory("Boats");
		// Replaces the existing cloud file, given by getFile, with the other device's bytes.
		provider.uploadFile("data.crypt", "", otherDevice, provider.getFile("data.crypt"));
		DataStore.getInstance().writeBytes(app, "data.crypt", synced);

		assertEquals(SyncResult.DOWNLOADED, sync.synchronize(app));
		assertArrayEquals(otherDevice, localBytes());
		// Synchronize also reloads the session's vault, since Boats is found in getVault().
		assertNotNull(Category.findByName("Boats", SessionManager.getInstance().getVault().getCategories()));
	}

	@Test
	public void changesOnBothSidesConflictAndTheDialogChoiceResolvesIt() throws Exception {
		SessionWiringTest.createVault(app, PASSWORD, CipherSpec.getDefault());
		CloudProvider provider = signIn("dropbox");
		assertEquals(SyncResult.UPLOADED, sync.synchronize(app));
		byte[] otherDevice = addCategory("Boats");
		provider.uploadFile("data.crypt", "", otherDevice, provider.getFile("data.crypt"));
		// The local file also holds Boats, because addCategory builds on the session vault, but it
		// still differs from both the last synced file and the cloud copy.
		byte[] local = addCategory("Travel");

		// A conflict moves nothing: the local and cloud files keep their own changes, as the next
		// two checks show.
		assertEquals(SyncResult.CONFLICT, sync.synchronize(app));
		assertArrayEquals(local, localBytes());
		assertArrayEquals(otherDevice, cloudBytes(provider));

		// The service records the conflict; the next screen offers the dialog.
		CloudSettings.getInstance().setConflict(new Date());
		start(HomeActivityCloud.class, null);
		Dialog dialog = conflictDialog();
		// Choosing keepCloud and confirming starts the service with a DOWNLOAD intent, which is
		// checked right after.
		dialog.findViewById(ViewIds.keepCloud).performClick();
		((android.app.AlertDialog) dialog).getButton(Dialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		nextServiceIntent(SyncOperation.DOWNLOAD);

		// The download is run directly, because through the service it would stop at the licence
		// check.
		assertEquals(SyncResult.DOWNLOADED, sync.download(app));
		assertArrayEquals(otherDevice, localBytes());
		assertEquals(SyncResult.NONE, sync.synchronize(app));
	}

	@Test
	public void firstStartReachesChooseCloudAndItsUploadStopsAtTheLicenceCheck() throws Exception {
		// With no vault yet, the home screen sends the user to the welcome screen, which
		// nextActivity finds.
		start(HomeActivityCloud.class, null);
		InitializeWelcomeActivity welcome = start(InitializeWelcomeActivity.class, nextActivity(InitializeWelcomeActivity.class)).get();
		// Takes the first Button of the welcome screen's content, found depth first.
		first(welcome.findViewById(android.R.id.content), Button.class).performClick();
		InitializeDataActivity init = start(InitializeDataActivity.class, nextActivity(InitializeDataActivity.class)).get();
		// The first RadioButton on the data screen leads on to the algorithm choice.
		first(init.findViewById(android.R.id.content), RadioButton.class).performClick();
		nextActivity(ChooseAlgorithmBeginActivity.class);

		// The set-up screens (another issue) end by saving the vault and starting the cloud choice.
		SessionWiringTest.createVault(app, PASSWORD, CipherSpec.getDefault());
		// launchStart from the data screen starts ChooseCloudActivity with an UPLOAD operation.
		ActivityNavigator.getInstance().launchStart(init);
		Intent chooseIntent = nextActivity(ChooseCloudActivity.class);
		assertEquals(SyncOperation.UPLOAD, SyncOperation.fromIntent(chooseIntent, null));
		ChooseCloudActivity choose = start(ChooseCloudActivity.class, chooseIntent).get();
		choose.findViewById(ViewIds.radio_cloud_dropbox).performClick();
		choose.findViewById(ViewIds.button_ok).performClick();

		ShadowActivity.IntentForResult auth = shadowOf(choose).getNextStartedActivityForResult();
		assertEquals(CloudAuthenticationActivity.class.getName(), auth.intent.getComponent().getClassName());
		ActivityController<CloudAuthenticationActivity> authController =
				start(CloudAuthenticationActivity.class, auth.intent);
		nextActivity(AuthActivity.class);
		// Pausing and resuming stands for the return from Dropbox's sign-in screen, after which
		// the activity finishes with RESULT_OK.
		authController.pause().resume(); // back from the sign-in
		assertEquals(Activity.RESULT_OK, shadowOf(authController.get()).getResultCode());
		// Handing the result back to the choice screen links the provider and starts the upload
		// service.
		shadowOf(choose).receiveResult(auth.intent, Activity.RESULT_OK, null);
		CloudProvider linked = CloudSettings.getInstance().getProvider();
		assertEquals("dropbox", linked.getId());
		assertTrue(linked.isAvailable());
		assertTrue(new DropboxCloud(app).isAvailable()); // the stored sign-in is read back

		// The upload ends NOT_LICENSED: no file appears in the Dropbox folder, a notification is
		// posted, and the home screen is started.
		assertEquals(SyncResult.NOT_LICENSED, runService(nextServiceIntent(SyncOperation.UPLOAD)));
		assertFalse(new File(cloudDir, "dropbox/data.crypt").exists());
		assertNotNull(notification(StringResources.lbl_notification_not_licensed));
		nextActivity(HomeActivityCloud.class);
	}

	@Test
	public void importFromTheFreeAppRunsAfterItsWaitButNotOnceTheScreenIsGone() throws Exception {
		PackageInfo free = new PackageInfo();
		free.packageName = "org.elbetra.free";
		free.versionCode = 79;
		// Installs a package under the free app's name and version code, so its import option can
		// run.
		shadowOf(app.getPackageManager()).installPackage(free);
		ActivityController<InitializeDataActivity> init = start(InitializeDataActivity.class, null);
		init.get().findViewById(ViewIds.import_awallet_free).performClick();
		Dialog waiting = ShadowDialog.getLatestDialog();
		// Moves the looper clock past the delay, so the delayed import runs and swaps the waiting
		// dialog for its answer.
		shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
		// the free app left no backup here, so the import answers that none was found
		assertFalse(waiting.isShowing());
		assertNotSame(waiting, ShadowDialog.getLatestDialog());

		init = start(InitializeDataActivity.class, null);
		init.get().findViewById(ViewIds.import_awallet_free).performClick();
		waiting = ShadowDialog.getLatestDialog();
		// The screen is destroyed before the delay ends; afterwards the latest dialog is still the
		// waiting one, so the import did not run.
		init.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
		assertSame(waiting, ShadowDialog.getLatestDialog());
	}

	@Test
	public void syncFromHomeEndsNotLicensed() throws Exception {
		SessionWiringTest.createVault(app, PASSWORD, CipherSpec.getDefault());
		signIn("dropbox");
		HomeActivityCloud home = start(HomeActivityCloud.class, null).get();
		// The service refuses a sync that starts within 1.5 s of the last one.
		Thread.sleep(1500);
		// Clears earlier starts, so nextServiceIntent finds the menu's SYNCHRONIZE start.
		shadowOf(app).clearStartedServices();
		shadowOf(home).clickMenuItem(ViewIds.menuCloudRefresh);

		assertEquals(SyncResult.NOT_LICENSED, runService(nextServiceIntent(SyncOperation.SYNCHRONIZE)));
		assertNotNull(notification(StringResources.lbl_notification_not_licensed));
		assertFalse(new File(cloudDir, "dropbox/data.crypt").exists());
	}

	/** Saves the vault with one more category and returns the new file. */
	private byte[] addCategory(String name) throws Exception {
		Data data = SessionManager.getInstance().getVault();
		// Changes the session's vault in place, so successive calls add up; Travel after Boats
		// leaves both in the file.
		data.getCategories().add(new Category(name, data.nextId(), ""));
		SessionManager.getInstance().saveDataDefault(app);
		return localBytes();
	}

	/** Signs in through CloudAuthenticationActivity, then links the provider as ChooseCloud does. */
	private CloudProvider signIn(String providerId) {
		// Selects the provider before sign-in; it is linked only after sign-in succeeds.
		CloudProvider provider = CloudSettings.getInstance().selectProvider(app, providerId);
		Intent intent = new Intent(app, CloudAuthenticationActivity.class).putExtra("cloud_provider", providerId);
		ActivityController<CloudAuthenticationActivity> controller =
				start(CloudAuthenticationActivity.class, intent);
		ShadowActivity shadow = shadowOf(controller.get());
		// Dropbox opens its sign-in screen, Google Drive the account chooser
		ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
		if ("dropbox".equals(providerId)) {
			assertEquals(AuthActivity.class.getName(), started.intent.getComponent().getClassName());
			// Dropbox signs in on return to the activity, so pause and resume complete it.
			controller.pause().resume();
		} else {
			// Google Drive signs in with the account name the chooser returns.
			Intent account = new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "user@example.com");
			shadow.receiveResult(started.intent, Activity.RESULT_OK, account);
		}
		assertEquals(Activity.RESULT_OK, shadow.getResultCode());
		assertTrue(provider.isAvailable());
		// Links the provider as the cloud choice screen does once sign-in has succeeded.
		CloudSettings.getInstance().setProvider(provider);
		return provider;
	}

	/** Builds and starts a screen, noting the receivers it registers. */
	private <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
		// The receivers registered during setup are those at index before and beyond; for example,
		// with 3 before and 5 after, indices 3 and 4 are mapped to this screen.
		int before = shadowOf(app).getRegisteredReceivers().size();
		ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
		List<ShadowApplication.Wrapper> receivers = shadowOf(app).getRegisteredReceivers();
		for (int i = before; i < receivers.size(); i++) {
			screenReceivers.put(receivers.get(i), controller.get());
		}
		return controller;
	}

	private byte[] localBytes() throws Exception {
		return DataStore.getInstance().readBytes(app, "data.crypt");
	}

	private byte[] cloudBytes(CloudProvider provider) throws Exception {
		return provider.downloadFile("data.crypt", provider.getFile("data.crypt"));
	}

	/** The next activity started of that type. */
	private Intent nextActivity(Class<?> type) {
		Intent intent;
		// Drains the started-activity queue up to the match; the intents skipped on the way are
		// gone for later calls.
		while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
			if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
				return intent;
			}
		}
		throw new AssertionError(type.getSimpleName() + " not started");
	}

	private Intent nextServiceIntent(SyncOperation operation) {
		Intent intent;
		while ((intent = shadowOf(app).getNextStartedService()) != null) {
			// Operations are compared through SyncOperation.fromIntent, with null as its second
			// argument.
			if (operation == SyncOperation.fromIntent(intent, null)) {
				return intent;
			}
		}
		throw new AssertionError(operation + " not started");
	}

	/**
	 * Runs the service on the intent and returns the result it broadcasts. Android hands a
	 * receiver that a screen registered the screen itself as context (the cloud receivers cast it
	 * to Activity and start screens from it); Robolectric hands it the sender's context. So the
	 * open screens' receivers are taken off and given the service's broadcasts here, each with its
	 * screen.
	 */
	private SyncResult runService(Intent intent) {
		Map<ShadowApplication.Wrapper, Activity> screens = new LinkedHashMap<ShadowApplication.Wrapper, Activity>();
		for (Map.Entry<ShadowApplication.Wrapper, Activity> entry : screenReceivers.entrySet()) {
			// Only the receivers of screens that are not finishing and are still registered are
			// moved, so a closed screen gets no broadcasts.
			if (!entry.getValue().isFinishing() && shadowOf(app).getRegisteredReceivers().contains(entry.getKey())) {
				screens.put(entry.getKey(), entry.getValue());
				// Unregistered, so the service's broadcasts reach these receivers only through the
				// redelivery below, with their screen as context.
				app.unregisterReceiver(entry.getKey().broadcastReceiver);
			}
		}
		final List<Intent> statuses = new ArrayList<Intent>();
		app.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent status) {
				statuses.add(status);
			}
		}, DataSynchronizationService.statusFilter);
		// The service is created, and onHandleIntent then runs on the test thread, so all its
		// broadcasts are queued when it returns.
		DataSynchronizationService service = Robolectric.buildService(DataSynchronizationService.class, intent).create().get();
		service.onHandleIntent(intent);
		// Delivers the queued status broadcasts to the collecting receiver.
		shadowOf(Looper.getMainLooper()).idle();
		for (Intent status : statuses) {
			for (Map.Entry<ShadowApplication.Wrapper, Activity> screen : screens.entrySet()) {
				// Each status goes to every moved receiver in registration order, with the screen
				// that registered it as context.
				screen.getKey().broadcastReceiver.onReceive(screen.getValue(), status);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
		// The service must send exactly two statuses, and the result is read from the second one's
		// "cloud result" extra.
		assertEquals(2, statuses.size());
		return (SyncResult) statuses.get(1).getSerializableExtra("cloud result");
	}

	private android.app.Notification notification(int id) {
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		return shadowOf(manager).getNotification(id);
	}

	private Dialog conflictDialog() {
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			// Picks the showing dialog that contains the keepCloud choice, whatever other dialogs
			// were shown before it.
			if (dialog.isShowing() && dialog.findViewById(ViewIds.keepCloud) != null) {
				return dialog;
			}
		}
		throw new AssertionError("no conflict dialog shown");
	}

	/**
	 * Searches depth first, checking a view before its children, and returns null when nothing in
	 * the tree has that type.
	 */
	private static <T extends View> T first(View view, Class<T> type) {
		if (type.isInstance(view)) {
			return type.cast(view);
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				T found = first(group.getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
