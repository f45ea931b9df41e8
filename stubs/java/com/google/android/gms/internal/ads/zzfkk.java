// Stand-in for a Play services internal class: only the members that the first-commit files call.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class zzfkk {
    public zzfkk(Context context, String logSource, String account) {
    }
}
