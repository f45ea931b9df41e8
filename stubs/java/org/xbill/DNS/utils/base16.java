// Stand-in for dnsjava's base16, merged with Play services' SafeParcelWriter: only the members that the
// first-commit files call.
package org.xbill.DNS.utils;

import android.os.Parcel;

public class base16 {
    public static int zza(Parcel parcel, int header) {
        return 0;
    }

    public static void zzb(Parcel parcel, int start) {
    }

    /**
     * Writes nothing here, while SafeParcelWriter's writeString writes the field into the parcel.
     */
    public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
    }

    public static void writeFloatObject(Parcel parcel, int id, Float value, boolean writeNull) {
    }
}
