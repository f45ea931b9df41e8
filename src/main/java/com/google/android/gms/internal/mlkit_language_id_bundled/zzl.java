/*
 * Parcelable wrapper around one confidence value kept as a boxed Float, so it can be null, written
 * as safe-parcel field 1 between the opening and closing header calls.
 */
package com.google.android.gms.internal.mlkit_language_id_bundled;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import org.xbill.DNS.utils.base16;

public final class zzl extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzl> CREATOR = new zzm();
    public final Float zza;

    public zzl(Float confidence) {
        this.zza = confidence;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = base16.zza(parcel, 20293);
        base16.writeFloatObject(parcel, 1, this.zza, false);
        base16.zzb(parcel, start);
    }
}
