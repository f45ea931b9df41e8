// Stand-in for an ML Kit internal class: only the members that the first-commit files call.
package com.google.android.gms.internal.mlkit_common;

public enum zzie {
    HANDLE_LEAKED
}
