/*
 * Receives binder transactions for sign-in callbacks, checks the caller's interface token, and
 * reads each call's parcelable arguments according to the transaction code. For code 8 it hands
 * the decoded response to the receiver's zac_2 for later handling. The descriptor set in the
 * constructor is the one that enforceInterface later checks against. The object itself must also
 * be a zad, because onTransact casts this to that type.
 */
package com.google.android.gms.internal.base;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.zact;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zak;
import com.google.android.gms.tasks.zzz;

public class zab extends Binder implements IInterface {
    /**
     * Binding the descriptor to this object makes getInterfaceDescriptor return it, and
     * enforceInterface compares the incoming token with that value.
     */
    public zab(String attachInterface) {
        attachInterface(this, attachInterface);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flag) throws RemoteException {
        // Codes above the last user transaction go to the default Binder handling first
        if (code > 16777215) {
            // If the base class does not handle such a code, control still reaches the switch and
            // falls to default, so a code of 16777216 ends by returning false.
            if (super.onTransact(code, data, reply, flag)) {
                return true;
            }
        } else {
            // When the token does not match, enforceInterface throws SecurityException before any
            // argument is read.
            data.enforceInterface(getInterfaceDescriptor());
        }
        // Every transaction that gets this far casts this, so an instance that is not a zad throws
        // ClassCastException here, even for codes that would then hit default.
        com.google.android.gms.signin.internal.zad callbacks = (com.google.android.gms.signin.internal.zad) this;
        switch (code) {
            case 3:
                ConnectionResult connectionResult = zac.zaa(data, ConnectionResult.CREATOR);
                com.google.android.gms.signin.internal.zaa signInResult = zac.zaa(data, com.google.android.gms.signin.internal.zaa.CREATOR);
                break;
            case 4:
                Status status = zac.zaa(data, Status.CREATOR);
                break;
            case 6:
                Status status2 = zac.zaa(data, Status.CREATOR);
                break;
            case 7:
                Status status3 = zac.zaa(data, Status.CREATOR);
                GoogleSignInAccount googleSignInAccount = zac.zaa(data, GoogleSignInAccount.CREATOR);
                break;
            case 8:
                zak signInResponse = zac.zaa(data, zak.CREATOR);
                zact receiver = (zact) callbacks;
                // The response is not acted on in this call; a zzz task carrying the receiver and
                // the response is posted to receiver.zac_2.
                receiver.zac_2.post(new zzz(receiver, signInResponse));
                break;
            case 9:
                zag signInData = zac.zaa(data, zag.CREATOR);
                break;
            default:
                return false;
        }
        // Only recognised codes reach this point, and the caller reads this exception marker
        // before any reply data.
        reply.writeNoException();
        return true;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }
}
