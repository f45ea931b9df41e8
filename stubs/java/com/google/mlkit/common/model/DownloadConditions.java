// Stand-in for ML Kit's DownloadConditions: no conditions apply here, since models are the locally installed
// Apertium pairs (see RemoteModelManager).
package com.google.mlkit.common.model;

public class DownloadConditions {

    private DownloadConditions() {
    }

    public static class Builder {

        public DownloadConditions build() {
            return new DownloadConditions();
        }
    }
}
