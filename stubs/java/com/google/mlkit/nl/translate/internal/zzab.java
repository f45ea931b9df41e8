// Stand-in for an ML Kit internal class: only the members that the first-commit files call.
package com.google.mlkit.nl.translate.internal;

public class zzab {
    public zzh zzc;
}
