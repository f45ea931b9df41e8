// Stand-in for an ML Kit internal class: only the members that the first-commit files call.
package com.google.android.gms.internal.mlkit_language_id_bundled;

import android.os.Parcel;
import android.os.Parcelable;

public class zzk implements Parcelable.Creator<zzj> {
    @Override
    public zzj createFromParcel(Parcel parcel) {
        // This stub returns null without reading the parcel, unlike a Parcelable.Creator, which
        // builds a new instance.
        return null;
    }

    @Override
    public zzj[] newArray(int size) {
        return new zzj[size];
    }
}
