// Stand-in for Google Play services: the availability check. Play services are not rebuilt;
// they are always reported available.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public class GooglePlayServicesUtil {

	/** The availability of Play services: always ConnectionResult.SUCCESS. */
	public static int isGooglePlayServicesAvailable(Context context) {
		return ConnectionResult.SUCCESS;
	}

	/** Whether the result means Play services can't be used as they are. */
	public static boolean isUserRecoverableError(int result) {
		return result != ConnectionResult.SUCCESS;
	}

	/** A dialog that tells of the result. */
	public static Dialog getErrorDialog(int result, Activity activity, int requestCode) {
		return new AlertDialog.Builder(activity).setMessage("Google Play services are not available (" + result + ").")
				.create();
	}
}
