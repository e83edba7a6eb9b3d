// Stand-in for the Google API client library: the Android account credential. Sign-in is not
// rebuilt: a() is the system's account chooser intent, whose result carries
// AccountManager.KEY_ACCOUNT_NAME; a(String) selects that account. Requests are refused (e) while
// no account is selected.
package com.google.api.client.googleapis.b.a.b.a;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;

import java.util.List;

public class a {

	private String accountName;

	private a() {
	}

	/** A credential for the scopes, with no account selected. */
	public static a a(Context context, List<String> scopes) {
		return new a();
	}

	public a a(String accountName) {
		this.accountName = accountName;
		return this;
	}

	/** The account chooser. */
	public Intent a() {
		Account selected = accountName != null ? new Account(accountName, "com.google") : null;
		return AccountManager.newChooseAccountIntent(selected, null, new String[] { "com.google" }, null, null, null,
				null);
	}

	/** The selected account, null when none is. */
	public String getSelectedAccountName() {
		return accountName;
	}
}
