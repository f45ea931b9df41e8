// Stand-in for a Firebase Auth internal class: only the members that the first-commit files call.
package com.google.firebase.auth.internal;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.zzc;

public class zzak implements OnFailureListener {
    public zzak(zzc refresh) {
    }

    @Override
    public void onFailure(Exception e) {
    }
}
