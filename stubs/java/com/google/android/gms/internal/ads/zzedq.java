// Stand-in for an AdMob internal class: only the members that the first-commit files call.
package com.google.android.gms.internal.ads;

import android.database.sqlite.SQLiteDatabase;

public class zzedq {
    public static void zzi(SQLiteDatabase database, String value) {
    }
}
