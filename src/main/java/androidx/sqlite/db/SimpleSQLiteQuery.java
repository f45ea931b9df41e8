/*
 * Holds two untyped payload fields, mQuery and mBindArgs, plus a classId tag, and the constructor
 * used decides what those fields hold and which methods can run. In the query role, the
 * constructors keep SQL text and an optional argument array, and bindTo binds each argument to a
 * program by its Java type. Other constructors store an EditText with an emoji helper, Resources
 * with a package name, a JSON event listener, closed-caption track slots, or callback targets.
 * Each method casts the fields to the types its matching constructor stored, so calling it on an
 * instance built another way throws ClassCastException. Switch-based methods pick their branch
 * from classId.
 */
package androidx.sqlite.db;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.constraintlayout.core.Cache;
import androidx.core.util.Preconditions;
import androidx.emoji2.viewsintegration.EmojiEditTextHelper;
import androidx.lifecycle.LifecycleKt;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.common.R;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.zzaft;
import com.google.android.gms.internal.ads.zzafv;
import com.google.android.gms.internal.ads.zzahd;
import com.google.android.gms.internal.ads.zzahj;
import com.google.android.gms.internal.ads.zzai;
import com.google.android.gms.internal.ads.zzaj;
import com.google.android.gms.internal.ads.zzalj;
import com.google.android.gms.internal.ads.zzamf;
import com.google.android.gms.internal.ads.zzaz;
import com.google.android.gms.internal.ads.zzbsi;
import com.google.android.gms.internal.ads.zzbvm;
import com.google.android.gms.internal.ads.zzbwf;
import com.google.android.gms.internal.ads.zzcez;
import com.google.android.gms.internal.ads.zzcgl;
import com.google.android.gms.internal.ads.zzchg;
import com.google.android.gms.internal.ads.zzclp;
import com.google.android.gms.internal.ads.zzcmb;
import com.google.android.gms.internal.ads.zzcml;
import com.google.android.gms.internal.ads.zzcms;
import com.google.android.gms.internal.ads.zzcnx;
import com.google.android.gms.internal.ads.zzcod;
import com.google.android.gms.internal.ads.zzcz;
import com.google.android.gms.internal.ads.zzda;
import com.google.android.gms.internal.ads.zzdac;
import com.google.android.gms.internal.ads.zzdbc;
import com.google.android.gms.internal.ads.zzdhz;
import com.google.android.gms.internal.ads.zzdih;
import com.google.android.gms.internal.ads.zzdkn;
import com.google.android.gms.internal.ads.zzdsw;
import com.google.android.gms.internal.ads.zzfsn;
import com.google.android.gms.internal.ads.zzgo;
import com.google.android.gms.internal.ads.zzmf;
import com.google.android.gms.internal.ads.zznx;
import com.google.android.gms.internal.ads.zzoc;
import com.google.android.gms.internal.ads.zzox;
import com.google.android.gms.internal.ads.zzt;
import com.google.android.gms.internal.ads.zzun;
import com.google.android.gms.internal.firebase_auth_api.zztl;
import com.google.android.gms.internal.firebase_auth_api.zzuz;
import com.google.android.gms.internal.firebase_auth_api.zzwd;
import com.google.android.gms.internal.firebase_auth_api.zzwq;
import com.google.android.gms.internal.firebase_auth_api.zzz;
import com.google.android.gms.internal.measurement.zzap;
import com.google.android.gms.internal.measurement.zzbf;
import com.google.android.gms.internal.mlkit_translate.zzbx;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;
import org.xbill.DNS.Address;

/**
 * A query wrapper holding SQL and optional bind arguments; other roles of this class are
 * selected by {@code classId}.
 */
@SuppressWarnings("WeakerAccess")
    public class SimpleSQLiteQuery implements SupportSQLiteQuery, zzcgl, zzalj, MediationAdLoadCallback, zzcez, zzai, zzcnx, zzuz, zzbf {

    /**
     * @param query The query to compile.
     */
    public SimpleSQLiteQuery(String query) {
      // Passing null arguments makes getArgCount return 0 and makes bindTo a no-op.
      this(query, (Object[]) null);
    }

    /**
     * @param query    The query to compile.
     * @param bindArgs The list of bind arguments.
     */
    public SimpleSQLiteQuery(String query, Object[] bindArgs) {
      // getSql casts this back to String, so only these two constructors leave the instance usable
      // as a query.
      this.mQuery = query;
      this.mBindArgs = bindArgs;
    }

    /**
     * Only the non-query constructors set this tag, so query instances keep the default 0.
     */
    public int classId;
    /**
     * Its runtime type depends on the constructor, for example Object[] or null for queries, an
     * EmojiEditTextHelper for the EditText constructor, and Resources for the Context-only
     * constructor.
     */
    public final Object mBindArgs;
    public Object mQuery;

    /**
     * getKeyListener, loadFromAttributes, setEnabled and onCreateInputConnection all cast
     * mBindArgs to the helper built here, which is created with false as its second argument.
     */
    public SimpleSQLiteQuery(EditText editText) {
        classId = 1;
        mQuery = editText;
        mBindArgs = new EmojiEditTextHelper(editText, false);
    }

    /**
     * zza(String) reads this pair in its classId 2 branch and forwards the context, the stored
     * string and its own argument to zzs.zzN.
     */
    public SimpleSQLiteQuery(Context context, String value) {
        classId = 2;
        mBindArgs = context;
        mQuery = value;
    }

  /**
   * The sqlite library binds update and per-connection arguments through this companion, as it
   * does for its own copy of the class.
   */
  public static final Companion Companion = new Companion();

  public static final class Companion {
    public void bind(SupportSQLiteProgram statement, Object[] bindArgs) {
      // The empty SQL is never read, because the throwaway query exists only to reuse bindTo's
      // type dispatch over bindArgs.
      new SimpleSQLiteQuery("", bindArgs).bindTo(statement);
    }
  }

  @Override
  public String getSql() {
    // Throws ClassCastException when mQuery is not a String, for example on an instance built from
    // an EditText.
    return (String) mQuery;
  }

  @Override
  public int getArgCount() {
    // Valid only for the query constructors, where mBindArgs holds the argument array or null.
    return mBindArgs == null ? 0 : ((Object[]) mBindArgs).length;
  }

  @Override
  public void bindTo(SupportSQLiteProgram statement) {
    // Null arguments mean the statement gets no bindings at all.
    if (mBindArgs == null) {
      return;
    }
    final int length = ((Object[]) mBindArgs).length;
    for ( int i = 0 ; i < length ; i++ ){
      final Object arg = ((Object[]) mBindArgs)[i];
      // SQLite parameters are 1-based, so arguments {"a", 5} bind "a" to ?1 and 5L to ?2.
      final int index = i + 1;
      if (arg == null) {
        statement.bindNull(index);
      } else if (arg instanceof byte[]) {
        statement.bindBlob(index, (byte[]) arg);
      } else if (arg instanceof Float) {
        // A Float is widened to double because the program offers only a double binder for real
        // numbers.
        statement.bindDouble(index, (Float) arg);
      } else if (arg instanceof Double) {
        statement.bindDouble(index, (Double) arg);
      } else if (arg instanceof Long) {
        statement.bindLong(index, (Long) arg);
      } else if (arg instanceof Integer) {
        // Integer, Short and Byte are widened to long, the only integer binder used.
        statement.bindLong(index, (Integer) arg);
      } else if (arg instanceof Short) {
        statement.bindLong(index, (Short) arg);
      } else if (arg instanceof Byte) {
        statement.bindLong(index, (Byte) arg);
      } else if (arg instanceof String) {
        statement.bindString(index, (String) arg);
      } else if (arg instanceof Boolean) {
        // Booleans are bound as longs in SQLite
        boolean bool = (boolean) arg;
        statement.bindLong(index, bool ? 1 : 0);
      } else {
        // Any other type, such as a Character or Date, throws here, and the arguments at lower
        // indexes stay bound on the statement.
        throw new IllegalArgumentException("Cannot bind " + arg + " at index " + index
            + " Supported types: null, byte[], float, double, long, int, short, byte,"
            + " string");
      }
    }
  }

  public KeyListener getKeyListener(KeyListener keyListener) {
    // A NumberKeyListener is returned unchanged, and any other listener is wrapped by the emoji
    // helper.
    if (!(keyListener instanceof NumberKeyListener)) {
      return ((EmojiEditTextHelper) mBindArgs).getKeyListener(keyListener);
    }
    return keyListener;
  }

  public void loadFromAttributes(AttributeSet attributeSet, int defStyleAttr) {
      // Reads the AppCompatTextView styleable with the given default style attribute and no
      // default style resource.
      TypedArray array = ((EditText) mQuery).getContext()
              .obtainStyledAttributes(attributeSet, androidx.appcompat.R.styleable.AppCompatTextView, defStyleAttr, 0);
      boolean enabled;
      try {
          int index = androidx.appcompat.R.styleable.AppCompatTextView_emojiCompatEnabled;
          // A missing emojiCompatEnabled attribute counts as enabled.
          enabled = array.hasValue(index) ? array.getBoolean(index, true) : true;
      } finally {
          // Recycling in finally returns the TypedArray even if reading the attribute throws, and
          // the flag is applied only afterwards.
          array.recycle();
      }
      setEnabled(enabled);
  }

  public void setEnabled(boolean enabled) {
      ((EmojiEditTextHelper) mBindArgs).setEnabled(enabled);
  }

  public InputConnection onCreateInputConnection(InputConnection inputConnection,
          EditorInfo editorInfo) {

      EmojiEditTextHelper emojiEditTextHelper = (EmojiEditTextHelper) mBindArgs;
      // A missing helper fails with NullPointerException before the null input-connection check
      // runs.
      Objects.requireNonNull(emojiEditTextHelper);
      if (inputConnection == null) {
          // A null connection returns null without consulting the helper.
          return null;
      }

      return emojiEditTextHelper.onCreateInputConnection(inputConnection, editorInfo);
  }

    @Override
    public void zza(String str) {
        // classId 2 uses the stored context and string. Every other classId treats mQuery as a
        // zztl and hands it the Status built from str, which matches the classId 15 constructor.
        switch (classId) {
            case 2:
                zzs util = com.google.android.gms.ads.internal.zzt.zza.zzd;
                zzs.zzN((Context) mBindArgs, (String) mQuery, str);
                return;
            default:
                Status status = Address.zza(str);
                ((zztl) mQuery).zzh(status);
                return;
        }
    }

    @Override
    public String toString() {
        // Only classId 17 gets the custom format, and every other instance falls back to
        // Object.toString.
        switch (classId) {
            case 17:
                String name = ((Class) mQuery).getName();
                String valueOf = ((zzbx) mBindArgs).toString();
                int length = name.length();
                // 23 is the length of the fixed text, "Factory[type=" (13) plus ",adapter=" (9)
                // plus "]" (1), so the builder never needs to grow.
                StringBuilder sb = new StringBuilder(length + 23 + valueOf.length());
                sb.append("Factory[type=");
                sb.append(name);
                sb.append(",adapter=");
                sb.append(valueOf);
                sb.append("]");
                return sb.toString();
            default:
                return super.toString();
        }
    }

    @Override
    public void zza(Object result) {
        // classId 4 passes the source's zzh value and the stored target to the result's zzJ. The
        // default branch only casts result to zzda and returns.
        switch (classId) {
            case 4:
                    zzahd query = (zzahd) mQuery;
                    zzt bindArgs = (zzt) mBindArgs;
                    ((zzahj) result).zzJ(query.zzh, bindArgs);
                    return;
                default:
                    zzda value = (zzda) result;
                    return;
            }
    }

    @Override
    public void zza(zzcod target) {
        try {
            // Uses the string and Bundle stored by the classId 8 constructor.
            target.zzd("am", (String) mQuery, (Bundle) mBindArgs);
        }catch (Throwable thrown){
            // Any throwable, checked or not, is rethrown unchanged, and the throw keyword here
            // only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }
    public String getString(String str) {
        // Works for the Context-only constructor, which stores Resources and the package name that
        // owns a Play services string, so lookups resolve names in that package.
        int identifier = ((Resources) mBindArgs).getIdentifier(str, "string", (String) mQuery);
        if (identifier == 0) {
            // An identifier of 0 means no such string exists, so the method returns null instead
            // of throwing.
            return null;
        }
        return ((Resources) mBindArgs).getString(identifier);
    }
    public void zzf(String str) {
        try {
            // Builds {"message": str, "action": mQuery} for the classId 7 constructor's listener.
            JSONObject put = new JSONObject().put("message", str).put("action", (String) mQuery);
            zzbsi listener = (zzcml) mBindArgs;
            // A null listener drops the event without error.
            if (listener != null) {
                listener.zzd("onError", put);
            }
        } catch (JSONException e) {
            // A JSON failure is logged and no event is dispatched, and the same pattern holds in
            // the three methods below.
            zze.zzg("Error occurred while dispatching error event.", e);
        }
    }
    public void zzk(int i, int i2, int i3, int i4, float f, int i5) {
        try {
            // The float density is widened to double for JSONObject, and the event goes out as
            // onScreenInfoChanged.
            JSONObject put = new JSONObject().put("width", i).put("height", i2).put("maxSizeWidth", i3).put("maxSizeHeight", i4).put("density", (double) f).put("rotation", i5);
            ((zzcml) mBindArgs).zzd("onScreenInfoChanged", put);
        } catch (JSONException e) {
            zze.zzg("Error occurred while obtaining screen information.", e);
        }
    }
    public void zzh(int i, int i2, int i3, int i4) {
        try {
            // Sends the position and size under the onSizeChanged event name.
            JSONObject put = new JSONObject().put("x", i).put("y", i2).put("width", i3).put("height", i4);
            ((zzcml) mBindArgs).zzd("onSizeChanged", put);
        } catch (JSONException e) {
            zze.zzg("Error occurred while dispatching size change.", e);
        }
    }
    /**
     * Wraps str as {"state": str} for an onStateChanged event.
     */
    public void zzj(String str) {
        try {
            ((zzcml) mBindArgs).zzd("onStateChanged", new JSONObject().put("state", str));
        } catch (JSONException e) {
            zze.zzg("Error occurred while dispatching state change.", e);
        }
    }
    @Override
    public zzaj zza_3() {
        // Expects the classId 9 constructor, with the owner in mQuery and the delegate in
        // mBindArgs.
        zzcmb owner = (zzcmb) mQuery;
        zzai delegate = (zzai) mBindArgs;
        // Each call asks the delegate for a fresh zza_3 result and builds a new zzclp from it and
        // the owner's fields.
        return new zzclp(owner.zzd, delegate.zza_3(), owner.zzq, owner.zzr, owner, new zzmf(owner));
    }
    public Set<zzdih<zzdbc>> zze(zzdac listener) {
        // zze and zzf read no fields, so they work for any classId, and each returns an immutable
        // one-element set pairing the listener with the shared zzchg.zzf executor.
        zzfsn executor = zzchg.zzf;
        return Collections.singleton(new zzdih<>(listener, executor));
    }
    public Set<zzdih<zzdhz>> zzf(zzdac listener) {
        zzfsn executor = zzchg.zzf;
        return Collections.singleton(new zzdih<>(listener, executor));
    }
    @Override
    public void onFailure(AdError adError) {
        try {
            // classId 6 constructor fields. getCanonicalName can return null, and String.valueOf
            // keeps the length sum from throwing in that case.
            String canonicalName = ((zzbwf) mBindArgs).zza.getClass().getCanonicalName();
            int code = adError.zza;
            String message = adError.zzb;
            String domain = adError.zzc;
            // 85 covers the three fixed texts (41 + 17 + 16 = 74 characters) plus 11 for the
            // longest int code, "-2147483648".
            StringBuilder sb = new StringBuilder(String.valueOf(canonicalName).length() + 85 + String.valueOf(message).length() + String.valueOf(domain).length());
            sb.append(canonicalName);
            sb.append("failed to load mediation ad: ErrorCode = ");
            sb.append(code);
            sb.append(". ErrorMessage = ");
            sb.append(message);
            sb.append(". ErrorDomain = ");
            sb.append(domain);
            // After logging, the listener gets three calls in order, and a RemoteException from
            // any of them skips the rest and is logged.
            zze.zzd(sb.toString());
            ((zzbvm) mQuery).zzx(adError.zza());
            ((zzbvm) mQuery).zzw(adError.zza, adError.zzb);
            ((zzbvm) mQuery).zzg(adError.zza);
        } catch (RemoteException e) {
            zze.zzg("", e);
        }
    }
    // Creates one closed-caption track output per configured format.
    public void zza(zznx output, zzun idGenerator) {
        // The array length came from the list in the classId 14 constructor, so each format at
        // index i fills slot i.
        int i = 0;
        while (i < ((zzox[]) mBindArgs).length) {
            // zza runs once per track, before zzb and zzc are read for that track.
            idGenerator.zza();
            zzox trackOutput = output.zzB(idGenerator.zzb(), 3);
            zzafv format = (zzafv) ((List) mQuery).get(i);
            String str = format.zzl;
            boolean z = false;
            // Only cea-608 and cea-708 set z, which zzoc.zzb receives with a message naming the
            // given type.
            if ("application/cea-608".equals(str) || "application/cea-708".equals(str)) {
                z = true;
            }
            String valueOf = String.valueOf(str);
            // A null mime type becomes "null" through String.valueOf, so the concat branch is
            // used.
            zzoc.zzb(z, valueOf.length() != 0 ? "Invalid closed caption mime type provided: ".concat(valueOf) : new String("Invalid closed caption mime type provided: "));
            // The new format takes its id from idGenerator.zzc and copies the mime type and five
            // other fields from the configured format.
            zzaft builder = new zzaft();
            builder.zza = idGenerator.zzc();
            builder.zzj = str;
            builder.zzd = format.zzd;
            builder.zzc = format.zzc;
            builder.zzB = format.zzD;
            builder.zzl = format.zzn;
            trackOutput.zzs(new zzafv(builder));
            ((zzox[]) mBindArgs)[i] = trackOutput;
            i++;
        }
    }
    @Override
    public Cache zza(zzap zzap) {
        // classId 16: works on the copy returned by zza, writes zzap under str, then marks str as
        // TRUE in that copy's mIndexedVariables map.
        Cache zza = ((Cache) mBindArgs).zza();
        String str = (String) mQuery;
        zza.zze(str, zzap);
        ((Map) (Object) zza.mIndexedVariables).put(str, Boolean.TRUE);
        return zza;
    }

    public SimpleSQLiteQuery(zzbwf adapterWrapper, zzbvm listener) {
      classId = 6;
      mBindArgs = adapterWrapper;
      mQuery = listener;
    }

    public SimpleSQLiteQuery(Context activity) {
      classId = 3;
      // A null activity throws NullPointerException with the message "null reference".
      mBindArgs = Objects.requireNonNull(activity, "null reference").getResources();
      // getString later uses this package name as the lookup package.
      mQuery = ((Resources) mBindArgs).getResourcePackageName(R.string.common_google_play_services_unknown_issue);
    }

    public SimpleSQLiteQuery(zzcmb owner, zzai delegate) {
      classId = 9;
      mQuery = owner;
      mBindArgs = delegate;
    }

    public SimpleSQLiteQuery(Cache lwmBase, String str) {
        classId = 16;
        this.mBindArgs = lwmBase;
        this.mQuery = str;
    }

    public SimpleSQLiteQuery(zzcml listener, String str) {
      classId = 7;
      mBindArgs = listener;
      mQuery = str;
    }

    public SimpleSQLiteQuery(zzahd source, zzt target) {
      classId = 4;
      this.mQuery = source;
      mBindArgs = target;
    }

    public SimpleSQLiteQuery(zzcz source, zzaz target) {
      classId = 5;
      mQuery = source;
      mBindArgs = target;
    }

    public SimpleSQLiteQuery(zzdkn source, zzcml listener) {
      classId = 10;
      mQuery = source;
      mBindArgs = listener;
    }

    public SimpleSQLiteQuery(zzdsw source, zzcml listener) {
      classId = 11;
      mQuery = source;
      mBindArgs = listener;
    }

    public SimpleSQLiteQuery(zzgo source) {
      classId = 12;
      mBindArgs = source;
    }

    /**
     * classId 13 keeps the first array in mQuery and the second in mBindArgs.
     */
    public SimpleSQLiteQuery(long[] firstArray, long[] secondArray) {
      classId = 13;
      mQuery = firstArray;
      mBindArgs = secondArray;
    }

    public SimpleSQLiteQuery(List list) {
      classId = 14;
      mQuery = list;
      // The slots start as null and are filled by zza(zznx, zzun).
      mBindArgs = new zzox[list.size()];
    }

    public SimpleSQLiteQuery(zzz api, zztl callback) {
      classId = 15;
      this.mBindArgs = api;
      this.mQuery = callback;
    }

    public void zzb(long footerStartOffset, zzamf footer) {
      // Footers whose zzd value is below 9 are ignored.
      if (footer.zzd() < 9) {
        return;
      }
      int startCode = footer.zzv();
      int identifier = footer.zzv();
      int typeCode = footer.zzn();

      // All three values read from the footer must match these constants, or the footer is
      // skipped.
      if (startCode != 434 || identifier != 1195456820 || typeCode != 3) {
        return;
      }

      // Hands the track outputs stored by zza(zznx, zzun) to LifecycleKt.zzb, and any slot still
      // null is passed as is.
      LifecycleKt.zzb(footerStartOffset, footer, (zzox[]) mBindArgs);
    }

    public SimpleSQLiteQuery(String str, Bundle bundle) {
      classId = 8;
      this.mQuery = str;
      this.mBindArgs = bundle;
    }

    @Override
    public void zza(boolean z) {
        // classId 11: ignores z and calls source.zzb, listener.zzL, then zzj on the listener's zzR
        // result, in that order.
        zzdsw source = (zzdsw) mQuery;
        zzcml listener = (zzcml) mBindArgs;
        source.zzb();
        listener.zzL();
        ((zzcms) listener.zzR()).zzj();
    }

    @Override
    public void zzb(Object obj) {
        // classId 15: builds a zzwq from the response's zzc and zzb, a long derived from zzb
        // through Preconditions.zza, and the type "Bearer".
        zzwd response = (zzwd) obj;
        long zza = Preconditions.zza(response.zzb);
        zzwq token = new zzwq(response.zzc, response.zzb, Long.valueOf(zza), "Bearer");
        zzz.zzb((zzz) mBindArgs, token, null, Boolean.FALSE, (zztl) mQuery, this);
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable is thrown exactly as received.
        throw (T) thrown;
    }
}
