// Stand-in for a Play services internal class: only the members that the first-commit files call.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public class zzdih<T> {
    public zzdih(Object listener, Executor executor) {
    }
}
