// Stand-in for AdMob's AdRequest: an empty request built by AdRequest.Builder.
package com.google.android.gms.ads;

public class AdRequest {

    /** The error code of a load whose request is invalid (e.g. an empty ad unit id). */
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    /** The domain of errors reported by the ad service. */
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    AdRequest() {
    }

    public static class Builder {

        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
