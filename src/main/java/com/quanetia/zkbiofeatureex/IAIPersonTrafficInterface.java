/*
 * Defines a Binder interface for a person-traffic AI service, together with its marshalling code.
 * Stub runs in the serving process and maps each incoming transaction code back to one of its own
 * methods. Stub.Proxy runs in the client and packs each call into a Parcel that is sent through
 * the remote IBinder. Callers get an instance from Stub.asInterface: the local object when the
 * binder is in the same process, otherwise a Proxy. Both sides must agree on the descriptor, the
 * transaction numbers and the order in which arguments are written and read. A default
 * implementation can be set once per process and is used when a transaction reports it was not
 * handled.
 */
package com.quanetia.zkbiofeatureex;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 人流量接口
 */
public interface IAIPersonTrafficInterface extends IInterface {
    /**
     * 业务APP注册AI回调
     *
     * @param callback ICmsPlayerCallback
     * @return boolean true成功   false失败
     * @throws RemoteException
     */
    boolean registerCallback(ICmsPlayerCallback callback) throws RemoteException;

    /**
     * 业务APP解注册AI回调
     *
     * @return boolean true成功   false失败
     * @throws RemoteException
     */
    boolean unregisterCallback() throws RemoteException;

    /**
     * 人脸算法授权是否成功
     *
     * @return boolean true成功   false失败
     * @throws RemoteException
     */
    boolean isFaceAlgoAuth() throws RemoteException;


    /**
     * 设置resourceId，并上传
     */
    void uploadResourceId(String resourceId) throws RemoteException;

    /**
     * The flag travels as an int, 1 for true and 0 for false, and any nonzero value is read back
     * as true.
     */
    void configAiService(boolean debug) throws RemoteException;

    /**
     * Service-side base class. Subclasses implement the five methods, and Binder delivers each
     * incoming call to onTransact.
     */
    abstract class Stub extends Binder implements IAIPersonTrafficInterface {
        /**
         * Every Proxy call writes this string as its interface token, and each Stub case checks it
         * with enforceInterface. Changing it on only one side makes every call fail that check.
         */
        private static final String DESCRIPTOR = "com.quanetia.zkbiofeatureex.IAIPersonTrafficInterface";

        /**
         * Codes 1 to 5 identify the methods on the wire. Client and service must number them
         * identically; reordering the codes would dispatch calls to the wrong method.
         */
        static final int TRANSACTION_registerCallback = 1;
        static final int TRANSACTION_unregisterCallback = 2;
        static final int TRANSACTION_isFaceAlgoAuth = 3;
        static final int TRANSACTION_uploadResourceId = 4;
        static final int TRANSACTION_configAiService = 5;

        public Stub() {
            // Registering this object under DESCRIPTOR is what lets queryLocalInterface in
            // asInterface find it when the caller is in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IAIPersonTrafficInterface asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // In the same process the binder returns the Stub itself, so calls become direct Java
            // calls with no Parcel copying.
            IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof IAIPersonTrafficInterface) {
                return (IAIPersonTrafficInterface) iin;
            }
            // Otherwise a new Proxy wraps the binder on every call. A null binder returns null
            // before this point.
            return new IAIPersonTrafficInterface.Stub.Proxy(binder);
        }

        /**
         * Can be set only once per process. Any call made after a default exists throws, even with
         * null, and a null argument on the first call is ignored and returns false.
         */
        public static boolean setDefaultImpl(IAIPersonTrafficInterface impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static IAIPersonTrafficInterface getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // The descriptor query is answered without enforceInterface, because it carries no
                // interface token.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_registerCallback: {
                    // Rejects a Parcel whose token is not this DESCRIPTOR before any argument is
                    // read.
                    data.enforceInterface(DESCRIPTOR);
                    // The callback arrives as a raw binder and is wrapped by
                    // ICmsPlayerCallback.Stub.asInterface, so a null binder reaches
                    // registerCallback as a null callback.
                    boolean result = registerCallback(ICmsPlayerCallback.Stub.asInterface(data.readStrongBinder()));
                    // Must be written before the result, because the Proxy calls readException
                    // before readInt.
                    reply.writeNoException();
                    // For example, true is sent as 1, and the Proxy turns any nonzero value back
                    // into true.
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_unregisterCallback: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = unregisterCallback();
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_isFaceAlgoAuth: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = isFaceAlgoAuth();
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_uploadResourceId: {
                    data.enforceInterface(DESCRIPTOR);
                    String resourceId = data.readString();
                    uploadResourceId(resourceId);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_configAiService: {
                    data.enforceInterface(DESCRIPTOR);
                    // Any nonzero int counts as true, matching the 1 or 0 that
                    // Proxy.configAiService writes.
                    boolean debug = data.readInt() != 0;
                    configAiService(debug);
                    reply.writeNoException();
                    return true;
                }
            }
            // Unknown codes fall through to Binder's own handling, which returns false for codes
            // it does not recognise.
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements IAIPersonTrafficInterface {
            /**
             * Static, so one default is shared by every proxy of this interface in the process.
             */
            public static IAIPersonTrafficInterface sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder rather than the proxy, so passing this object into
                // another call sends the real service.
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public boolean registerCallback(ICmsPlayerCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // transact returns false when the far side did not handle this code, for
                    // example when its onTransact does not know it. Only then is the default
                    // implementation consulted.
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_registerCallback, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().registerCallback(callback);
                    }
                    // Rethrows on this side any exception the service recorded in the reply. It
                    // must run before readInt to match the Stub's write order.
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                } finally {
                    // Runs on every exit, including the early return through the default
                    // implementation.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean unregisterCallback() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_unregisterCallback, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().unregisterCallback();
                    }
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isFaceAlgoAuth() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_isFaceAlgoAuth, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isFaceAlgoAuth();
                    }
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void uploadResourceId(String resourceId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null resourceId is written as null, and the Stub reads it back with
                    // readString.
                    _data.writeString(resourceId);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_uploadResourceId, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().uploadResourceId(resourceId);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void configAiService(boolean debug) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(debug ? 1 : 0);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_configAiService, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().configAiService(debug);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    /**
     * Fallback whose query methods report false and whose other methods do nothing. asBinder
     * returns null, so it has no binder to send to another process.
     */
    class Default implements IAIPersonTrafficInterface {
        @Override
        public boolean registerCallback(ICmsPlayerCallback callback) throws RemoteException {
            return false;
        }

        @Override
        public boolean unregisterCallback() throws RemoteException {
            return false;
        }

        @Override
        public boolean isFaceAlgoAuth() throws RemoteException {
            return false;
        }

        @Override
        public void uploadResourceId(String resourceId) throws RemoteException {

        }

        @Override
        public void configAiService(boolean debug) throws RemoteException {

        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
