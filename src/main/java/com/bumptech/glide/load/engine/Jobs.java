/*
 * Stores two untyped fields whose contents are chosen by the constructor, and each method casts
 * them back to the types that one particular constructor stored, so a method only works on an
 * instance built by its matching constructor. The int constructor either builds a concurrent
 * throwable-list cache swept through a ReferenceQueue, used by getThrowableList, or builds two
 * Key-to-EngineJob maps read by getJobMap. The other pairs drive combining futures on an executor,
 * posting dimensions to a Handler, continuing a translation-model download, refreshing an auth
 * token over REST, and lazily naming a cache directory.
 */
package com.bumptech.glide.load.engine;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.util.Log;

import com.bumptech.glide.load.Key;
import com.google.android.gms.ads.internal.util.zzbo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.ads.mediation.MediationNativeListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;
import com.google.android.gms.ads.mediation.customevent.CustomEventNativeListener;
import com.google.android.gms.common.api.internal.zaad;
import com.google.android.gms.internal.ads.zzaty;
import com.google.android.gms.internal.ads.zzatz;
import com.google.android.gms.internal.ads.zzavu;
import com.google.android.gms.internal.ads.zzavy;
import com.google.android.gms.internal.ads.zzbla;
import com.google.android.gms.internal.ads.zzbny;
import com.google.android.gms.internal.ads.zzchg;
import com.google.android.gms.internal.ads.zzcjx;
import com.google.android.gms.internal.ads.zzcki;
import com.google.android.gms.internal.ads.zzcnx;
import com.google.android.gms.internal.ads.zzdi;
import com.google.android.gms.internal.ads.zzdoe;
import com.google.android.gms.internal.ads.zzebd;
import com.google.android.gms.internal.ads.zzedq;
import com.google.android.gms.internal.ads.zzeh;
import com.google.android.gms.internal.ads.zzery;
import com.google.android.gms.internal.ads.zzfdw;
import com.google.android.gms.internal.ads.zzfml;
import com.google.android.gms.internal.ads.zzfoj;
import com.google.android.gms.internal.ads.zzfpx;
import com.google.android.gms.internal.ads.zzfqc;
import com.google.android.gms.internal.ads.zzfsm;
import com.google.android.gms.internal.ads.zzgdy;
import com.google.android.gms.internal.ads.zzvb;
import com.google.android.gms.internal.ads.zzwg;
import com.google.android.gms.internal.ads.zzwl;
import com.google.android.gms.internal.ads.zzwx;
import com.google.android.gms.internal.mlkit_translate.zza;
import com.google.android.gms.internal.mlkit_translate.zzbr;
import com.google.android.gms.internal.mlkit_translate.zzbt;
import com.google.android.gms.internal.mlkit_translate.zzbv;
import com.google.android.gms.internal.mlkit_translate.zzkl;
import com.google.android.gms.internal.mlkit_translate.zzmj;
import com.google.android.gms.internal.mlkit_translate.zznm;
import com.google.android.gms.internal.mlkit_translate.zznp;
import com.google.android.gms.internal.mlkit_translate.zznt;
import com.google.android.gms.internal.mlkit_translate.zzpy;
import com.google.android.gms.measurement.internal.zzfm;
import com.google.android.gms.measurement.internal.zzkd;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.inject.Provider;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.common.sdkinternal.ModelInfo;
import com.google.mlkit.nl.translate.TranslateRemoteModel;
import com.google.mlkit.nl.translate.internal.zzab;
import com.google.mlkit.nl.translate.internal.zzac;
import com.google.mlkit.nl.translate.internal.zzh;
import com.google.mlkit.vision.text.internal.zzn;

import java.io.File;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import okhttp3.Headers;

// The meaning of both fields depends on the constructor that was used.
public class Jobs implements zzwg, CustomEventNativeListener, OnCompleteListener, zzaty, zzcnx, zzfdw, zzwx, zzpy, Continuation {

    /**
     * Final, so every constructor sets it exactly once; getJobMap returns it as the cache-only job
     * map when the default int branch built it.
     */
    public final Object onlyCacheJobs;


    /**
     * Leaves jobs null so zza_4 can fill in the cache directory on its first call.
     */
    public Jobs(Context context) {

        onlyCacheJobs = context;
        jobs = null;
    }

    /**
     * Needs the Executor/Set constructor: asks every zzery in the set for its future, then
     * combines all futures and runs zzebd with the request ticket on the stored executor.
     */
    public zzfsm combineFutures(Object requestTicket) {
        ArrayList arrayList = new ArrayList(((Set) jobs).size());


        for (zzery source : (Set<zzery>) jobs) {
            zzfsm future = source.zza();
            // When the zzbla flag is on, the zzdi listener gets the source and the elapsedRealtime
            // at which this source's future was obtained.
            if ((Boolean) zzbla.zza.zze()) {
                final long elapsedRealtime = zzt.zza.zzk.elapsedRealtime();

                future.zze(new zzdi(source, elapsedRealtime), zzchg.zzf);

            }
            arrayList.add(future);
        }
        // zzebd receives the list of individual futures, not the combined result, along with the
        // ticket.
        return zzeh.zzo(arrayList).zza(new zzebd(arrayList, requestTicket), (Executor) onlyCacheJobs);
    }
    /**
     * Needs the Handler constructor; the values go into a zzavu runnable posted to the handler, so
     * this returns before they are consumed.
     */
    public void postDimensions(int width, int height, int orientation, float density) {
        Handler handler = (Handler) this.jobs;


        handler.post(new zzavu(this, width, height, orientation, density));

    }

    /**
     * Needs the zaad/TaskCompletionSource constructor; once the task completes, the stored
     * completion source is removed from zaad's zab collection.
     */
    @Override
    public void onComplete(Task task) {
        ((zaad) onlyCacheJobs).zab.remove((TaskCompletionSource) jobs);
    }


    /**
     * Only valid after the default branch of the int constructor, which made two distinct
     * HashMaps, so a Key can map to different EngineJobs in each; the map is returned as is, not
     * copied.
     */
    public Map<Key, EngineJob<?>> getJobMap(boolean onlyCache) {

        return (Map<Key, EngineJob<?>>) (onlyCache ? onlyCacheJobs : jobs);
    }

    /**
     * Not final because zza_4 fills it lazily; the Context and zzkd constructors leave it null.
     */
    public Object jobs;

    public Jobs(zaad origin, final TaskCompletionSource tss) {

        onlyCacheJobs = origin;
        jobs = tss;


    }

    /**
     * A null handler fails here instead of on the first postDimensions call; the listener is not
     * checked.
     */
    public Jobs(Handler handler, zzavy listener) {
        Objects.requireNonNull(handler);
        jobs = handler;
        onlyCacheJobs = listener;
    }

    public Jobs(zznp client, zznt impl) {

        this.jobs = client;
        this.onlyCacheJobs = impl;

    }

    public Jobs(zzfm origin, String value) {
        onlyCacheJobs = origin;
        jobs = value;
    }

    public Jobs(zzkd origin) {

        this.onlyCacheJobs = origin;

    }

    public Jobs(zzab manager, DownloadConditions conditions) {
        this.jobs = manager;
        this.onlyCacheJobs = conditions;
    }

    public Jobs(String url, zzbo callback) {
        jobs = url;
        onlyCacheJobs = callback;
    }

    /**
     * Used by combineFutures: the Set supplies the zzery sources and the Executor runs the
     * combining step.
     */
    public Jobs(Executor origin, Set lrs) {

        onlyCacheJobs = origin;
        jobs = lrs;


    }

    /**
     * Any value other than 11 or 4, e.g. Jobs(0), gives the two job maps read by getJobMap.
     */
    public Jobs(int origin) {
        switch (origin) {
            case 11:

                // Default capacity and load factor with concurrency level 10; getThrowableList
                // purges its entries through the ReferenceQueue created next.
                jobs = new ConcurrentHashMap<Object, List<Throwable>>(16, 0.75f, 10);
                onlyCacheJobs = new ReferenceQueue<Throwable>();
                break;

            case 4:

                jobs = zzfqc.zza;
                zzfml<Object> defaultValue = zzfoj.zza;
                onlyCacheJobs = zzfpx.zza;


                break;

            default:

                // Two separate instances, so getJobMap(true) and getJobMap(false) never return the
                // same map.
                jobs = new HashMap<Key, EngineJob<?>>();
                onlyCacheJobs = new HashMap<Key, EngineJob<?>>();
                break;
        }


    }

    public Jobs(zzedq store, String str) {
        this.jobs = store;
        this.onlyCacheJobs = str;
    }

    public Jobs(zzbny target, Runnable adBinder) {
        jobs = target;
        onlyCacheJobs = adBinder;
    }

    public Jobs(zzcki owner, zzaty adBinder) {
        onlyCacheJobs = adBinder;
        jobs = owner;

    }

    public Jobs(CustomEventAdapter adapter, MediationNativeListener listener) {
        jobs = adapter;
        onlyCacheJobs = listener;
    }

    /**
     * Needs the zzcki/zzaty constructor; each call asks the wrapped zzaty for a fresh result and
     * combines it with fields of the owner in a new zzcjx.
     */
    @Override
    public zzatz zza_3() {

        zzcki owner = (zzcki) jobs;
        zzaty adBinder = (zzaty) onlyCacheJobs;
        return new zzcjx(owner.zzd, adBinder.zza_3(), owner.zzr, owner.zzs_2, owner, new zzvb(owner));
    }


    public Jobs(zzdoe adBinder, Map message) {
        onlyCacheJobs = adBinder;
        jobs = message;
    }

    /**
     * Needs the zzdoe/Map constructor; the flag is ignored, and if the map has no id entry the
     * message is sent with a null id.
     */
    @Override
    public void zza(boolean z) {

        zzdoe session = (zzdoe) onlyCacheJobs;
        Map map = (Map) jobs;
        Objects.requireNonNull(session);
        HashMap hashMap = new HashMap();
        hashMap.put("messageType", "validatorHtmlLoaded");
        hashMap.put("id", (String) map.get("id"));
        session.zzb.zzg("sendMessageToNativeJs", hashMap);

    }

    /**
     * Needs the String/zzbo constructor; logs the URL with the error text, then signals the
     * callback with a null value.
     */
    @Override
    public void zza(zzwl error) {

        String url = (String) jobs;
        String description = error.toString();
        // String.valueOf turns a null url into "null", so the length is always defined; 21 covers
        // the 20-character prefix plus the newline, e.g. a 10-character url and 5-character
        // description give capacity 36.
        int length = String.valueOf(url).length();
        int descriptionLength = String.valueOf(description).length();
        zze.zzi(new StringBuilder(length + 21 + descriptionLength).append("Failed to load URL: ").append(url)
                .append("\n").append(description).toString());
        ((zzbo) onlyCacheJobs).zzc((String) null);

    }

    public Jobs(Provider origin) {
        // Collections.synchronizedMap makes each single call on the map synchronized.
        this.jobs = Collections.synchronizedMap(new HashMap());
        this.onlyCacheJobs = origin;

    }

    /**
     * Needs the zzedq/String constructor; hands the database and stored string to zzedq.zzi and
     * returns null in every case.
     */
    @Override
    public Object zza_6(Object database) {
        zzedq.zzi((SQLiteDatabase) database, (String) this.onlyCacheJobs);
        return null;
    }

    /**
     * Needs the Context constructor; builds the volley File under the cache directory once and
     * returns that same File afterwards, without creating anything on disk.
     */
    @Override
    public File zza_4() {
        if (jobs == null) {
            jobs = new File(((Context) onlyCacheJobs).getCacheDir(), "volley");
        }
        return (File) jobs;
    }

    /**
     * Needs the zzab/DownloadConditions constructor; a cancelled preceding task resolves straight
     * to zza.zza, otherwise the model list is fetched and a download starts only when there is
     * something to update.
     */
    @Override
    public Object then(Task task) {
        zzab manager = (zzab) this.jobs;
        DownloadConditions conditions = (DownloadConditions) this.onlyCacheJobs;
        Objects.requireNonNull(manager);
        Task result;
        if (task.isCanceled()) {
            result = Tasks.forResult(zza.zza);
        } else {
            zzh downloader = manager.zzc;
            Objects.requireNonNull(downloader);
            List models;
            try {
                models = downloader.zzg.zza(downloader.zzb, downloader.zzd);
                // Only the first entry's hash is compared against the saved latest hash.
                ModelInfo info = (ModelInfo) ((ArrayList) models).get(0);
                boolean missing = !downloader.zzi();
                if (missing) {
                    downloader.zzj.clearLatestModelHash(downloader.zzd);
                }
                TranslateRemoteModel remoteModel = downloader.zzd;
                boolean hashChanged = !info.zzc.equals(downloader.zzj.getLatestModelHash(remoteModel));
                // Either condition alone keeps the list: a missing model or a changed hash; the
                // list is dropped only when both are false.
                if (!missing && !hashChanged) {
                    models = null;
                }
                // Stored on the downloader even when nulled, replacing any earlier list.
                downloader.zzn = models;
            } catch (MlKitException e) {
                // A lookup failure becomes a failed Task instead of propagating as an exception.
                return Tasks.forException(e);
            }
            if (models != null && !models.isEmpty()) {
                // The fresh completion source and this call's conditions are set before zzk runs.
                downloader.zzm = new TaskCompletionSource<>();
                downloader.zzo = conditions;
                result = downloader.zzk();
            } else {
                GetTokenResult logger = zzh.zza_2;
                String modelName = String.valueOf(zzac.zze(downloader.zzd.zzb));
                logger.d("TranslateDLManager",
                        modelName.length() != 0 ? "No model updates for model: ".concat(modelName)
                        : new String("No model updates for model: "));
                // No update needed resolves to the same zza.zza value as the cancelled case.
                result = Tasks.forResult(zza.zza);
            }
        }
        return result;
    }


    /**
     * Needs the int constructor with 11; first drains the queue, then looks up the throwable via a
     * zzgdy built without a queue, so a lookup key never registers with it. With perpetual false
     * it only reads and may return null; with perpetual true a missing entry gets a new Vector of
     * capacity 2.
     */
    public List<Throwable> getThrowableList(Throwable currentThrowable, final boolean perpetual) {
        Reference<? extends Throwable> reference = ((ReferenceQueue<Throwable>)onlyCacheJobs).poll();
        while (reference != null) {
            ((ConcurrentHashMap<Object, List<Throwable>>)jobs).remove((Object)reference);
            reference = ((ReferenceQueue<Throwable>)onlyCacheJobs).poll();
        }
        zzgdy key = new zzgdy(currentThrowable, null);
        List<Throwable> exceptions = ((ConcurrentHashMap<Object, List<Throwable>>)jobs).get((Object)key);
        if (!perpetual) {
            return exceptions;
        }
        if (exceptions != null) {
            return exceptions;
        }
        final List<Throwable> value = new Vector<Throwable>(2);
        // Only the key actually stored is built with the queue.
        key = new zzgdy(currentThrowable, (ReferenceQueue)onlyCacheJobs);
        // putIfAbsent settles races: if another thread inserted first, its list is returned and
        // this Vector is discarded, so racing callers share one list.
        final List<Throwable> putIfAbsent = ((ConcurrentHashMap<Object, List<Throwable>>)jobs).putIfAbsent(key, value);
        if (putIfAbsent == null) {
            return value;
        }
        return putIfAbsent;

    }

    /**
     * Needs the zznp/zznt constructor; requests a new auth token with FIS_v2 authorization and
     * API-key headers, and returns true only after client.zzd has been replaced with the parsed
     * token and expiry.
     */
    @Override
    public boolean zza() {

        zznp client = (zznp) this.jobs;
        zznt callStats = (zznt) this.onlyCacheJobs;
        zzkl event = zzkl.INSTALLATION_ID_FIS_GENERATE_AUTH_TOKEN;
        String url = String.format("%s/projects/%s/installations/%s/authTokens:generate", client.zzf, (String) client.zza.zza, ((zznm) client.zzd.zza).zza);
        Headers.Builder builder = new Headers.Builder();

        String installationId = (String) client.zzd.zzc;


        String valueOf = String.valueOf(installationId);
        builder.add("authorization", valueOf.length() != 0 ? "FIS_v2 ".concat(valueOf) : new String("FIS_v2 "));
        builder.add("x-goog-api-key", (String) client.zza.zzb);
        Headers headers = builder.build();
        String body = String.format("{installation:{sdkVersion:'%s'}}", "o:a:mlkit:1.0.0");
        // Captured before the request and later passed with expiresIn to zznp.zze to compute the
        // expiry.
        long currentTimeMillis = System.currentTimeMillis();
        zznt timer = new zznt();
        // The timer brackets only the network call.
        timer.zzg();
        String response = client.zzf(headers, url, body, callStats, timer);
        timer.zze();
        // A null response counts as failure and is reported here, since the try block below is
        // never entered.
        if (response == null) {
            client.zze.zza(event, timer);
            return false;
        }
        // The call is reported exactly once, whichever way parsing ends.
        try {
            zzbr json;
            try {
                json = zzbt.zzb(response).zzb();
            } catch (zzbv e2) {
                Log.e("MLKitFbInstsRestClient", new StringBuilder(response.length() + 44 + url.length()).append("Error parsing JSON object returned from <").append(url).append(">:\n").append(response).toString(), e2);
                // Unparseable text is recorded as a malformed result on both the timer and the
                // call statistics.
                zzmj malformed = zzmj.RPC_RETURNED_MALFORMED_RESULT;
                timer.zzd(malformed);
                callStats.zzf.zzc(malformed);
                return false;
            }
            try {
                // Missing fields or wrong types surface as the runtime exceptions caught below and
                // count as an invalid result, not a malformed one.
                String token = json.zzd("token").zzd();
                String expiresIn = json.zzd("expiresIn").zzd();
                long expiry = zznp.zze(currentTimeMillis, expiresIn);
                Log.d("MLKitFbInstsRestClient", "refreshed auth token");
                Log.d("MLKitFbInstsRestClient", expiresIn.length() != 0 ? "auth token expires in: ".concat(expiresIn) : new String("auth token expires in: "));
                Log.d("MLKitFbInstsRestClient", new StringBuilder(39).append("auth token expiry: ").append(expiry).toString());
                zzn current = client.zzd;
                // Keeps the installation object and id from the current zzn, swapping in only the
                // token and expiry.
                client.zzd = new zzn((zznm) current.zza, (String) current.zzc, token, expiry);
            } catch (IllegalStateException | NullPointerException | ClassCastException e) {
                zzmj invalid = zzmj.RPC_RETURNED_INVALID_RESULT;
                timer.zzd(invalid);
                callStats.zzf.zzc(invalid);
                String parsed = json.toString();
                Log.e("MLKitFbInstsRestClient", new StringBuilder(url.length() + 71 + response.length() + parsed.length()).append("Error traversing JSON object returned from <").append(url).append(">:\nraw json:\n").append(response).append("\nparsed json:\n").append(parsed).toString(), e);
                return false;
            }
            return true;
        } finally {
            client.zze.zza(event, timer);
        }
    }


}
