// Stand-in for Google Sign-In (it needs Google Play services on a phone).
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

public class GoogleSignInAccount {
    private final Account account;

    GoogleSignInAccount(Account account) {
        this.account = account;
    }

    /**
     * The address is given even without requestEmail, unlike Google Sign-In.
     */
    public String getEmail() {
        return account.name;
    }

    public Account getAccount() {
        return account;
    }
}
