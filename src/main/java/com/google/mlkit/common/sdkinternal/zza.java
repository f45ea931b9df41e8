/*
 * Packs many small deferred actions into one Runnable. Each constructor stores a branch number and
 * two argument objects, and run switches on that number to cast the objects back and perform the
 * matching action. The two Object fields have no fixed meaning, and which one holds which argument
 * differs per constructor, so a branch must read them in the order its constructor wrote them.
 * Instances keep no mutable state of their own; the only shared state they touch lives in the
 * objects they were given, such as the monitor that branch 11 locks and notifies.
 */
package com.google.mlkit.common.sdkinternal;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;
import android.view.ViewGroup;

import com.bumptech.glide.load.model.ByteBufferEncoder;
import com.google.android.gms.internal.ads.zzapf;
import com.google.android.gms.internal.ads.zzbc;
import com.google.android.gms.internal.ads.zzbj;
import com.google.android.gms.internal.ads.zzchl;
import com.google.android.gms.internal.ads.zzdnl;
import com.google.android.gms.internal.ads.zzdvp;
import com.google.android.gms.internal.ads.zzfoe;
import com.google.android.gms.internal.ads.zzfrd;
import com.google.android.gms.measurement.internal.zzam;
import com.google.android.gms.measurement.internal.zzdy;
import com.google.android.gms.measurement.internal.zzeb;
import com.google.android.gms.measurement.internal.zzfv;
import com.google.android.gms.measurement.internal.zzgn;
import com.google.android.gms.measurement.internal.zzgq;
import com.google.android.gms.measurement.internal.zzia;
import com.google.android.gms.measurement.internal.zzjo;
import com.google.android.gms.measurement.internal.zzp;

import java.lang.ref.ReferenceQueue;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

public final class zza implements Runnable {
    /**
     * Chooses the branch of run; each constructor sets a distinct value and nothing changes it
     * afterwards.
     */
    public final int $r8$classId;
    public final Object zza;
    public final Object zzb;

    /**
     * Here the target goes into zzb and the argument into zza, the reverse of several other
     * constructors, and branch 6 reads them that way.
     */
    public zza(zzfrd target, zzfoe argument) {
        this.$r8$classId = 6;
        this.zzb = target;
        this.zza = argument;
    }

    public zza(ReferenceQueue referenceQueue, Set references) {
        this.$r8$classId = 0;
        this.zza = referenceQueue;
        this.zzb = references;
    }

    public zza(zzbj holder, zzapf payload) {
        this.$r8$classId = 2;
        this.zzb = holder;
        this.zza = payload;
    }

    public zza(zzchl source, Future future) {
        this.$r8$classId = 3;
        this.zza = source;
        this.zzb = future;
    }

    public zza(zzdnl controller, ViewGroup viewGroup) {
        this.$r8$classId = 4;
        this.zza = controller;
        this.zzb = viewGroup;
    }

    public zza(zzbc callback, Exception exception) {
        this.$r8$classId = 7;
        this.zza = callback;
        this.zzb = exception;
    }

    public zza(zzdvp handler, String message) {
        this.$r8$classId = 5;
        this.zza = handler;
        this.zzb = message;
    }

    /**
     * Branch 9 casts zza to the scheduler and zzb to the task, so these two stores must stay in
     * this order.
     */
    public zza(zzam task, zzgq scheduler) {
        this.$r8$classId = 9;
        this.zzb = task;
        this.zza = scheduler;
    }

    public zza(zzgn outer, zzp metadata) {
        this.$r8$classId = 10;
        this.zzb = outer;
        this.zza = metadata;
    }

    public zza(zzia source, AtomicReference reference) {
        this.$r8$classId = 11;
        this.zzb = source;
        this.zza = reference;
    }

    public zza(zzjo service, zzp metadata) {
        this.$r8$classId = 12;
        this.zzb = service;
        this.zza = metadata;
    }

    public zza(com.google.android.gms.ads.internal.overlay.zzk overlay, Drawable drawable) {
        this.$r8$classId = 1;
        this.zza = overlay;
        this.zzb = drawable;
    }

    @Override
    public final void run() {
        // Any id without its own case, including 12, lands in the default branch.
        switch (this.$r8$classId) {
            case 0:
                // Runs the cleanup of every collected reference until none are tracked any more
                ReferenceQueue referenceQueue = (ReferenceQueue) this.zza;
                Set references = (Set) this.zzb;
                // The loop ends only once the tracked set is empty. remove blocks until a
                // reference is enqueued, and an interrupt is swallowed so the loop just waits
                // again.
                while (!references.isEmpty()) {
                    try {
                        zzd reference = (zzd) referenceQueue.remove();
                        // The action runs only if the reference was still in its owning set, so
                        // one already removed elsewhere is dropped without running anything. The
                        // reference is cleared before its action runs.
                        if (reference.zza.remove(reference)) {
                            reference.clear();
                            reference.zzb.run();
                        }
                    } catch (InterruptedException unused) {
                    }
                }
                return;
            case 1:
                ((com.google.android.gms.ads.internal.overlay.zzk) this.zza).zza.zzb.getWindow().setBackgroundDrawable((Drawable) this.zzb);
                return;
            case 2:
                break;
            case 3:
                zzchl source = (zzchl) this.zza;
                Future future = (Future) this.zzb;
                // The future is cancelled with interruption only when the source was cancelled;
                // otherwise nothing happens.
                if (source.isCancelled()) {
                    future.cancel(true);
                    return;
                }
                return;
            case 4:
                zzdnl controller = (zzdnl) this.zza;
                // Only whether the view group is non-null is passed on, not the view itself.
                boolean hasView = ((ViewGroup) this.zzb) != null;
                if (controller.zzd.zzH() != null) {
                    // Values 1 and 2 are reported as their own decimal string, and 6 reports both,
                    // "2" before "1". Any other value, or a null zzH(), reports nothing. For
                    // example, zzv() == 6 calls zzw twice with the same first and third arguments.
                    if (controller.zzd.zzv() == 2 || controller.zzd.zzv() == 1) {
                        controller.zza.zzw(controller.zzb.zzf, String.valueOf(controller.zzd.zzv()), hasView);
                        return;
                    } else if (controller.zzd.zzv() == 6) {
                        controller.zza.zzw(controller.zzb.zzf, "2", hasView);
                        controller.zza.zzw(controller.zzb.zzf, "1", hasView);
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 5:
                ((zzdvp) this.zza).zzd.zza((String) this.zzb);
                return;
            case 6:
                zzfrd.zzy((zzfrd) this.zzb, (zzfoe) this.zza);
                return;
            case 7:
                ((zzbc) this.zza).zzk((Exception) this.zzb);
                return;
            case 9:
                ((zzgq) this.zza).zzaw();
                // When ByteBufferEncoder.zza() returns true, this same runnable is handed to
                // zzaz().zzp and the rest is skipped on this run.
                if (ByteBufferEncoder.zza()) {
                    ((zzgq) this.zza).zzaz().zzp(this);
                    return;
                }
                zzam task = (zzam) this.zzb;
                // The flag is read and reset to 0 before zzc runs, so zzc is called only when zzd
                // was non-zero. For example, 5 becomes 0 and zzc runs once, while 0 stays 0 and
                // nothing runs.
                boolean wasScheduled = task.zzd != 0;
                task.zzd = 0;
                if (wasScheduled) {
                    task.zzc();
                    return;
                }
                return;
            // zzA is called before zzP receives the metadata.
            case 10:
                ((zzgn) this.zzb).zza.zzA();
                ((zzgn) this.zzb).zza.zzP((zzp) this.zza);
                return;
            case 11:
                // Locks the AtomicReference itself so that notify is legal. notify sits in finally
                // so a thread waiting on this object is woken even if computing the value throws,
                // in which case the reference keeps its old value.
                synchronized (this.zza) {
                    try {
                        ((AtomicReference) this.zza).set(((zzfv) ((zzia) this.zzb).zzs).zzk.zzs(((zzfv) ((zzia) this.zzb).zzs).zzh().zzl(), zzdy.zzJ));
                    } finally {
                        this.zza.notify();
                    }
                }
                return;
            default:
                zzjo service = (zzjo) this.zzb;
                zzeb client = service.zzb;
                // Without a client the attempt is only logged, and zzQ is not called.
                if (client == null) {
                    ((zzfv) service.zzs).zzay().zzd.zza("Failed to send measurementEnabled to service");
                    return;
                }
                try {
                    // A null metadata object throws NullPointerException with the message "null
                    // reference", which the RemoteException handler does not catch.
                    Objects.requireNonNull(this.zza, "null reference");
                    // zzQ runs only after zzs returns without a RemoteException.
                    client.zzs((zzp) this.zza);
                    ((zzjo) this.zzb).zzQ();
                    return;
                } catch (RemoteException e) {
                    ((zzfv) ((zzjo) this.zzb).zzs).zzay().zzd.zzb("Failed to send measurementEnabled to the service", e);
                    return;
                }
        }
    }
}
