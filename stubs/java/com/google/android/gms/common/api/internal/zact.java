// Stand-in for a Play services internal class: only the members that the first-commit files call.
package com.google.android.gms.common.api.internal;

import android.os.Handler;

public class zact {
    public zacs zah;

    public Handler zac_2;
}
