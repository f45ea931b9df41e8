// Stand-in for a Play services internal class: only the members that the first-commit files call.
package com.google.android.gms.common.api.internal;

import java.util.Set;

public class zaad {
    public Set zab;
}
