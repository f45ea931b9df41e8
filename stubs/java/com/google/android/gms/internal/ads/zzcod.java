// Stand-in for a Play services internal class: only the members that the first-commit files call.
package com.google.android.gms.internal.ads;

import android.os.Bundle;

public class zzcod {
    public void zzd(String str, String str2, Bundle bundle) {
    }
}
