// Stand-in for a Firebase Auth internal class: only the members that the first-commit files call.
package com.google.android.gms.internal.firebase_auth_api;

public class zzvn {
    public void zzo(String str) {
    }
}
