// Stand-in for Play services' GoogleSignInAccount: only the members that the first-commit files use; never reached by the app's jobs.
package com.google.android.gms.auth.api.signin;

import android.os.Parcelable;

public class GoogleSignInAccount {
    /**
     * Null here, while Play services supplies a working creator for unparcelling accounts.
     */
    public static final Parcelable.Creator<GoogleSignInAccount> CREATOR = null;
}
