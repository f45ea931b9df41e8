// Stand-in for a Play services internal class: only the members that the first-commit files call.
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

public class zzbvk {
    public zzfsm zzb(JSONObject flags) {
        return null;
    }
}
