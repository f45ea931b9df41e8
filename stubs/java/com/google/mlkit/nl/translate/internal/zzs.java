// Stand-in for an ML Kit internal class: only the members that the first-commit files call.
package com.google.mlkit.nl.translate.internal;

import com.google.mlkit.common.MlKitException;
import com.google.mlkit.nl.translate.TranslateRemoteModel;

import java.util.List;

public class zzs {
    public List zza(Object source, TranslateRemoteModel model) throws MlKitException {
        return null;
    }
}
