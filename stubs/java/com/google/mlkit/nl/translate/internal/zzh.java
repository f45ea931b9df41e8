// Stand-in for an ML Kit internal class: only the members that the first-commit files call.
package com.google.mlkit.nl.translate.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.GetTokenResult;
import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.common.sdkinternal.SharedPrefManager;
import com.google.mlkit.nl.translate.TranslateRemoteModel;

import java.util.List;

/**
 * Fixed stub behaviour: zzg does nothing, zzi always gives false and zzk always gives null.
 */
public class zzh {
    public void zzg() {
    }

    public static GetTokenResult zza_2;
    public zzs zzg;
    public Object zzb;
    public TranslateRemoteModel zzd;
    public SharedPrefManager zzj;
    public List zzn;
    public TaskCompletionSource zzm;
    public DownloadConditions zzo;

    public boolean zzi() {
        return false;
    }

    public Task zzk() {
        return null;
    }
}
