// Stand-in for an ML Kit internal class: only the members that the first-commit files call.
package com.google.android.gms.internal.mlkit_translate;

public enum zzmj {
    RPC_RETURNED_MALFORMED_RESULT,
    RPC_RETURNED_INVALID_RESULT
}
