// Stand-in for a Play services internal class: only the members that the first-commit files call.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;

public class zabu implements zacs {
    public void zae(ConnectionResult result) {
    }
}
