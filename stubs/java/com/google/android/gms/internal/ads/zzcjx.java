// Stand-in for an AdMob internal class: only the members that the first-commit files call.
package com.google.android.gms.internal.ads;

public class zzcjx extends zzatz {
    public zzcjx(Object context, zzatz binder, Object info, Object config, zzcki owner, zzvb listener) {
    }
}
