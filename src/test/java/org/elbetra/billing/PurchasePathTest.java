/*
 * Drives LicenseManager and BillingService under Robolectric over a HomeActivity that is built
 * fresh for each test. Each test first decides what the billing bind finds, then creates the
 * LicenseManager on the app preferences. It then opens the purchase dialog or hands BillingService
 * an intent directly, idles the main looper, and checks the latest AlertDialog's title and that
 * isLicensed stays false. BillingService keeps its market binding and request queues in static
 * fields, so tearDown clears them after every test.
 */
package org.elbetra.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.android.vending.billing.StoreStandIn;

import org.elbetra.R;
import org.elbetra.data.settings.AppPreferences;
import org.elbetra.data.settings.LockManager;
import org.elbetra.ui.HomeActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The in-app purchase path as SessionManager.createBilling builds it, shown over the home screen,
 * with no store or with the store stand-in, which answers unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchasePathTest {

	/**
	 * The bind action that bindStore registers an answer for and that noStoreToBind declares
	 * unbindable.
	 */
	private static final String BIND = "com.android.vending.billing.MarketBillingService.BIND";

	private final Application app = RuntimeEnvironment.getApplication();
	private HomeActivity home;
	/**
	 * Stays null until startLicenseManager runs, which each test does only after setting up the
	 * bind answer.
	 */
	private LicenseManager licenseManager;

	@Before
	public void setUp() {
		// setup() runs create, start and resume, so the home screen can host the dialogs the
		// purchase path shows.
		home = Robolectric.buildActivity(HomeActivity.class).setup().get();
	}

	@After
	public void tearDown() {
		// the service's binding and queues are static: no test leaves its store behind
		BillingService.marketService = null;
		BillingService.pendingRequests.clear();
		BillingService.requestsById.clear();
		// Restores the lock timeout, so no test's setting carries into the next.
		LockManager.getInstance().setIgnoreTimeout(false);
	}

	private void startLicenseManager() {
		licenseManager = new LicenseManager(app, AppPreferences.getInstance().getPreferences());
	}

	private static AlertDialog shownDialog() {
		// Runs the main-looper tasks posted so far, such as a dialog shown from a billing
		// callback, so the latest dialog is the one that path ended on.
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private void assertTitle(int titleId, AlertDialog dialog) {
		// Compares the resolved string, not the id, with the title text the shadow recorded.
		assertEquals(app.getString(titleId), shadowOf(dialog).getTitle().toString());
	}

	@Test
	public void noStoreToBindShowsCannotConnect() {
		// With no service answering BIND, the bind fails and the path goes straight to the
		// cannot-connect dialog.
		shadowOf(app).declareActionUnbindable(BIND);
		startLicenseManager();

		licenseManager.showPurchaseDialog(home);

		assertTitle(R.string.dialog_title_billing_cannot_connect_title, shownDialog());
		assertFalse(licenseManager.isLicensed());
	}

	/** The store stand-in answers the service's bind. */
	private void bindStore() {
		// The intent names the store package, and the shadow matches it against this exact intent
		// when the service binds.
		Intent bind = new Intent(BIND).setPackage("com.android.vending");
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
				new ComponentName("com.android.vending", "StoreStandIn"), new StoreStandIn());
	}

	@Test
	public void unpaidStoreShowsCannotConnectAndBuysNothing() {
		bindStore();
		startLicenseManager();

		// the check waits for the bind, so the upgrade offer shows first
		licenseManager.showPurchaseDialog(home);
		// Read before idling: the upgrade offer is shown on the call itself, while the
		// cannot-connect dialog only appears once looper tasks run.
		AlertDialog upgrade = ShadowAlertDialog.getLatestAlertDialog();
		assertTitle(R.string.dialog_title_upgrade_awallet, upgrade);

		assertTitle(R.string.dialog_title_billing_cannot_connect_title, shownDialog());

		// Pressing the offer's positive button still licenses nothing, because the store answers
		// unpaid.
		upgrade.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shownDialog();
		assertFalse(licenseManager.isLicensed());
	}

	@Test
	public void storeNotificationReachesTheServiceThroughTheReceiver() {
		// Clears earlier service starts, so the next started service can only come from this
		// broadcast.
		shadowOf(app).clearStartedServices();
		app.sendBroadcast(new Intent("com.android.vending.billing.IN_APP_NOTIFY").putExtra("notification_id", "n1"));
		shadowOf(Looper.getMainLooper()).idle();

		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(BillingService.class.getName(), started.getComponent().getClassName());
		// The receiver hands the notification on to BillingService as a GET_PURCHASE_INFORMATION
		// start, keeping the notification_id extra.
		assertEquals("org.elbetra.pro.GET_PURCHASE_INFORMATION", started.getAction());
		assertEquals("n1", started.getStringExtra("notification_id"));
	}

	@Test
	public void purchaseWhoseSignatureDoesNotVerifyLicensesNothing() {
		bindStore();
		startLicenseManager();
		BillingService service = new BillingService();
		// Built with new rather than through Robolectric, so the context is attached by hand
		// before handleIntent.
		service.attachContext(app);
		// The payload carries a nonce from PurchaseParser.generateNonce and one purchased order,
		// but the signature sent with it does not verify.
		String signedData = "{\"nonce\":" + PurchaseParser.generateNonce() + ",\"orders\":[{\"notificationId\":\"n1\","
				+ "\"orderId\":\"o1\",\"packageName\":\"org.elbetra.cloud\",\"productId\":\"awallet\","
				+ "\"purchaseTime\":1,\"purchaseState\":0}]}";

		// Passes start id 1 as the service's start would.
		service.handleIntent(new Intent("com.android.vending.billing.PURCHASE_STATE_CHANGED")
				.putExtra("inapp_signed_data", signedData).putExtra("inapp_signature", "c2lnbmVk"), 1);
		shownDialog();

		assertFalse(licenseManager.isLicensed());
	}
}
