// Stand-in for a Play services measurement internal class: only the members that the first-commit files call.
package com.google.android.gms.internal.measurement;

public interface zzcf {
}
