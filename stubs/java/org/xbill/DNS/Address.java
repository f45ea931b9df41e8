// Stand-in for dnsjava's Address merged with a Play services helper: only the member that the
// first-commit files call.
package org.xbill.DNS;

import com.google.android.gms.common.api.Status;

public class Address {
    public static Status zza(String str) {
        return null;
    }
}
