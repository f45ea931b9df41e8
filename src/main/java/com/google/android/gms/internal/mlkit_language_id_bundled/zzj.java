/*
 * Parcelable result holding a language tag and its confidence score, written as safe-parcel field
 * 1 (the string) and field 2 (the float). Both fields are final, so an instance never changes
 * after construction, and CREATOR rebuilds instances from a parcel.
 */
package com.google.android.gms.internal.mlkit_language_id_bundled;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import org.xbill.DNS.utils.base16;

public final class zzj extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzj> CREATOR = new zzk();
    public final float zzb;
    public final String zza;

    public zzj(String languageTag, float confidence) {
        this.zza = languageTag;
        this.zzb = confidence;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = base16.zza(parcel, 20293);
        base16.writeString(parcel, 1, this.zza, false);
        float f = this.zzb;
        // Header of field 2 with a four byte length
        parcel.writeInt(262146);
        parcel.writeFloat(f);
        base16.zzb(parcel, start);
    }
}
