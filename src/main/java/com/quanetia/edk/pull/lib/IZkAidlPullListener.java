/*
 * Carries a single int pull state across a Binder. The Proxy puts the interface token and the
 * state into a parcel and sends transaction 1. On the receiving side, the Stub checks that token,
 * reads the int back and calls its own onPullState. asInterface chooses between the two: a caller
 * in the same process gets the local object, and a remote caller gets a Proxy wrapped around the
 * binder.
 */
package com.quanetia.edk.pull.lib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder callback from the pull service. The descriptor and transaction code must match the
 * service's copy.
 */
public interface IZkAidlPullListener extends IInterface {
    abstract class Stub extends Binder implements IZkAidlPullListener {
        private static final String DESCRIPTOR = "com.quanetia.edk.pull.lib.IZkAidlPullListener";
        static final int TRANSACTION_onPullState = 1;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IZkAidlPullListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // A binder in the same process answers with the Stub itself, so calls skip parceling;
            // a remote one answers null and is wrapped in a Proxy.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IZkAidlPullListener) {
                return (IZkAidlPullListener) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onPullState:
                    // enforceInterface throws SecurityException when the caller's token is not
                    // DESCRIPTOR, and the int must be read in the same order the Proxy wrote it.
                    data.enforceInterface(DESCRIPTOR);
                    this.onPullState(data.readInt());
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IZkAidlPullListener {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public void onPullState(int state) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(state);
                    this.mRemote.transact(TRANSACTION_onPullState, _data, _reply, 0);
                    // Rethrows on this side any exception the Stub wrote into the reply; flags 0
                    // makes transact wait for that reply.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    void onPullState(int state) throws RemoteException;
}
