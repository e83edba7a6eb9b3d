package org.elbetra.billing;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import org.elbetra.crypto.KeyDerivation;
import org.elbetra.crypto.ObfuscatedPreferences;
import org.elbetra.data.Preferences;
import org.elbetra.data.settings.LockManager;
import org.elbetra.data.settings.SessionManager;
import org.elbetra.ui.UiDialogs;

/**
 * This class encapsulates the billing components of awallet. It is responsible for starting the background
 * service that handles the communication with the Google Play store, as well as communicating with the
 * lock manager. Moreover it provides a means to verify that a device is authorized to use awallet Pro.
 */
public class LicenseManager {

  private Context context;
  ObfuscatedPreferences preferences;
  private BillingService billingService;
  private BillingObserver billingObserver;
  private static LicenseManager instance;
  Activity activity;

  // salt for the obfuscation of the stored license state
  private static final byte[] obfuscationSalt = { 0, 0, 0, 0, 0,
    0, 0, 0, 0, 0,
    0, 0, 0, 0, 0,
    0, 0, 0, 0, 0 };

  public LicenseManager(Context context, SharedPreferences preferences) {
    // The most recently constructed manager replaces any earlier one in the static field.
    instance = this;
    this.context = context;
    // generate a key derivation which can be used for obfuscation
    String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    // The key inputs are the salt, the package name and the device's ANDROID_ID.
    KeyDerivation kd = new KeyDerivation(obfuscationSalt, context.getPackageName(), deviceId);

    // store the obfuscated preferences
    this.preferences = new ObfuscatedPreferences(preferences, kd);
    PurchaseParser.setPublicKey("YOUR_LICENSE_PUBLIC_KEY");
    this.billingObserver = new BillingObserver(this);
    this.billingService = new BillingService();
    billingService.attachContext(context);

    // This registers the observer that receives billing results.
    ResponseHandler.register(billingObserver);
  }

  public void showPurchaseDialog(Activity activity) {
    this.activity = activity;
    if (!isBillingSupported()) {
      UiDialogs.showBillingCannotConnect(activity);
    } else {
      UiDialogs.showUpgradeDialog(activity, new PurchaseDialogListener(this, activity));
    }
  }

  public boolean isBillingSupported() {
    return billingService.checkBillingSupported();
  }

  // helper method which flags if we can use awallet without purchase
  public boolean isLicensed() {
    // The stored value defaults to "false". parseBoolean treats anything other than "true"
    // (ignoring case) as false.
    String licensedTag = preferences.get("licensed", Boolean.FALSE.toString());
    boolean licensed = Boolean.parseBoolean(licensedTag);

    // When the local flag says licensed but the vault flag is null or false, a restore is
    // requested to bring them back in step. The method still returns the local value. This check
    // runs only while a password is set.
    if (licensed) {
      SessionManager sm = SessionManager.getInstance();
      if ((sm != null) && sm.isPasswordSet()) {
        Preferences wp = sm.getVault().getPreferences();
        Boolean licenseFlag = wp.getLicensed();
        if (licenseFlag == null || !licenseFlag.booleanValue()) {
          billingService.restoreTransactions();
        }
      }
    }

    return licensed;
  }

  public void setLicensed(boolean licensed) {
    String licensedTag = Boolean.toString(licensed);
    // The local value is always written first. The vault is only touched when it is available.
    preferences.put("licensed", licensedTag);

    SessionManager sm = SessionManager.getInstance();

    // if the stored flag differs from our local value, update and save it
    if ((sm != null) && sm.isPasswordSet() && !(Boolean.TRUE.equals(readLicenseFlag(sm)) == licensed)) {
      Preferences wp = sm.getVault().getPreferences();
      wp.setLicensed(licensed);
      sm.saveDataDefault(context);
    }
  }

  final boolean purchase(Activity activity) {
    // From here on the lock timeout is ignored; this method never turns that back on.
    LockManager.getInstance().setIgnoreTimeout(true);
    billingObserver.setActivity(activity);
    return billingService.requestPurchase("awallet");
  }

  final void verifyLicense() {

    SessionManager sm = SessionManager.getInstance();
    boolean initialized = Boolean.parseBoolean(preferences.get("initialized", Boolean.FALSE.toString()));
    String licensedString = preferences.get("licensed", null);

    boolean restoreNeeded = !(initialized && (licensedString != null));
    if (!restoreNeeded) {
      boolean licensed = Boolean.parseBoolean(licensedString);
      // A restore is requested only when the local value is licensed and the vault flag is not
      // TRUE.
      if (licensed && (sm != null) && sm.isPasswordSet()) {
        Boolean licenseFlag = readLicenseFlag(sm);
        if (!Boolean.TRUE.equals(licenseFlag)) {
          billingService.restoreTransactions();
        }
      }
    } else {
      // otherwise we request transactions
      billingService.restoreTransactions();
    }
  }

  /**
   * This may return null when the vault has no flag; callers treat null as not licensed.
   */
  private Boolean readLicenseFlag(SessionManager sm) {
    Preferences wp = sm.getVault().getPreferences();
    return wp.getLicensed();
  }

}
