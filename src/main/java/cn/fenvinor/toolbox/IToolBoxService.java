/*
 * Defines a Binder IPC contract of six calls built on strings and ints, together with the plumbing
 * that carries it across processes. A client turns an IBinder into an IToolBoxService through
 * Stub.asInterface, which returns the local object when the service is in the same process and
 * wraps the binder in a Proxy otherwise. Each Proxy method writes the interface token and its
 * arguments into a Parcel, sends them under a fixed transaction code, then reads an exception
 * marker and the result. On the service side, Stub.onTransact reads the same fields in the same
 * order, calls the real implementation and writes the reply. A process-wide default
 * implementation, which can be set only once, answers a call when transact returns false.
 */
package cn.fenvinor.toolbox;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

public interface IToolBoxService extends IInterface {
    int getApiVersion() throws RemoteException;

    String getConfig(String key) throws RemoteException;

    String getProperty(String key) throws RemoteException;

    String remoteCall(String arg1, String arg2) throws RemoteException;

    boolean sendEvent(String event, String params) throws RemoteException;

    int setConfig(String key, String value) throws RemoteException;

    /**
     * Returns a neutral value from every call (0, null or false) and has no binder, so it fits
     * wherever an IToolBoxService is required but no service is bound.
     */
    public static class Default implements IToolBoxService {
        @Override // android.os.IInterface
        public IBinder asBinder() {
            return null;
        }

        @Override // cn.fenvinor.toolbox.IToolBoxService
        public int getApiVersion() throws RemoteException {
            return 0;
        }

        @Override // cn.fenvinor.toolbox.IToolBoxService
        public String getConfig(String key) throws RemoteException {
            return null;
        }

        @Override // cn.fenvinor.toolbox.IToolBoxService
        public String getProperty(String key) throws RemoteException {
            return null;
        }

        @Override // cn.fenvinor.toolbox.IToolBoxService
        public String remoteCall(String arg1, String arg2) throws RemoteException {
            return null;
        }

        @Override // cn.fenvinor.toolbox.IToolBoxService
        public boolean sendEvent(String event, String params) throws RemoteException {
            return false;
        }

        @Override // cn.fenvinor.toolbox.IToolBoxService
        public int setConfig(String key, String value) throws RemoteException {
            return 0;
        }
    }

    /**
     * Service implementations extend this class and supply the six methods; the Binder base hands
     * incoming calls to onTransact, which unpacks them and dispatches to those methods.
     */
    public static abstract class Stub extends Binder implements IToolBoxService {
        /**
         * Every Proxy call writes this string as the interface token, and every dispatched case
         * checks it with enforceInterface, so both sides must use the same string or calls are
         * rejected.
         */
        private static final String DESCRIPTOR = "cn.fenvinor.toolbox.IToolBoxService";
        /**
         * The codes do not follow declaration order. The proxy methods and the onTransact cases
         * both use these names, so they stay in step.
         */
        static final int TRANSACTION_getApiVersion = 1;
        static final int TRANSACTION_getConfig = 4;
        static final int TRANSACTION_getProperty = 2;
        static final int TRANSACTION_remoteCall = 6;
        static final int TRANSACTION_sendEvent = 5;
        static final int TRANSACTION_setConfig = 3;
        private static final String TAG = "IToolBoxService";

        public Stub() {
            // Registering this object under DESCRIPTOR lets queryLocalInterface in asInterface
            // find it, so in-process callers skip the Proxy.
            attachInterface(this, DESCRIPTOR);
        }

        public static IToolBoxService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // A non-null result means the binder is a Stub in this process, so calls go straight
            // to that object with no Parcel copying; a remote binder yields null and gets wrapped
            // in a Proxy.
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (localInterface != null && (localInterface instanceof IToolBoxService)) {
                return (IToolBoxService) localInterface;
            }
            return new Proxy(binder);
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION is the Binder code that asks for the descriptor; it skips the
            // switch and is answered with DESCRIPTOR at the end.
            if (code != INTERFACE_TRANSACTION) {
                switch (code) {
                    case TRANSACTION_getApiVersion:
                        // Throws if the caller's token differs from DESCRIPTOR; each case below
                        // repeats this check before it reads any arguments.
                        data.enforceInterface(DESCRIPTOR);
                        int apiVersion = getApiVersion();
                        // The no-exception marker must come before the result, because the Proxy
                        // calls readException before it reads the value.
                        reply.writeNoException();
                        reply.writeInt(apiVersion);
                        return true;
                    case TRANSACTION_getProperty:
                        data.enforceInterface(DESCRIPTOR);
                        String key = data.readString();
                        // getProperty runs here for the log message and again on the next line, so
                        // an implementation sees two calls per request, and the logged value can
                        // differ from the one returned.
                        Log.d(TAG, "onTransact:getProperty >>>>  " + getProperty(key));
                        String property = getProperty(key);
                        reply.writeNoException();
                        reply.writeString(property);
                        return true;
                    case TRANSACTION_setConfig:
                        data.enforceInterface(DESCRIPTOR);
                        // Arguments are read in the order the Proxy wrote them, key first and then
                        // value; Java evaluates the two readString calls left to right.
                        int setResult = setConfig(data.readString(), data.readString());
                        reply.writeNoException();
                        reply.writeInt(setResult);
                        return true;
                    case TRANSACTION_getConfig:
                        data.enforceInterface(DESCRIPTOR);
                        String config = getConfig(data.readString());
                        reply.writeNoException();
                        reply.writeString(config);
                        return true;
                    case TRANSACTION_sendEvent:
                        data.enforceInterface(DESCRIPTOR);
                        boolean sendEvent = sendEvent(data.readString(), data.readString());
                        reply.writeNoException();
                        // Booleans travel as an int, 1 for true and 0 for false; the Proxy treats
                        // any nonzero value as true.
                        reply.writeInt(sendEvent ? 1 : 0);
                        return true;
                    case TRANSACTION_remoteCall:
                        data.enforceInterface(DESCRIPTOR);
                        String remoteCall = remoteCall(data.readString(), data.readString());
                        reply.writeNoException();
                        reply.writeString(remoteCall);
                        return true;
                    default:
                        // Unknown codes go to Binder's own handling, which returns false for codes
                        // it does not recognise.
                        return super.onTransact(code, data, reply, flags);
                }
            }
            reply.writeString(DESCRIPTOR);
            return true;
        }

        /**
         * Client-side object that forwards each call to a remote service; with flags 0, each call
         * blocks in transact until the reply arrives, then unmarshals the result.
         */
        private static class Proxy implements IToolBoxService {
            /**
             * Shared by all Proxy instances and meant to be set through Stub.setDefaultImpl;
             * because the field is public, writing it directly skips the set-once check.
             */
            public static IToolBoxService sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            @Override // cn.fenvinor.toolbox.IToolBoxService
            public int getApiVersion() throws RemoteException {
                int result;
                // Parcels come from a pool, so the finally block returns both of them on every
                // path, including the fallback return and a thrown RemoteException.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // transact returns false when the remote side did not handle the code; only
                    // then, and only if a default implementation is set, is the call answered
                    // locally. With no default set, execution goes on to read the reply as usual.
                    if (!this.mRemote.transact(Stub.TRANSACTION_getApiVersion, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getApiVersion();
                    }
                    // readException rethrows an exception that the service side wrote into the
                    // reply; otherwise it consumes the no-exception marker so that readInt sees
                    // the result.
                    reply.readException();
                    result = reply.readInt();
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // cn.fenvinor.toolbox.IToolBoxService
            public String getProperty(String key) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(key);
                    if (!this.mRemote.transact(Stub.TRANSACTION_getProperty, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getProperty(key);
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // cn.fenvinor.toolbox.IToolBoxService
            public int setConfig(String key, String value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(key);
                    data.writeString(value);
                    if (!this.mRemote.transact(Stub.TRANSACTION_setConfig, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setConfig(key, value);
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // cn.fenvinor.toolbox.IToolBoxService
            public String getConfig(String key) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(key);
                    if (!this.mRemote.transact(Stub.TRANSACTION_getConfig, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getConfig(key);
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // cn.fenvinor.toolbox.IToolBoxService
            public boolean sendEvent(String event, String params) throws RemoteException {
                boolean result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(event);
                    data.writeString(params);
                    if (!this.mRemote.transact(Stub.TRANSACTION_sendEvent, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().sendEvent(event, params);
                    }
                    reply.readException();
                    result = reply.readInt() != 0;
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // cn.fenvinor.toolbox.IToolBoxService
            public String remoteCall(String arg1, String arg2) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Both arguments are written in the order Stub.onTransact reads them; swapping
                    // these writes would swap arg1 and arg2 on the service side.
                    data.writeString(arg1);
                    data.writeString(arg2);
                    if (!this.mRemote.transact(Stub.TRANSACTION_remoteCall, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().remoteCall(arg1, arg2);
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * Allows one non-null default per process: a call made after a successful one throws
         * IllegalStateException, while passing null returns false and leaves the slot empty, so a
         * later non-null call can still succeed.
         */
        public static boolean setDefaultImpl(IToolBoxService impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        /**
         * Returns null until setDefaultImpl has succeeded; each Proxy method checks it only after
         * transact returns false.
         */
        public static IToolBoxService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }
}
