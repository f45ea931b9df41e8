// Stand-in for ML Kit's TranslateRemoteModel: names one language's translation model; here a language is
// "downloaded" when it takes part in an installed Apertium pair (see RemoteModelManager).
package com.google.mlkit.nl.translate;

import com.google.mlkit.common.model.RemoteModel;

public class TranslateRemoteModel extends RemoteModel {

    /** The model's language (ISO 639-1 code); read directly by first-commit code. */
    public final String zzb;

    private TranslateRemoteModel(String language) {
        this.zzb = language;
    }

    public String getLanguage() {
        return zzb;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TranslateRemoteModel && ((TranslateRemoteModel) other).zzb.equals(zzb);
    }

    @Override
    public int hashCode() {
        return zzb.hashCode();
    }

    public static class Builder {

        private final String language;

        public Builder(String language) {
            this.language = language;
        }

        public TranslateRemoteModel build() {
            return new TranslateRemoteModel(language);
        }
    }
}
