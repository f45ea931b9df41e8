// Stand-in for an AdMob internal class: only the members that the first-commit files call.
package com.google.android.gms.internal.ads;

import java.util.List;
import java.util.concurrent.Callable;

public class zzebd implements Callable<Object> {
    public zzebd(List futures, Object requestTicket) {
    }

    @Override
    public Object call() {
        return null;
    }
}
