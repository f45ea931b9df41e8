/*
 * Packs many unrelated deferred tasks into one Runnable. Each constructor records a branch id in
 * $r8$classId and puts its two arguments into the untyped slots zza and zzb, and run switches on
 * that id to cast the slots back and carry out that task. The tasks include chaining a
 * continuation onto a finished Task, forwarding a Future's outcome to a callback, copying an input
 * stream into a file descriptor, and applying measurement consent. Others hand a value across
 * threads through an AtomicReference, refresh a Firebase user token, or release a
 * reference-counted model resource. A constructor and its branch must agree on which slot holds
 * which argument, or the casts in run throw ClassCastException.
 */
package com.google.android.gms.tasks;

import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.engine.Jobs;
import com.google.android.gms.ads.internal.util.zzav;
import com.google.android.gms.ads.nonagon.signalgeneration.zzv;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.IOUtils;
import com.google.android.gms.internal.ads.zzanm;
import com.google.android.gms.internal.ads.zzaoj;
import com.google.android.gms.internal.ads.zzbcz;
import com.google.android.gms.internal.ads.zzbet;
import com.google.android.gms.internal.ads.zzbi;
import com.google.android.gms.internal.ads.zzbis;
import com.google.android.gms.internal.ads.zzbj;
import com.google.android.gms.internal.ads.zzbjd;
import com.google.android.gms.internal.ads.zzbjl;
import com.google.android.gms.internal.ads.zzbpq;
import com.google.android.gms.internal.ads.zzbsi;
import com.google.android.gms.internal.ads.zzbsn;
import com.google.android.gms.internal.ads.zzcih;
import com.google.android.gms.internal.ads.zzcip;
import com.google.android.gms.internal.ads.zzcjb;
import com.google.android.gms.internal.ads.zzcjs;
import com.google.android.gms.internal.ads.zzcki;
import com.google.android.gms.internal.ads.zzcml;
import com.google.android.gms.internal.ads.zzcnh;
import com.google.android.gms.internal.ads.zzdmh;
import com.google.android.gms.internal.ads.zzdog;
import com.google.android.gms.internal.ads.zzdrh;
import com.google.android.gms.internal.ads.zzefd;
import com.google.android.gms.internal.ads.zzeh;
import com.google.android.gms.internal.ads.zzewj;
import com.google.android.gms.internal.ads.zzfbj;
import com.google.android.gms.internal.ads.zzfrz;
import com.google.android.gms.internal.ads.zzfsm;
import com.google.android.gms.internal.ads.zzfsn;
import com.google.android.gms.internal.ads.zzfte;
import com.google.android.gms.internal.ads.zzged;
import com.google.android.gms.internal.ads.zzgk;
import com.google.android.gms.internal.ads.zzmf;
import com.google.android.gms.internal.firebase_auth_api.zzpy;
import com.google.android.gms.internal.firebase_auth_api.zzqr;
import com.google.android.gms.internal.firebase_auth_api.zzvn;
import com.google.android.gms.internal.firebase_auth_api.zzwq;
import com.google.android.gms.internal.measurement.zzcf;
import com.google.android.gms.internal.mlkit_common.zzku;
import com.google.android.gms.internal.mlkit_common.zzly;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzag;
import com.google.android.gms.measurement.internal.zzdy;
import com.google.android.gms.measurement.internal.zzeb;
import com.google.android.gms.measurement.internal.zzfv;
import com.google.android.gms.measurement.internal.zzgn;
import com.google.android.gms.measurement.internal.zzia;
import com.google.android.gms.measurement.internal.zzjn;
import com.google.android.gms.measurement.internal.zzjo;
import com.google.android.gms.measurement.internal.zzks;
import com.google.android.gms.measurement.internal.zzp;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.internal.zzak;
import com.google.firebase.auth.internal.zzam;
import com.google.firebase.auth.zzn;
import com.google.mlkit.common.sdkinternal.ModelResource;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

public final class zzc implements Runnable {
    /**
     * Fixed by the constructor; ids 0 to 17 each have their own case in run, and id 18 is handled
     * by the default branch.
     */
    public final int $r8$classId;
    /**
     * Which constructor parameter lands here varies: the zzbj constructor puts its holder here,
     * while the zzdog constructor puts its target here.
     */
    public final Object zzb;
    public final Object zza;

    @Override
    public String toString() {
        // Only id 11 builds a custom description, from the callback in zzb; every other id uses
        // Object's default toString.
        switch (this.$r8$classId) {
            case 11:
                // The helper's current node gets a new holder linked after it, and the holder
                // carries the callback, so the printed text includes that callback.
                zzgk helper = new zzgk("zzc");
                zzfrz callback = (zzfrz) this.zzb;
                zzbi holder = new zzbi();
                ((zzbi) helper.zzc).zzb = holder;
                helper.zzc = holder;
                holder.zza = callback;
                return helper.toString();
            default:
                return super.toString();
        }
    }

    @Override
    public final void run() {
        // Stays true unless the default branch finds the model reference count below zero.
        boolean valid = true;
        // The constructor that built this runnable selects the task below
        switch (this.$r8$classId) {
            case 0:
                // A cancelled source task skips the continuation entirely, and zzc is called on
                // the result holder instead.
                if (((Task) this.zza).isCanceled()) {
                    ((zzw) ((zzd) this.zzb).zzc).zzc();
                    return;
                }
                Object continuationResult;
                try {
                    // The continuation receives the source task itself, so it can read that task's
                    // result or failure.
                    continuationResult = ((Continuation) ((zzd) this.zzb).zzb).then((Task) this.zza);
                } catch (RuntimeExecutionException e) {
                    // A RuntimeExecutionException is unwrapped: if its cause is an Exception, that
                    // cause is reported through zza; if the cause is null or not an Exception, the
                    // wrapper itself is reported.
                    if (!(e.getCause() instanceof Exception)) {
                        ((zzw) ((zzd) this.zzb).zzc).zza(e);
                        return;
                    }
                    ((zzw) ((zzd) this.zzb).zzc).zza((Exception) e.getCause());
                    return;
                } catch (Exception e) {
                    ((zzw) ((zzd) this.zzb).zzc).zza(e);
                    return;
                }
                ((zzw) ((zzd) this.zzb).zzc).zzb(continuationResult);
                return;
            case 1:
                zzav request = (zzav) this.zza;
                // The executor is held as an ExecutorService, so only execute is needed from it
                // below.
                ExecutorService executor = (zzfsn) this.zzb;
                Objects.requireNonNull(request);
                com.google.android.gms.ads.internal.zzt services = com.google.android.gms.ads.internal.zzt.zza;
                // When services.zzn.zze rejects the request's three values, zzf is called with the
                // same values and nothing is queued; otherwise new work is handed to the executor.
                if (!services.zzn.zze(request.zza, request.zzd, request.zze_2)) {
                    services.zzn.zzf(request.zza, request.zzd, request.zze_2);
                    return;
                }
                executor.execute(new com.google.android.gms.ads.internal.util.zzaf(request, 1));
                return;
            case 2:
                zzv signalGenerator = (zzv) this.zza;
                zzdrh[] results = (zzdrh[]) this.zzb;
                Objects.requireNonNull(signalGenerator);
                // Only the first array element is used, and a null there leaves the queue
                // untouched.
                zzdrh first = results[0];
                if (first != null) {
                    zzfbj queue = signalGenerator.zzi;
                    zzfsm entry = zzeh.zza(first);
                    // The deque is guarded by its holder's monitor, and addFirst puts the entry
                    // ahead of anything already waiting.
                    synchronized (queue) {
                        queue.zza.addFirst(entry);
                    }
                    return;
                }
                return;
            case 3:
                zzaoj player = (zzaoj) ((zzbj) this.zzb).zzb;
                zzanm format = (zzanm) this.zza;
                // The listener is read through a reference held by the player, so it can be null
                // by the time this runs.
                zzbsi listener = (zzcjb) ((zzcki) player).zzm.get();
                zzbjd<Boolean> flag = zzbjl.zzbl;
                // The event is sent only when the zzbl flag reads true and both the listener and
                // the format are present; the three format strings become the map values.
                if (zzbet.zza.zzd.zzc(flag).booleanValue() && listener != null && format != null) {
                    HashMap map = new HashMap<>();
                    map.put("audioMime", format.zze);
                    map.put("audioSampleMime", format.zzf);
                    map.put("audioCodec", format.zzc);
                    listener.zze("onMetadataEvent", map);
                    return;
                }
                return;
            case 4:
                break;
            case 5:
                zzbsn engine = (zzbsn) this.zzb;
                // The handler for "/result" is registered before zzi is called on the engine.
                engine.zzm("/result", zzbpq.zzo);
                engine.zzi();
                return;
            case 6:
                zzcjs adapter = (zzcjs) this.zza;
                String message = (String) this.zzb;
                zzcih adapterListener = adapter.zzg;
                // With no listener set, the message is dropped.
                if (adapterListener != null) {
                    ((zzcip) adapterListener).zzI("exception", "what", "ExoPlayerAdapter exception", "extra", message);
                    return;
                }
                return;
            case 7:
                zzdmh controller = (zzdmh) this.zza;
                controller.zzQ((zzdog) this.zzb);
                return;
            case 8:
                zzefd loader = (zzefd) this.zza;
                zzcml view = (zzcml) this.zzb;
                Objects.requireNonNull(loader);
                // zzL runs on the view before its client is read, and the config is applied only
                // when both the loader's config and the client exist.
                view.zzL();
                zzcnh viewClient = view.zzh();
                zzbis config = loader.zzd.zza;
                if (config != null && viewClient != null) {
                    viewClient.zzc(config);
                    return;
                }
                return;
            case 9:
                zzgk wrapper = (zzgk) this.zza;
                zzbcz value = (zzbcz) this.zzb;
                ((zzewj) wrapper.zzc).zzd.zzbD(value);
                return;
            case 10:
                InputStream inputStream = (InputStream) this.zza;
                ParcelFileDescriptor descriptor = (ParcelFileDescriptor) this.zzb;
                try {
                    // AutoCloseOutputStream closes the descriptor when the stream is closed, so
                    // closing the stream below also releases the descriptor.
                    OutputStream stream = new ParcelFileDescriptor.AutoCloseOutputStream(descriptor);
                    try {
                        // The copy sits inside nested handlers so that both streams get closed on
                        // failure as well as on success.
                        IOUtils.copyStream(inputStream, stream, false, 1024);
                    } catch (Throwable e) {
                        try {
                            stream.close();
                        } catch (Throwable closeError) {
                            // A failure while closing is passed to zzged.zza.zza together with the
                            // original error; the original error is the one rethrown.
                            zzged.zza.zza(e, closeError);
                        }
                        throw e;
                    }
                    stream.close();
                } catch (Throwable e) {
                    // The input stream is closed on any failure on the output side, with the same
                    // handling for a close that also fails.
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (Throwable closeError) {
                            zzged.zza.zza(e, closeError);
                        }
                    }
                    // I/O failures end the copy silently, anything else is rethrown
                    try {
                        throw e;
                    } catch (IOException ioError) {
                        return;
                    }
                }
                try {
                    // On success the input is closed here, after the output stream has already
                    // been closed.
                    inputStream.close();
                } catch (IOException e) {
                    // a failed close is ignored
                }
                return;
            case 11:
                Future future = (Future) this.zza;
                // A zzfte future that reports a failure through zzu is answered at once, without
                // going through zzeh.zzq.
                if (future instanceof zzfte) {
                    Throwable failure = ((zzfte) future).zzu();
                    if (failure != null) {
                        ((zzfrz) this.zzb).zza(failure);
                        return;
                    }
                }
                // Only a value obtained without any throwable is delivered, through zzb.
                Object futureResult;
                // ExecutionException is unwrapped so the callback gets the underlying cause;
                // RuntimeException and Error are passed on unchanged.
                try {
                    futureResult = zzeh.zzq((Future) this.zza);
                } catch (ExecutionException e) {
                    ((zzfrz) this.zzb).zza(e.getCause());
                    return;
                } catch (RuntimeException e) {
                    ((zzfrz) this.zzb).zza(e);
                    return;
                } catch (Error e) {
                    ((zzfrz) this.zzb).zza(e);
                    return;
                }
                ((zzfrz) this.zzb).zzb(futureResult);
                return;
            case 12:
                ((zzvn) this.zza).zzo((String) this.zzb);
                return;
            case 13:
                ((zzgn) this.zzb).zza.zzA();
                // The service has zzA, then zzaz().zzg() and then zzB called on it before any app
                // data is read.
                zzks measurementService = ((zzgn) this.zzb).zza;
                zzp appInfo = (zzp) this.zza;
                measurementService.zzaz().zzg();
                measurementService.zzB();
                // A null or empty package name stops the update with IllegalArgumentException
                // before any consent is read.
                Preconditions.checkNotEmpty(appInfo.zza);
                zzag consent = zzag.zzb(appInfo.zzv);
                // The stored consent is fetched before zzT is given the new one, and zzP runs only
                // when consent.zzm(storedConsent) is true.
                zzag storedConsent = measurementService.zzh(appInfo.zza);
                measurementService.zzay().zzl.zzc("Setting consent, package, consent", appInfo.zza, consent);
                measurementService.zzT(appInfo.zza, consent);
                if (consent.zzm(storedConsent)) {
                    measurementService.zzP(appInfo);
                }
                return;
            case 14:
                AtomicReference lock = (AtomicReference) this.zza;
                // The value is set and notify is called while holding the reference's own monitor,
                // as Object.notify requires. Because notify sits in finally, a thread waiting on
                // the same reference wakes even if computing the value throws.
                synchronized (lock) {
                    try {
                        AtomicReference reference = (AtomicReference) this.zza;
                        zzia source = (zzia) this.zzb;
                        reference.set(((zzfv) source.zzs).zzk.zzi(((zzfv) source.zzs).zzh().zzl(), zzdy.zzL));
                    } finally {
                        ((AtomicReference) this.zza).notify();
                    }
                }
                return;
            case 15:
                // The connection's monitor guards both clearing its zzb flag and installing the
                // interface.
                synchronized ((zzjn) this.zzb) {
                    ((zzjn) this.zzb).zzb = false;
                    // When service.zza.zzL() is true, only the flag is cleared and the new
                    // interface is not installed.
                    if (!((zzjn) this.zzb).zza.zzL()) {
                        ((zzfv) ((zzjn) this.zzb).zza.zzs).zzay().zzl.zza("Connected to service");
                        zzjn connection = (zzjn) this.zzb;
                        zzjo service = connection.zza;
                        zzeb serviceInterface = (zzeb) this.zza;
                        service.zzg();
                        // A null interface throws NullPointerException with the message "null
                        // reference" before service.zzb is replaced.
                        Objects.requireNonNull(serviceInterface, "null reference");
                        service.zzb = serviceInterface;
                        // zzQ and then zzP run only after the new interface is stored in
                        // service.zzb.
                        service.zzQ();
                        service.zzP();
                    }
                }
                return;
            case 16:
                AppMeasurementDynamiteService dynamiteService = (AppMeasurementDynamiteService) this.zzb;
                zzcf receiver = (zzcf) this.zza;
                // The receiver is given the value of zzI() from the same service's zza.
                dynamiteService.zza.zzv().zzO(receiver, dynamiteService.zza.zzI());
                return;
            case 17:
                // The FirebaseAuth instance is found by the app name in zza, which the constructor
                // requires to be non-empty.
                FirebaseAuth instance = FirebaseAuth.getInstance(FirebaseApp.getInstance((String) this.zza));
                FirebaseUser user = instance.zzf;
                // With no signed-in user in zzf, there is nothing to refresh and the branch ends.
                if (user != null) {
                    zzwq token = user.zzd();
                    // zzj is called on the user's token object before its zzb string is copied
                    // into the request.
                    token.zzj();
                    zzpy api = instance.zze_2;
                    FirebaseApp firebaseApp = instance.zza;
                    String tokenValue = token.zzb;
                    zzn callback = new zzn(instance);
                    Objects.requireNonNull(api);
                    zzqr request2 = new zzqr(tokenValue);
                    request2.zzg(firebaseApp);
                    request2.zzh(user);
                    request2.zze(callback);
                    request2.zzg = callback;
                    // The request carries the token string, app, user and callback, and is
                    // submitted with 0 as the first argument of zae.
                    Task task = api.zzc().zza.zae(0, request2.zza());
                    zzam.zzg.v("Token refreshing started");
                    // The failure listener receives this runnable, and it is registered to run on
                    // the main-thread executor.
                    zzak failureListener = new zzak(this);
                    zzw taskImpl = (zzw) task;
                    Objects.requireNonNull(taskImpl);
                    taskImpl.addOnFailureListener(TaskExecutors.MAIN_THREAD, failureListener);
                    return;
                }
                return;
            default:
                ModelResource modelResource = (ModelResource) this.zza;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.zzb;
                // Releases one reference. A count of 2 drops to 1 and nothing else happens. A
                // count of 1 drops to 0, so the resource is released and zzb is reset to false. A
                // count of 0 drops to -1, and checkState throws IllegalStateException.
                int decrementAndGet = modelResource.zza.decrementAndGet();
                if (decrementAndGet < 0) {
                    valid = false;
                }
                Preconditions.checkState(valid);
                if (decrementAndGet == 0) {
                    modelResource.release();
                    modelResource.zzb.set(false);
                }
                ((HashMap) zzku.zza).clear();
                ((HashMap) zzly.zza).clear();
                // After the static maps in zzku and zzly are cleared, zzb(null) is called on the
                // completion source's task.
                taskCompletionSource.zza.zzb(null);
                return;
        }
    }

    /**
     * Id 0 keeps the continuation holder in zzb and the source task in zza.
     */
    public zzc(zzd listener, Task task) {
        this.$r8$classId = 0;
        this.zzb = listener;
        this.zza = task;
    }

    public zzc(zzv signalGenerator, zzdrh[] results) {
        this.$r8$classId = 2;
        this.zza = signalGenerator;
        this.zzb = results;
    }

    /**
     * Id 3 stores the player holder in zzb and the format in zza, the reverse of the parameter
     * order.
     */
    public zzc(zzbj playerHolder, zzanm format) {
        this.$r8$classId = 3;
        this.zzb = playerHolder;
        this.zza = format;
    }

    public zzc(zzcjs adapter, String message) {
        this.$r8$classId = 6;
        this.zza = adapter;
        this.zzb = message;
    }

    public zzc(zzdmh controller, zzdog target) {
        this.$r8$classId = 7;
        this.zza = controller;
        this.zzb = target;
    }

    public zzc(zzefd loader, zzcml view) {
        this.$r8$classId = 8;
        this.zza = loader;
        this.zzb = view;
    }

    public zzc(zzgk wrapper, zzbcz value) {
        this.$r8$classId = 9;
        this.zza = wrapper;
        this.zzb = value;
    }

    public zzc(InputStream inputStream, ParcelFileDescriptor descriptor) {
        this.$r8$classId = 10;
        this.zza = inputStream;
        this.zzb = descriptor;
    }

    public zzc(zzav request, zzfsn executor) {
        this.$r8$classId = 1;
        this.zza = request;
        this.zzb = executor;
    }

    public zzc(Jobs jobs, String key) {
        this.$r8$classId = 4;
        this.zzb = jobs;
        this.zza = key;
    }

    public zzc(zzmf source, zzbsn engine) {
        this.$r8$classId = 5;
        this.zza = source;
        this.zzb = engine;
    }

    public zzc(Future future, zzfrz callback) {
        this.$r8$classId = 11;
        this.zza = future;
        this.zzb = callback;
    }

    public zzc(zzvn handler, String message) {
        this.$r8$classId = 12;
        this.zza = handler;
        this.zzb = message;
    }

    public zzc(zzgn serviceHolder, zzp appInfo) {
        this.$r8$classId = 13;
        this.zzb = serviceHolder;
        this.zza = appInfo;
    }

    public zzc(zzia source, AtomicReference reference) {
        this.$r8$classId = 14;
        this.zzb = source;
        this.zza = reference;
    }

    public zzc(zzjn connection, zzeb serviceInterface) {
        this.$r8$classId = 15;
        this.zzb = connection;
        this.zza = serviceInterface;
    }

    public zzc(AppMeasurementDynamiteService service, zzcf receiver) {
        this.$r8$classId = 16;
        this.zzb = service;
        this.zza = receiver;
    }

    public zzc(zzam refresher, String appName) {
        this.$r8$classId = 17;
        this.zzb = refresher;
        // Rejects a null or empty app name when the object is built, so run can look up
        // FirebaseApp by it.
        Preconditions.checkNotEmpty(appName);
        this.zza = appName;
    }

    /**
     * Id 18 has no case of its own and is handled by run's default branch.
     */
    public zzc(ModelResource modelResource, TaskCompletionSource taskCompletionSource) {
        this.$r8$classId = 18;
        this.zza = modelResource;
        this.zzb = taskCompletionSource;
    }
}
