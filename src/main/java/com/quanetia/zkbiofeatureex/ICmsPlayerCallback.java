/*
 * Defines a one-method Binder callback through which a service sends string messages back to a
 * client, using the same Stub and Proxy scheme as the service interface. The receiving process
 * subclasses Stub and implements onMessage. The sending side gets a Proxy from Stub.asInterface,
 * which writes the descriptor token and the string. The Stub checks the token, reads the string
 * and calls onMessage. The transaction uses flags 0, so the sender blocks until the receiver's
 * onMessage returns.
 */
package com.quanetia.zkbiofeatureex;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICmsPlayerCallback extends IInterface {
    void onMessage(String message) throws RemoteException;

    abstract class Stub extends Binder implements ICmsPlayerCallback {

        /**
         * Must match the token that Proxy.onMessage writes, or enforceInterface rejects the call.
         */
        private static final String DESCRIPTOR = "com.quanetia.zkbiofeatureex.ICmsPlayerCallback";

        /**
         * The only method code. It must be equal on both sides, or the Stub falls through to
         * Binder's handling.
         */
        static final int TRANSACTION_onMessage = 1;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }


        public static ICmsPlayerCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof ICmsPlayerCallback) {
                return (ICmsPlayerCallback) iin;
            }
            // When the binder is local, the Stub itself is returned and onMessage runs directly on
            // the caller's thread. Otherwise the caller gets a new Proxy.
            return new Proxy(binder);
        }

        public static boolean setDefaultImpl(ICmsPlayerCallback impl) {
            // Allows one default per process. Any later call throws, and a null argument is
            // ignored and returns false.
            if (Proxy.sDefaultImpl != null) {

                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl != null) {

                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static ICmsPlayerCallback getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onMessage: {
                    data.enforceInterface(DESCRIPTOR);
                    // The read order mirrors the single writeString in the Proxy; adding an
                    // argument means changing both sides in the same order.
                    String payload = data.readString();
                    this.onMessage(payload);
                    // Written after onMessage returns, so the Proxy's readException sees a clean
                    // reply only for a call that completed.
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements ICmsPlayerCallback {
            public static ICmsPlayerCallback sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onMessage(String message) throws RemoteException {

                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(message);
                    // A false status means the receiver did not handle code 1, and only then is
                    // the default implementation called with the same message.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onMessage, _data, _reply, 0);
                    if (!_status && com.quanetia.zkbiofeatureex.ICmsPlayerCallback.Stub.getDefaultImpl() != null) {
                        com.quanetia.zkbiofeatureex.ICmsPlayerCallback.Stub.getDefaultImpl().onMessage(message);
                        return;
                    }
                    _reply.readException();
                } finally {
                    // Both Parcels are recycled on every exit, including the early return through
                    // the default implementation.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    /**
     * Fallback that drops every message and has no binder, since asBinder returns null.
     */
    class Default implements ICmsPlayerCallback {
        @Override
        public void onMessage(String message) throws RemoteException {

        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
