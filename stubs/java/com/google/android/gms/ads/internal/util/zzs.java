// Stand-in for a Play services internal class: only the members that the first-commit files call.
package com.google.android.gms.ads.internal.util;

import android.content.Context;
import android.os.Handler;

public class zzs {
    public static Handler zza;

    public static void zzN(Context context, String str, String str2) {
    }
}
