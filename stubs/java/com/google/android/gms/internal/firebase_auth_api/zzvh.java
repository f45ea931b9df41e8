// Stand-in for a Firebase Auth internal class: only the members that the first-commit files call.
package com.google.android.gms.internal.firebase_auth_api;

import com.google.android.gms.tasks.Task;

public class zzvh {
    public Task zae(int i, Object call) {
        return null;
    }
}
