// Stand-in for a Play services internal class: only the members that the first-commit files call.
package com.google.android.gms.signin.internal;

import android.os.Parcelable;

public class zak {
    public static final Parcelable.Creator<zak> CREATOR = null;
}
