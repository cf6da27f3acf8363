/*
 * Binder contract between the manager and the remote service. Stub decodes incoming transactions
 * on the service side and dispatches them to its methods, Proxy encodes the same calls into
 * parcels on the client side, and asInterface chooses between a local object and a Proxy. Each
 * call writes the descriptor token, then its arguments in a fixed order that onTransact reads back
 * in the same order. Int results follow the no-exception header, and the two get-option calls also
 * send their array back so the caller's array is filled in place. An optional process-wide default
 * answers calls the remote side does not handle.
 */
package com.quanetia.edk.pull.lib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IZkAidlPullInterface extends IInterface {
    /**
     * Service-side base that a service subclasses to implement the methods. Its constructor
     * registers it as the local interface, so callers in the same process get the object itself
     * and skip parceling.
     */
    abstract class Stub extends Binder implements IZkAidlPullInterface {
        private static final String DESCRIPTOR = "com.quanetia.edk.pull.lib.IZkAidlPullInterface";
        /**
         * Codes 1 to 9 must match the bare case labels in onTransact; renumbering one side alone
         * sends calls to the wrong method.
         */
        static final int TRANSACTION_addListener = 1;
        static final int TRANSACTION_removeListener = 2;
        static final int TRANSACTION_isInit = 3;
        static final int TRANSACTION_initConfig = 4;
        static final int TRANSACTION_getIntOption = 5;
        static final int TRANSACTION_setIntOption = 6;
        static final int TRANSACTION_getStrOption = 7;
        static final int TRANSACTION_setStrOption = 8;
        static final int TRANSACTION_restoreFactory = 9;

        public Stub() {
            // attachInterface makes queryLocalInterface on this binder return this object, which
            // asInterface relies on for in-process calls.
            this.attachInterface(this, "com.quanetia.edk.pull.lib.IZkAidlPullInterface");
        }

        /**
         * A null binder gives null, which the manager checks for. A same-process binder that
         * already implements the interface is returned as is; any other binder, including a remote
         * one, is wrapped in a new Proxy.
         */
        public static IZkAidlPullInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("com.quanetia.edk.pull.lib.IZkAidlPullInterface");
                // The instanceof test also makes a local object registered under this descriptor
                // but not implementing this interface fall through to a Proxy.
                return (IZkAidlPullInterface) (iin != null && iin instanceof IZkAidlPullInterface ? (IZkAidlPullInterface) iin : new Proxy(obj));
            }
        }

        /**
         * Runs on the service side for each incoming call. enforceInterface checks the token
         * written by the Proxy and throws on a mismatch. Arguments are read in exactly the order
         * the Proxy wrote them, and the reply starts with the no-exception header before any
         * result. Codes not listed are passed to Binder.onTransact.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Writes the descriptor string into the reply without checking a token.
                case 1598968902:
                    reply.writeString("com.quanetia.edk.pull.lib.IZkAidlPullInterface");
                    return true;
                case 1:
                    data.enforceInterface("com.quanetia.edk.pull.lib.IZkAidlPullInterface");
                    // The incoming binder is wrapped by IZkAidlPullListener.Stub.asInterface, so
                    // callbacks to a client in another process go through that listener's proxy.
                    this.addListener(com.quanetia.edk.pull.lib.IZkAidlPullListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 2:
                    data.enforceInterface("com.quanetia.edk.pull.lib.IZkAidlPullInterface");
                    this.removeListener(com.quanetia.edk.pull.lib.IZkAidlPullListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 3:
                    data.enforceInterface("com.quanetia.edk.pull.lib.IZkAidlPullInterface");
                    int _result= this.isInit();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                case 4:
                    data.enforceInterface("com.quanetia.edk.pull.lib.IZkAidlPullInterface");
                    int _result1 = this.initConfig();
                    reply.writeNoException();
                    reply.writeInt(_result1);
                    return true;
                case 5:
                    data.enforceInterface("com.quanetia.edk.pull.lib.IZkAidlPullInterface");
                    // createIntArray builds a new array from the parcel. After the call the same
                    // array is written after the result, so the client can copy whatever the
                    // implementation stored in it.
                    int[] _arg0 = data.createIntArray();
                    String _arg1 = data.readString();
                    int _arg2 = data.readInt();
                    int _result2 = this.getIntOption(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result2);
                    reply.writeIntArray(_arg0);
                    return true;
                case 6:
                    data.enforceInterface("com.quanetia.edk.pull.lib.IZkAidlPullInterface");
                    // Reuses the locals declared in case 5; they are in scope across the whole
                    // switch and are assigned here before use, even when case 5 did not run.
                    _arg1 = data.readString();
                    _arg2 = data.readInt();
                    int _result3= this.setIntOption(_arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result3);
                    return true;
                case 7:
                    data.enforceInterface("com.quanetia.edk.pull.lib.IZkAidlPullInterface");
                    // Same round trip as case 5, with a String array that is rebuilt here and
                    // written back after the result.
                    String[] _arg0_0 = data.createStringArray();
                    String _arg1_0 = data.readString();
                    String _arg2_0 = data.readString();
                    int _result4= this.getStrOption(_arg0_0, _arg1_0, _arg2_0);
                    reply.writeNoException();
                    reply.writeInt(_result4);
                    reply.writeStringArray(_arg0_0);
                    return true;
                case 8:
                    data.enforceInterface("com.quanetia.edk.pull.lib.IZkAidlPullInterface");
                    // Reuses the locals declared in case 7 and assigns them before use.
                    _arg1_0 = data.readString();
                    _arg2_0 = data.readString();
                    int _result5= this.setStrOption(_arg1_0, _arg2_0);
                    reply.writeNoException();
                    reply.writeInt(_result5);
                    return true;
                case 9:
                    data.enforceInterface("com.quanetia.edk.pull.lib.IZkAidlPullInterface");
                    int _result5_0 = this.restoreFactory();
                    reply.writeNoException();
                    reply.writeInt(_result5_0);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * The fallback can be installed once per process. After that, any further call throws
         * IllegalStateException, even with null. Before that, null returns false and sets nothing.
         */
        public static boolean setDefaultImpl(IZkAidlPullInterface impl) {
            if (Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        public static IZkAidlPullInterface getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }

        /**
         * The Stub is its own binder; Proxy returns the remote binder instead.
         */
        public IBinder asBinder() {
            return this;
        }

        /**
         * Client side: marshals each call into a Parcel, sends it with flags 0 (a call that waits
         * for the reply) and reads the result. Both parcels come from Parcel.obtain and are
         * recycled in finally, so they must not be used after the method returns.
         */
        private static class Proxy implements IZkAidlPullInterface {
            private IBinder mRemote;
            /**
             * Static, so one fallback serves every Proxy in the process, across all connections.
             */
            public static IZkAidlPullInterface sDefaultImpl;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.quanetia.edk.pull.lib.IZkAidlPullInterface";
            }

            /**
             * Sends the listener's binder, or null, for the service to register.
             */
            public void addListener(IZkAidlPullListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.quanetia.edk.pull.lib.IZkAidlPullInterface");
                    _data.writeStrongBinder(listener != null?listener.asBinder():null);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_addListener, _data, _reply, 0);
                    // transact returning false means the remote side did not handle the code. Only
                    // then, and only with a default installed, is the call redirected to it;
                    // otherwise readException rethrows any exception the service reported.
                    if(!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().addListener(listener);
                    } else {
                        _reply.readException();
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            public void removeListener(IZkAidlPullListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.quanetia.edk.pull.lib.IZkAidlPullInterface");
                    _data.writeStrongBinder(listener != null?listener.asBinder():null);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_removeListener, _data, _reply, 0);
                    if(!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().removeListener(listener);
                    } else {
                        _reply.readException();
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            /**
             * The fallback branch returns early, and finally still recycles both parcels;
             * otherwise the int result is read after the exception header.
             */
            public int isInit() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("com.quanetia.edk.pull.lib.IZkAidlPullInterface");
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_isInit, _data, _reply, 0);
                    if(!_status && Stub.getDefaultImpl() != null) {
                        _result = Stub.getDefaultImpl().isInit();
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public int initConfig() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("com.quanetia.edk.pull.lib.IZkAidlPullInterface");
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_initConfig, _data, _reply, 0);
                    if(!_status && Stub.getDefaultImpl() != null) {
                        _result = Stub.getDefaultImpl().initConfig();
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Same pattern as isInit, with an array that is written out and then refilled from the
             * reply.
             */
            public int getIntOption(int[] optionPath, String optionName, int defValue) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("com.quanetia.edk.pull.lib.IZkAidlPullInterface");
                    // Writes the array length and contents so the service gets an array of the
                    // same size.
                    _data.writeIntArray(optionPath);
                    _data.writeString(optionName);
                    _data.writeInt(defValue);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_getIntOption, _data, _reply, 0);
                    if(!_status && Stub.getDefaultImpl() != null) {
                        _result = Stub.getDefaultImpl().getIntOption(optionPath, optionName, defValue);
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                    // Copies the array the service sent back into optionPath in place.
                    // Parcel.readIntArray throws a RuntimeException if the returned length differs
                    // from optionPath.length.
                    _reply.readIntArray(optionPath);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Sends the name, then the value; there is no output array, so only the int result is
             * read.
             */
            public int setIntOption(String optionName, int optionValue) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("com.quanetia.edk.pull.lib.IZkAidlPullInterface");
                    _data.writeString(optionName);
                    _data.writeInt(optionValue);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_setIntOption, _data, _reply, 0);
                    if(!_status && Stub.getDefaultImpl() != null) {
                        _result = Stub.getDefaultImpl().setIntOption(optionName, optionValue);
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public int getStrOption(String[] optionPath, String optionName, String defValue) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("com.quanetia.edk.pull.lib.IZkAidlPullInterface");
                    // Written in the same order onTransact case 7 reads it: array, name, default.
                    _data.writeStringArray(optionPath);
                    _data.writeString(optionName);
                    _data.writeString(defValue);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_getStrOption, _data, _reply, 0);
                    if(!_status && Stub.getDefaultImpl() != null) {
                        _result = Stub.getDefaultImpl().getStrOption(optionPath, optionName, defValue);
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                    // Copies the returned strings into optionPath in place, with the same length
                    // requirement as readIntArray.
                    _reply.readStringArray(optionPath);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Name, then value, mirroring setIntOption with a String value.
             */
            public int setStrOption(String optionName, String optionValue) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("com.quanetia.edk.pull.lib.IZkAidlPullInterface");
                    _data.writeString(optionName);
                    _data.writeString(optionValue);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_setStrOption, _data, _reply, 0);
                    if(!_status && Stub.getDefaultImpl() != null) {
                        _result = Stub.getDefaultImpl().setStrOption(optionName, optionValue);
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * No arguments beyond the token; only the int result is read.
             */
            public int restoreFactory() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("com.quanetia.edk.pull.lib.IZkAidlPullInterface");
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_restoreFactory, _data, _reply, 0);
                    if(!_status && Stub.getDefaultImpl() != null) {
                        _result = Stub.getDefaultImpl().restoreFactory();
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }
        }
    }

    /**
     * Do-nothing implementation: each int method returns 0, the value of ZkPullCode.SUCCESS, the
     * listener methods ignore their argument, and asBinder returns null. It is usable as the
     * fallback passed to setDefaultImpl.
     */
    class Default implements IZkAidlPullInterface {
        @Override
        public void addListener(IZkAidlPullListener listener) throws RemoteException {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public int getIntOption(int[] optionPath, String optionName, int defValue) throws RemoteException {
            return 0;
        }

        @Override
        public int getStrOption(String[] optionPath, String optionName, String defValue) throws RemoteException {
            return 0;
        }

        @Override
        public int initConfig() throws RemoteException {
            return 0;
        }

        @Override
        public int isInit() throws RemoteException {
            return 0;
        }

        @Override
        public void removeListener(IZkAidlPullListener listener) throws RemoteException {
        }

        @Override
        public int restoreFactory() throws RemoteException {
            return 0;
        }

        @Override
        public int setIntOption(String optionName, int optionValue) throws RemoteException {
            return 0;
        }

        @Override
        public int setStrOption(String optionName, String optionValue) throws RemoteException {
            return 0;
        }
    }

    /**
     * 添加数据采集监听器
     *
     * @param listener 内部变量|监听器
     */
    void addListener(IZkAidlPullListener listener) throws RemoteException ;

    /**
     * 移除数据采集监听器
     *
     * @param listener 内部变量|监听器
     */
    void removeListener(IZkAidlPullListener listener) throws RemoteException ;

    /**
     * 判断是否已初始化
     */
    int isInit() throws RemoteException;

    /**
     * 初始化数据采集配置文件
     */
    int initConfig() throws RemoteException;

    /**
     * 获取配置的int型参数
     *
     * @param optionPath 用于返回参数值的数组
     * @param optionName 参数名称
     * @param defValue   参数默认值,int型
     */
    int getIntOption(int[] optionPath, String optionName, int defValue) throws RemoteException;

    /**
     * 设置配置的int型参数
     *
     * @param optionName  参数名称
     * @param optionValue 参数值
     */
    int setIntOption(String optionName, int optionValue) throws RemoteException;

    /**
     * 获取配置的String型参数
     *
     * @param optionPath 用于返回参数值的数组
     * @param optionName 参数名称
     */
    int getStrOption(String[] optionPath, String optionName, String defValue) throws RemoteException;

    /**
     * 设置配置的String型参数
     *
     * @param optionName  参数名称
     * @param optionValue 参数值
     */
    int setStrOption(String optionName, String optionValue) throws RemoteException;

    /**
     * 恢复出厂设置
     */
    int restoreFactory() throws RemoteException;
}
