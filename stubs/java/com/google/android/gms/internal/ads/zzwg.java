// Stand-in for an AdMob internal class: only the members that the first-commit files call.
package com.google.android.gms.internal.ads;

import java.io.File;

public interface zzwg {
    File zza_4();
}
