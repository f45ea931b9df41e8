// Stand-in for Play services' common R: only the resource ids that the first-commit files use.
package com.google.android.gms.common;

public final class R {
    public static final class string {
        public static int common_google_play_services_unknown_issue;
    }
}
