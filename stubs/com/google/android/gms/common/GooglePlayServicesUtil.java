// Stand-in for Google Play services: the availability check as ChooseCloudActivity calls it,
// answered by the same stand-in as d: always available.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

public class GooglePlayServicesUtil {

	public static int isGooglePlayServicesAvailable(Context context) {
		return d.a(context);
	}

	public static Dialog getErrorDialog(int result, Activity activity, int requestCode) {
		return d.a(result, activity, requestCode);
	}
}
