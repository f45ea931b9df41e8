// Stand-in for a Play services internal class: only the members that the first-commit files call.
package com.google.android.gms.internal.firebase_auth_api;

import com.google.android.gms.common.api.Status;

public class zztl {
    public void zzh(Status status) {
    }
}
