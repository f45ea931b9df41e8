// Stand-in for a Play services internal class: only the members that the first-commit files call.
package com.google.android.gms.internal.base;

import android.os.Parcel;
import android.os.Parcelable;

public class zac {
    public static <T> T zaa(Parcel parcel, Parcelable.Creator<T> creator) {
        return null;
    }
}
