// Stand-in for Google Play services' token call, which google-api-client-android's
// GoogleAccountCredential makes: it gives a token for a Google account that is on the phone and
// reaches no Google server (the Drive stand-in in stubs/standin accepts it).
package com.google.android.gms.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

public final class GoogleAuthUtil {
    private GoogleAuthUtil() {
    }

    public static String getToken(Context context, String accountName, String scope) throws GoogleAuthException {
        for (Account account : AccountManager.get(context).getAccountsByType("com.google")) {
            if (account.name.equals(accountName)) {
                // No consent is ever asked for, while the real call may throw
                // UserRecoverableAuthException.
                return "local." + Integer.toHexString((accountName + " " + scope).hashCode());
            }
        }
        throw new GoogleAuthException("No Google account " + accountName + " on this phone");
    }
}
