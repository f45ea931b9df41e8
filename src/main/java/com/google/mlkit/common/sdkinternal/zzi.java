/*
 * A single Runnable that performs one of many unrelated actions, chosen by an integer tag that the
 * constructor sets. Each constructor stores its one argument in zza and fixes the tag. run() casts
 * zza back to that type and does the matching work. Examples include re-queueing a task on the
 * thread pool's per-thread deque, handling an in-app preview link response, failing a connection,
 * lazily creating a shield, preparing media tracks, notifying native ad listeners and releasing a
 * translator's native engine. Both fields are final, so an instance repeats the same action every
 * time it runs, and tags 4 and 21 do nothing.
 */
package com.google.mlkit.common.sdkinternal;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.ads.internal.util.zzav;
import com.google.android.gms.ads.internal.util.zzaz;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.zabu;
import com.google.android.gms.common.api.internal.zacs;
import com.google.android.gms.common.api.internal.zact;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.zzaan;
import com.google.android.gms.internal.ads.zzanm;
import com.google.android.gms.internal.ads.zzasl;
import com.google.android.gms.internal.ads.zzate;
import com.google.android.gms.internal.ads.zzatf;
import com.google.android.gms.internal.ads.zzatg;
import com.google.android.gms.internal.ads.zzbet;
import com.google.android.gms.internal.ads.zzbia;
import com.google.android.gms.internal.ads.zzbj;
import com.google.android.gms.internal.ads.zzbjl;
import com.google.android.gms.internal.ads.zzbky;
import com.google.android.gms.internal.ads.zzbno;
import com.google.android.gms.internal.ads.zzbpt;
import com.google.android.gms.internal.ads.zzbsg;
import com.google.android.gms.internal.ads.zzbsn;
import com.google.android.gms.internal.ads.zzcbs;
import com.google.android.gms.internal.ads.zzcbt;
import com.google.android.gms.internal.ads.zzcc;
import com.google.android.gms.internal.ads.zzchg;
import com.google.android.gms.internal.ads.zzcig;
import com.google.android.gms.internal.ads.zzcih;
import com.google.android.gms.internal.ads.zzcii;
import com.google.android.gms.internal.ads.zzcip;
import com.google.android.gms.internal.ads.zzcjs;
import com.google.android.gms.internal.ads.zzcml;
import com.google.android.gms.internal.ads.zzcne;
import com.google.android.gms.internal.ads.zzctl;
import com.google.android.gms.internal.ads.zzdbp;
import com.google.android.gms.internal.ads.zzdkm;
import com.google.android.gms.internal.ads.zzdmh;
import com.google.android.gms.internal.ads.zzdmx;
import com.google.android.gms.internal.ads.zzdqi;
import com.google.android.gms.internal.ads.zzdsw;
import com.google.android.gms.internal.ads.zzdtk;
import com.google.android.gms.internal.ads.zzeag;
import com.google.android.gms.internal.ads.zzebq;
import com.google.android.gms.internal.ads.zzeh;
import com.google.android.gms.internal.ads.zzeli;
import com.google.android.gms.internal.ads.zzevf;
import com.google.android.gms.internal.ads.zzewd;
import com.google.android.gms.internal.ads.zzeyc;
import com.google.android.gms.internal.ads.zzezm;
import com.google.android.gms.internal.ads.zzfkk;
import com.google.android.gms.internal.ads.zzfsm;
import com.google.android.gms.internal.ads.zzgg;
import com.google.android.gms.internal.ads.zzhz;
import com.google.android.gms.internal.ads.zzig;
import com.google.android.gms.internal.ads.zzpa;
import com.google.android.gms.internal.ads.zzvj;
import com.google.mlkit.nl.translate.internal.TranslateJni;
import com.google.mlkit.nl.translate.internal.TranslatorImpl;

import java.util.Deque;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import com.google.android.gms.internal.ads.ExceptionsKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class zzi implements Runnable {
    /**
     * Selects the branch of run(). Each constructor sets a distinct value from 0 to 28, and zza
     * must hold the type that branch casts to, or run() throws ClassCastException.
     */
    public final int $r8$classId;
    /**
     * The one target object that run() acts on. Its real type is implied by the tag.
     */
    public final Object zza;

    /**
     * Tag 0: run() passes this runnable, together with the calling thread's deque from
     * MlKitThreadPool.zza, to MlKitThreadPool.zze.
     */
    public zzi(Runnable runnable) {
        this.$r8$classId = 0;
        this.zza = runnable;
    }

    public zzi(zzav previewRequest) {
        this.$r8$classId = 1;
        this.zza = previewRequest;
    }

    public zzi(zact connection) {
        this.$r8$classId = 2;
        this.zza = connection;
    }

    public zzi(zzaan shield) {
        this.$r8$classId = 3;
        this.zza = shield;
    }

    public zzi(zzbj owner) {
        this.$r8$classId = 4;
        this.zza = owner;
    }

    public zzi(zzasl mediaPeriod) {
        this.$r8$classId = 5;
        this.zza = mediaPeriod;
    }

    public zzi(zzbia adLoader) {
        this.$r8$classId = 6;
        this.zza = adLoader;
    }

    public zzi(zzbsn delegate) {
        this.$r8$classId = 7;
        this.zza = delegate;
    }

    public zzi(zzcig videoHost) {
        this.$r8$classId = 8;
        this.zza = videoHost;
    }

    public zzi(zzcii videoController) {
        this.$r8$classId = 9;
        this.zza = videoController;
    }

    public zzi(zzcjs videoPlayer) {
        this.$r8$classId = 10;
        this.zza = videoPlayer;
    }

    public zzi(zzcne view) {
        this.$r8$classId = 11;
        this.zza = view;
    }

    public zzi(zzbpt wrapper) {
        this.$r8$classId = 12;
        this.zza = wrapper;
    }

    /**
     * Tag 13: run() swaps the held runnable out for null before running it. Any number of
     * instances sharing this reference therefore run it at most once between them.
     */
    public zzi(AtomicReference pendingRunnable) {
        this.$r8$classId = 13;
        this.zza = pendingRunnable;
    }

    public zzi(zzdbp showTracker) {
        this.$r8$classId = 14;
        this.zza = showTracker;
    }

    public zzi(zzdmh nativeAdNotifier) {
        this.$r8$classId = 15;
        this.zza = nativeAdNotifier;
    }

    public zzi(zzdqi remoteCaller) {
        this.$r8$classId = 16;
        this.zza = remoteCaller;
    }

    public zzi(zzdtk task) {
        this.$r8$classId = 17;
        this.zza = task;
    }

    public zzi(zzeag handler) {
        this.$r8$classId = 18;
        this.zza = handler;
    }

    public zzi(zzebq flagPersister) {
        this.$r8$classId = 19;
        this.zza = flagPersister;
    }

    public zzi(zzcml webClient) {
        this.$r8$classId = 20;
        this.zza = webClient;
    }

    public zzi(zzdsw listener) {
        this.$r8$classId = 21;
        this.zza = listener;
    }

    public zzi(zzevf loadTask) {
        this.$r8$classId = 22;
        this.zza = loadTask;
    }

    public zzi(zzewd client) {
        this.$r8$classId = 23;
        this.zza = client;
    }

    public zzi(zzeli job) {
        this.$r8$classId = 24;
        this.zza = job;
    }

    public zzi(zzcc holder) {
        this.$r8$classId = 25;
        this.zza = holder;
    }

    public zzi(zzezm requestTask) {
        this.$r8$classId = 26;
        this.zza = requestTask;
    }

    public zzi(zzig playerImpl) {
        this.$r8$classId = 27;
        this.zza = playerImpl;
    }

    /**
     * Tag 28: run() detaches and unpins the translator's native engine. A second run on the same
     * translator fails its state check.
     */
    public zzi(TranslatorImpl translator) {
        this.$r8$classId = 28;
        this.zza = translator;
    }

    /**
     * Tag 19 body. It lazily opens the flag metadata preferences, then persists fresh flags only
     * once the configured interval has passed since "js_last_update". For example, with the last
     * update 30000 ms ago and an interval of 60000 ms, 30000 < 60000, so nothing is written. A
     * missing key reads as 0L, so the elapsed time is the whole current clock value, and the first
     * call persists unless the interval is larger than that.
     */
    private final void run$com$google$android$gms$internal$ads$zzebh() {
        zzfsm persistFuture;
        zzcbt flagStore = (zzcbt) ((zzebq) this.zza).zzc;
        // The check and the assignment share the lock on flagStore.zza, so concurrent callers open
        // the preferences at most once and all see the same object.
        synchronized (flagStore.zza) {
            if (flagStore.zzc == null) {
                flagStore.zzc = flagStore.zzb.getSharedPreferences("google_ads_flags_meta", 0);
            }
        }
        if (zzt.zza.zzk.currentTimeMillis() - flagStore.zzc.getLong("js_last_update", 0L) < ((Long) zzbky.zzb.zze()).longValue()) {
            persistFuture = zzeh.zza(null);
        } else {
            // The flags JSON is built from flagStore.zzb, passed through flagStore.zzd.zzb, and
            // then chained to a zzcbs step on the zzchg.zzf executor.
            JSONObject flags = zzcbt.zzb(flagStore.zzb);
            persistFuture = zzeh.zzj(flagStore.zzd.zzb(flags), new zzcbs(flagStore), zzchg.zzf);
        }
        // Both branches produce a future, so zzvj.zza always receives one, labelled
        // "persistFlags".
        zzvj.zza(persistFuture, "persistFlags");
    }

    @Override
    public final void run() {
        boolean linked;
        // Tags 0, 1, 2, 3, 7, 28 and 5 are tested first through nested ifs. Every other tag
        // reaches the switch further down.
        int i = this.$r8$classId;
        if (i != 0) {
            if (i == 1) {
                zzav previewRequest = (zzav) this.zza;
                zzt services = zzt.zza;
                zzaz previewHelper = services.zzn;
                Context context = previewRequest.zza;
                String linkId = previewRequest.zzd;
                String linkKey = previewRequest.zze_2;
                // The request JSON combines the context, a flag-configured string, the link id and
                // the link key. The same key is used again when sending it.
                JSONObject requestJson = previewHelper.zzp(context, (String) zzbet.zza.zzd.zzc(zzbjl.zzde), linkId, linkKey);
                boolean succeeded = false;
                // TextUtils.isEmpty treats both a null and an empty response as no link. In that
                // case succeeded stays false and the system-error message is shown below.
                String response = zzaz.zzo(context, requestJson.toString(), linkKey);
                if (TextUtils.isEmpty(response)) {
                    zze.zzd("Not linked for in app preview.");
                } else {
                    try {
                        // The response is trimmed before parsing. A JSONException skips the rest
                        // of the block, so succeeded stays false.
                        JSONObject responseJson = new JSONObject(response.trim());
                        String gct = responseJson.optString("gct");
                        // The status is stored on the helper before the flag check, so the outcome
                        // branches below read it even when the flag is off.
                        previewHelper.zza = responseJson.optString("status");
                        // Link state is written only when this flag is on. Statuses "0" and "2"
                        // end recorded as linked, with the link id stored; any other as not linked.
                        if (((Boolean) zzbet.zza.zzd.zzc(zzbjl.zzgE)).booleanValue()) {
                            if (!"0".equals(previewHelper.zza) && !"2".equals(previewHelper.zza)) {
                                linked = false;
                                previewHelper.zzj(linked);
                                ((com.google.android.gms.ads.internal.util.zzj) services.zzh.zzp()).zzL(true != linked ? "" : linkId);
                            } else {
                                linked = true;
                                previewHelper.zzj(linked);
                                ((com.google.android.gms.ads.internal.util.zzj) services.zzh.zzp()).zzL(true != linked ? "" : linkId);
                            }
                        }
                        // gct is published under the helper's zzb lock, so other code holding that
                        // lock sees a whole value.
                        synchronized (previewHelper.zzb) {
                            previewHelper.zzd = gct;
                        }
                        succeeded = true;
                    } catch (JSONException e) {
                        zze.zzj("Fail to get in app preview response json.", e);
                    }
                }
                // Outcome by status. Failure shows the error message. "2" reports that nothing was
                // pushed. "1" calls zzf with the link id and key. "0" confirms the link. Any other
                // status returns without a message.
                if (!succeeded) {
                    previewHelper.zzn(context, "In-app preview failed to load because of a system error. Please try again later.", true, true);
                    return;
                } else if ("2".equals(previewHelper.zza)) {
                    zze.zzd("Creative is not pushed for this device.");
                    previewHelper.zzn(context, "There was no creative pushed from DFP to the device.", false, false);
                    return;
                } else if ("1".equals(previewHelper.zza)) {
                    zze.zzd("The app is not linked for creative preview.");
                    previewHelper.zzf(context, linkId, linkKey);
                    return;
                } else if ("0".equals(previewHelper.zza)) {
                    zze.zzd("Device is linked for in app preview.");
                    previewHelper.zzn(context, "The device is successfully linked for creative preview.", false, true);
                    return;
                } else {
                    return;
                }
            } else if (i != 2) {
                if (i != 3) {
                    if (i != 7) {
                        if (i != 28) {
                            // Tag 5 prepares the media tracks. It proceeds only when zzF and zzr
                            // are false, zzp is set and zzq is true. zzr is set to true near the
                            // end, so a repeated run after success does nothing.
                            if (i == 5) {
                                zzasl mediaPeriod = (zzasl) this.zza;
                                if (!mediaPeriod.zzF && !mediaPeriod.zzr && mediaPeriod.zzp != null && mediaPeriod.zzq) {
                                    int size = mediaPeriod.zzn.size();
                                    // If any track's format from zzi() is still null, the whole
                                    // step returns before anything is changed, so the tracks are
                                    // never partly prepared.
                                    for (int index = 0; index < size; index++) {
                                        if (mediaPeriod.zzn.valueAt(index).zzi() == null) {
                                            return;
                                        }
                                    }
                                    zzpa loadCondition = mediaPeriod.zzj;
                                    // loadCondition.zza is cleared while holding that object's own
                                    // lock.
                                    synchronized (loadCondition) {
                                        loadCondition.zza = false;
                                    }
                                    // trackGroups, zzy and zzx are all sized to the track count,
                                    // and index i in each refers to the same track.
                                    zzatf[] trackGroups = new zzatf[size];
                                    mediaPeriod.zzy = new boolean[size];
                                    mediaPeriod.zzx = new boolean[size];
                                    mediaPeriod.zzw = mediaPeriod.zzp.zzb();
                                    for (int index = 0; index < size; index++) {
                                        zzanm format = mediaPeriod.zzn.valueAt(index).zzi();
                                        trackGroups[index] = new zzatf(format);
                                        String mimeType = format.zzf;
                                        // zzy records, per track, the zzgg.zzb or zzgg.zza test on
                                        // its MIME type. zzz ORs these results, so it becomes true
                                        // if any track passes. With three tracks where only track
                                        // 1 passes, zzy is {false, true, false} and zzz is true.
                                        boolean audioOrVideo = zzgg.zzb(mimeType) || zzgg.zza(mimeType);
                                        mediaPeriod.zzy[index] = audioOrVideo;
                                        mediaPeriod.zzz |= audioOrVideo;
                                    }
                                    mediaPeriod.zzv = new zzatg(trackGroups);
                                    mediaPeriod.zzr = true;
                                    // The duration is read into a local before zzp.zza() is
                                    // called. It is then sent in a zzate through zzf. zzo.zzj is
                                    // called last, after zzr is already true.
                                    long duration = mediaPeriod.zzw;
                                    mediaPeriod.zzp.zza();
                                    mediaPeriod.zzf.zzi(new zzate(duration), null);
                                    mediaPeriod.zzo.zzj(mediaPeriod);
                                    return;
                                }
                                return;
                            }
                            switch (i) {
                                case 6:
                                    zzbia adLoader = (zzbia) this.zza;
                                    // The listener is optional. A RemoteException from zzc(1) is
                                    // logged and not rethrown.
                                    if (adLoader.zza.zza != null) {
                                        try {
                                            adLoader.zza.zza.zzc(1);
                                        } catch (RemoteException e) {
                                            zze.zzj("Could not notify onAdFailedToLoad event.", e);
                                        }
                                    }
                                    return;
                                case 8:
                                    // Does nothing when no host listener is attached.
                                    zzcih hostListener = ((zzcig) this.zza).zzs_2;
                                    if (hostListener != null) {
                                        zzcip hostPlayer = (zzcip) hostListener;
                                        hostPlayer.zze_2.zzb();
                                        // Posting the zzhz to zzs.zza makes it run later on that
                                        // target, not inside this call.
                                        com.google.android.gms.ads.internal.util.zzs.zza.post(new zzhz(hostPlayer));
                                    }
                                    return;
                                case 9:
                                    ((zzcii) this.zza).zzg();
                                    return;
                                case 10:
                                    zzcih playerListener = ((zzcjs) this.zza).zzg;
                                    if (playerListener != null) {
                                        ((zzcip) playerListener).zzc();
                                    }
                                    return;
                                case 11:
                                    zzcne.zzaT((zzcne) this.zza);
                                    return;
                                case 12:
                                    ((zzctl) ((zzbpt) this.zza).zza).zzd.zzh();
                                    return;
                                case 13:
                                    // getAndSet(null) takes the runnable and clears it in one
                                    // atomic step, so even racing runs execute it at most once.
                                    Runnable pending = (Runnable) ((AtomicReference) this.zza).getAndSet(null);
                                    if (pending != null) {
                                        pending.run();
                                        return;
                                    }
                                    return;
                                case 14:
                                    // The timeout error and the zzd flag are set together under
                                    // the tracker's lock, so other code synchronised on the
                                    // tracker sees both or neither.
                                    zzdbp showTracker = (zzdbp) this.zza;
                                    synchronized (showTracker) {
                                        zze.zzf("Timeout waiting for show call succeed to be called.");
                                        showTracker.zzb(new zzdkm("Timeout for show call succeed."));
                                        showTracker.zzd = true;
                                    }
                                    return;
                                case 15:
                                    zzdmh notifier = (zzdmh) this.zza;
                                    try {
                                        // The template type picks the listener. Types 1, 2 and 6
                                        // call zzF and then their fixed listener if it is set.
                                        // Type 3 looks up a custom listener by template id. Type 7
                                        // calls its listener without zzF. Any other type only
                                        // logs.
                                        int templateType = notifier.zzd.zzv();
                                        if (templateType == 1) {
                                            if (notifier.zzh.zzb != null) {
                                                notifier.zzF("Google", true);
                                                notifier.zzh.zzb.zze(notifier.zzi.zzb());
                                                return;
                                            }
                                            return;
                                        } else if (templateType == 2) {
                                            if (notifier.zzh.zzc != null) {
                                                notifier.zzF("Google", true);
                                                notifier.zzh.zzc.zze(notifier.zzj.zzb());
                                                return;
                                            }
                                            return;
                                        } else if (templateType != 3) {
                                            if (templateType != 6) {
                                                if (templateType != 7) {
                                                    zze.zzf("Wrong native template id!");
                                                    return;
                                                }
                                                zzbsg templateListener = notifier.zzh.zzf;
                                                if (templateListener == null) {
                                                    return;
                                                }
                                                templateListener.zze(notifier.zzl.zzb());
                                                return;
                                            } else if (notifier.zzh.zzd != null) {
                                                notifier.zzF("Google", true);
                                                notifier.zzh.zzd.zze(notifier.zzk.zzb());
                                                return;
                                            } else {
                                                return;
                                            }
                                        } else {
                                            zzdmx listeners = notifier.zzh;
                                            String templateId = notifier.zzd.zzQ();
                                            // If no custom listener is registered under this
                                            // template id, the method returns before zzF is
                                            // called.
                                            zzbno customListener = (zzbno) listeners.zzg.getOrDefault(templateId, null);
                                            if (customListener == null) {
                                                return;
                                            }
                                            if (notifier.zzd.zzR() != null) {
                                                notifier.zzF("Google", true);
                                            }
                                            zzdmx currentListeners = notifier.zzh;
                                            String currentTemplateId = notifier.zzd.zzQ();
                                            // The listener is looked up again from notifier.zzh
                                            // using a fresh zzQ() value, and that value is the one
                                            // called.
                                            customListener = (zzbno) currentListeners.zzg.getOrDefault(currentTemplateId, null);
                                            customListener.zze(notifier.zzm.zzb());
                                            return;
                                        }
                                    } catch (RemoteException e) {
                                        zze.zzg("RemoteException when notifyAdLoad is called", e);
                                        return;
                                    }
                                case 16:
                                    zzdqi remoteCaller = (zzdqi) this.zza;
                                    try {
                                        remoteCaller.zzc();
                                        return;
                                    } catch (RemoteException e) {
                                        zze.zzl("#007 Could not call remote method.", e);
                                        return;
                                    }
                                case 17:
                                    zzdtk executorTask = (zzdtk) this.zza;
                                    // The task is not run here. It is wrapped in a zzg and handed
                                    // to the task's own executor, zzc.
                                    executorTask.zzc.execute(new com.google.android.gms.tasks.zzg(executorTask));
                                    return;
                                case 18:
                                    ((zzeag) this.zza).zza();
                                    return;
                                case 19:
                                    run$com$google$android$gms$internal$ads$zzebh();
                                    return;
                                case 20:
                                    ((zzcml) this.zza).zzau();
                                    return;
                                case 21:
                                    return;
                                case 22:
                                    zzevf loadTask = (zzevf) this.zza;
                                    // The error value from ExceptionsKt.zzd is passed to zzbD on
                                    // the task's zzd.
                                    loadTask.zzd.zzbD(ExceptionsKt.zzd(6, null, null));
                                    return;
                                case 23:
                                    ((zzewd) this.zza).zzS(5);
                                    return;
                                case 24:
                                    ((zzeli) this.zza).zzf();
                                    return;
                                case 25:
                                    ((zzeyc) ((zzcc) this.zza).zzc).zze_2.zzf();
                                    return;
                                case 26:
                                    zzezm requestTask = (zzezm) this.zza;
                                    // Same as tag 22, but for the request task's zzd.
                                    requestTask.zzd.zzbD(ExceptionsKt.zzd(6, null, null));
                                    return;
                                case 27:
                                    ((zzig) this.zza).zzR();
                                    return;
                                default:
                                    // classId 4 has nothing to do
                                    return;
                            }
                        }
                        // Tag 28. First zzi.cancel() is called. Then the engine reference is
                        // atomically emptied. checkState throws IllegalStateException if it was
                        // already null, for example on a second run. Otherwise the engine is
                        // unpinned on the translator's executor.
                        TranslatorImpl translator = (TranslatorImpl) this.zza;
                        AtomicReference jniRef = translator.zze;
                        Executor executor = translator.zzg;
                        translator.zzi.cancel();
                        TranslateJni translateJni = (TranslateJni) jniRef.getAndSet(null);
                        Preconditions.checkState(true ^ (translateJni == null));
                        translateJni.unpin(executor);
                        return;
                    }
                    ((zzbsn) this.zza).zzi();
                    return;
                }
                // Tag 3. This is double-checked lazy set-up of shield.zzb under the static lock
                // zzaan.zzd. The outer null check avoids taking the lock once a decision exists,
                // and the inner check stops a second thread from redoing it.
                zzaan shield = (zzaan) this.zza;
                if (shield.zzb == null) {
                    synchronized (zzaan.zzd) {
                        if (shield.zzb == null) {
                            boolean enabled;
                            try {
                                // If reading the flag throws IllegalStateException, it is treated
                                // as off, so creation is skipped.
                                enabled = ((Boolean) zzbjl.zzbF.zze()).booleanValue();
                            } catch (IllegalStateException e) {
                                enabled = false;
                            }
                            boolean created = false;
                            if (enabled) {
                                try {
                                    // The created object goes into the static zzaan.zza, which is
                                    // shared by every shield. Only the instance field zzb records
                                    // whether creation succeeded.
                                    zzaan.zza = new zzfkk(shield.zzc.zza, "ADSHIELD", null);
                                    created = true;
                                } catch (Throwable e) {
                                    // a failed creation leaves the shield disabled
                                }
                            }
                            shield.zzb = created;
                            // zzaan.zzd is opened only after zzb holds its final value.
                            zzaan.zzd.open();
                        }
                    }
                }
            } else {
                // Tag 2: the connection's callbacks are given a ConnectionResult built with code
                // 4.
                zacs callbacks = ((zact) this.zza).zah;
                ((zabu) callbacks).zae(new ConnectionResult(4));
            }
        } else {
            // Tag 0. The deque comes from MlKitThreadPool.zza on the thread running this, which
            // zzj tag 0 sets up for pool threads.
            Runnable task = (Runnable) this.zza;
            MlKitThreadPool.zze((Deque) MlKitThreadPool.zza.get(), task);
        }
    }
}
