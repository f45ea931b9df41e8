// Stand-in for a Firebase Auth internal class: only the members that the first-commit files call.
package com.google.firebase.auth;

public class zzn {
    public zzn(FirebaseAuth auth) {
    }
}
