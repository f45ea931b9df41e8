// Stand-in for a Play services internal class: only the members that the first-commit files call.
package com.google.android.gms.common;

import android.os.Parcelable;

public class ConnectionResult {
    /**
     * The status code is dropped, where Play services keeps it for getErrorCode.
     */
    public ConnectionResult(int statusCode) {
    }

    public static final Parcelable.Creator<ConnectionResult> CREATOR = null;
}
