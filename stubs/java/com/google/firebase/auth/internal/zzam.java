// Stand-in for a Firebase Auth internal class: only the members that the first-commit files call.
package com.google.firebase.auth.internal;

import com.google.android.gms.common.logging.Logger;

public class zzam {
    public static Logger zzg;
}
