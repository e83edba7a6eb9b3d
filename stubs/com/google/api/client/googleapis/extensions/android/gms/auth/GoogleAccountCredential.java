// Stand-in for the Google API client library: the Android account credential. Sign-in is not
// rebuilt: newChooseAccountIntent() is the system's account chooser intent, whose result carries
// AccountManager.KEY_ACCOUNT_NAME; setSelectedAccountName selects that account. Requests are
// refused (UserRecoverableAuthIOException) while no account is selected.
package com.google.api.client.googleapis.extensions.android.gms.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;

import java.util.Collection;

public class GoogleAccountCredential {

	private String accountName;

	private GoogleAccountCredential() {
	}

	/** A credential for the scopes, with no account selected. */
	public static GoogleAccountCredential usingOAuth2(Context context, Collection<String> scopes) {
		return new GoogleAccountCredential();
	}

	public GoogleAccountCredential setSelectedAccountName(String accountName) {
		this.accountName = accountName;
		return this;
	}

	/** The account chooser. */
	public Intent newChooseAccountIntent() {
		Account selected = accountName != null ? new Account(accountName, "com.google") : null;
		return AccountManager.newChooseAccountIntent(selected, null, new String[] { "com.google" }, null, null, null,
				null);
	}

	/** The selected account, null when none is. */
	public String getSelectedAccountName() {
		return accountName;
	}
}
