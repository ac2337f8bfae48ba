// Stand-in for Google Sign-In (it needs Google Play services on a phone): signing in picks one of
// the phone's Google accounts from Android's AccountManager and remembers it on the phone.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    static final String ACCOUNT_TYPE = "com.google";
    private static final String PREFS = "google_sign_in";
    private static final String KEY_NAME = "account_name";
    private static Context appContext;

    private GoogleSignIn() {
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        String name = prefs(context).getString(KEY_NAME, null);
        return name == null ? null : new GoogleSignInAccount(new Account(name, ACCOUNT_TYPE));
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        // The options are ignored, so no requested scope or email changes what sign-in does,
        // unlike Google Sign-In.
        prefs(context);
        return new GoogleSignInClient(context);
    }

    /** Reads the account chosen through GoogleSignInClient.getSignInIntent and remembers it. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String name = data == null ? null : data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
        // This fails unless getClient or getLastSignedInAccount has already run in this process,
        // which the real call doesn't need.
        if (name == null || appContext == null) {
            return Tasks.forException(new ApiException(Status.RESULT_CANCELED));
        }
        appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_NAME, name).commit();
        return Tasks.forResult(new GoogleSignInAccount(new Account(name, ACCOUNT_TYPE)));
    }

    static void forget(Context context) {
        prefs(context).edit().remove(KEY_NAME).commit();
    }

    private static SharedPreferences prefs(Context context) {
        appContext = context.getApplicationContext();
        return appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
