// Stand-in for a Play services internal class: only the members that the first-commit files call.
package com.google.android.gms.internal.ads;

import org.json.JSONObject;
import java.util.Map;

public class zzbsi {
    public void zzd(String str, JSONObject json) {
    }

    public void zze(String str, Map map) {
    }
}
