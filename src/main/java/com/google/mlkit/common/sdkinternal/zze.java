/*
 * Bundles four deferred actions into one Runnable. Each is built by its own constructor, which
 * stores a branch number, one int and up to three objects, and run switches on the number and
 * casts the fields back. Branch 0 reports a handle that was never closed and then always runs the
 * given cleanup. Branch 1 posts a four-entry event map, branch 2 forwards a decremented count, and
 * the default branch finishes a service start request.
 */
package com.google.mlkit.common.sdkinternal;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.room.InvalidationLiveDataContainer;

import com.google.android.gms.internal.ads.zzays;
import com.google.android.gms.internal.ads.zzcdy;
import com.google.android.gms.internal.ads.zzcla;
import com.google.android.gms.internal.ads.zzcms;
import com.google.android.gms.internal.mlkit_common.zzhz;
import com.google.android.gms.internal.mlkit_common.zzic;
import com.google.android.gms.internal.mlkit_common.zzie;
import com.google.android.gms.internal.mlkit_common.zzll;
import com.google.android.gms.measurement.internal.zzel;
import com.google.android.gms.measurement.internal.zzjt;
import com.google.android.gms.measurement.internal.zzju;
import com.google.android.gms.oss.licenses.zzf;

import java.util.HashMap;
import java.util.Locale;

public final class zze implements Runnable {
    public final int $r8$classId;
    public final Object zzd;
    public final Object zza;
    public final Object zzc;
    /**
     * Holds the int argument of whichever constructor was used: an API code, a count, a start id
     * or a byte total.
     */
    public final int zzb;

    public zze(zzcms target, View view, zzcdy callback, int count) {
        this.$r8$classId = 2;
        this.zza = target;
        this.zzc = view;
        this.zzd = callback;
        this.zzb = count;
    }

    public zze(CloseGuard closeGuard, int apiCode, zzll logger, Runnable cleanup) {
        this.$r8$classId = 0;
        this.zza = closeGuard;
        this.zzb = apiCode;
        this.zzc = logger;
        this.zzd = cleanup;
    }

    public zze(zzju service, int startId, zzel logger, Intent intent) {
        this.$r8$classId = 3;
        this.zza = service;
        this.zzb = startId;
        this.zzc = logger;
        this.zzd = intent;
    }

    /**
     * Here the player goes into zzd and the two strings into zza and zzc, unlike the other
     * constructors, which put their first argument in zza.
     */
    public zze(zzcla player, String src, String cachedSrc, int totalBytes) {
        this.$r8$classId = 1;
        this.zzd = player;
        this.zza = src;
        this.zzc = cachedSrc;
        this.zzb = totalBytes;
    }

    @Override
    public final void run() {
        switch (this.$r8$classId) {
            case 0: {
                // Reports a handle that was never closed, then runs its cleanup
                CloseGuard closeGuard = (CloseGuard) this.zza;
                int apiCode = this.zzb;
                zzll logger = (zzll) this.zzc;
                Runnable cleanup = (Runnable) this.zzd;
                // A false zza means the handle was not closed; only then is the leak logged and
                // reported.
                if (!closeGuard.zza.get()) {
                    Log.e("MlKitCloseGuard", String.format(Locale.ENGLISH, "%s has not been closed", closeGuard.zzb));
                    com.google.android.gms.ads.internal.zza eventBuilder = new com.google.android.gms.ads.internal.zza(1);
                    zzf apiInfo = new zzf(14);
                    zzhz[] apis = zzhz.values();
                    int length = apis.length;
                    int i = 0;
                    zzhz api;
                    // Searches linearly for the zzhz constant whose zzd equals apiCode, and the
                    // first match wins. If no constant matches, UNKNOWN is used, so a code shared
                    // by no constant yields UNKNOWN.
                    while (true) {
                        if (i >= length) {
                            api = zzhz.UNKNOWN;
                            break;
                        }
                        api = apis[i];
                        if (api.zzd == apiCode) {
                            break;
                        }
                        i++;
                    }
                    apiInfo.zzq = api;
                    eventBuilder.zzf = new zzic(apiInfo);
                    InvalidationLiveDataContainer container = new InvalidationLiveDataContainer(eventBuilder, 0);
                    zzie eventName = zzie.HANDLE_LEAKED;
                    String name = logger.zzi();
                    Object executorLock = MLTaskExecutor.zza;
                    // The report goes to zzh.INSTANCE instead of running inline, so run does not
                    // wait for it.
                    zzh.INSTANCE.execute(new zzays(logger, container, eventName, name));
                }
                // Cleanup runs whether or not the handle leaked.
                cleanup.run();
                return;
            }
            case 1: {
                HashMap map = new HashMap<>();
                map.put("event", "precacheComplete");
                map.put("src", (String) this.zza);
                map.put("cachedSrc", (String) this.zzc);
                // The byte count is stored as a decimal string like the other values, so 2048
                // becomes "2048".
                map.put("totalBytes", Integer.toString(this.zzb));
                zzcla.zzs((zzcla) this.zzd, map);
                return;
            }
            // The count passed on is one less than the stored one, so 3 becomes 2.
            case 2:
                ((zzcms) this.zza).zzM((View) this.zzc, (zzcdy) this.zzd, this.zzb - 1);
                return;
            default: {
                zzju service = (zzju) this.zza;
                int startId = this.zzb;
                zzel logger = (zzel) this.zzc;
                Intent intent = (Intent) this.zzd;
                // The log entries and the zza(intent) call happen only when zzc(startId) returns
                // true; otherwise nothing is done.
                if (((zzjt) service.zza).zzc(startId)) {
                    logger.zzl.zzb("Local AppMeasurementService processed last upload request. StartId", startId);
                    service.zzk().zzl.zza("Completed wakeful intent.");
                    ((zzjt) service.zza).zza(intent);
                }
                return;
            }
        }
    }
}
