// Stand-in for Play services' Status: only the members that the first-commit files use.
package com.google.android.gms.common.api;

import android.os.Parcelable;

public class Status {
    /**
     * Null here, while Play services supplies a working creator.
     */
    public static final Parcelable.Creator<Status> CREATOR = null;
}
