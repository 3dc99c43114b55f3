/*
 * Binder interface with a single call, request(type, message, bundle), that returns a string.
 * Callers obtain an implementation through Stub.asInterface. In the same process they get the Stub
 * subclass itself. Otherwise they get a Proxy, which packs the arguments into a Parcel and sends
 * transaction code 1. Stub.onTransact reads that parcel back in the same order and calls the
 * subclass's request. A static default implementation on Proxy answers when the remote side does
 * not handle the transaction.
 */
package com.ralrotia.bamboo;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IUnityAidlInterface extends IInterface {
    String request(int type, String message, Bundle bundle) throws RemoteException;

    abstract class Stub extends Binder implements IUnityAidlInterface {
        public static IUnityAidlInterface getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        public Stub() {
            // Registers this object under the descriptor, so queryLocalInterface in asInterface
            // returns it to same-process callers instead of a proxy being built.
            attachInterface(this, "com.ralrotia.bamboo.IUnityAidlInterface");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                // INTERFACE_TRANSACTION: report the interface descriptor
                if (code == 1598968902) {
                    reply.writeString("com.ralrotia.bamboo.IUnityAidlInterface");
                    return true;
                }
                return super.onTransact(code, data, reply, flags);
            }
            // Rejects the call unless the parcel begins with the same descriptor token that the
            // proxy writes first.
            data.enforceInterface("com.ralrotia.bamboo.IUnityAidlInterface");
            // Java evaluates arguments left to right, so the reads follow the proxy's write order:
            // type, message, then a 0/1 flag. A Bundle is decoded only after a nonzero flag, so a
            // null bundle arrives as null.
            String result = request(data.readInt(), data.readString(), data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
            // Writes the no-exception header that the proxy's readException consumes before it
            // reads the string.
            reply.writeNoException();
            reply.writeString(result);
            return true;
        }

        private static class Proxy implements IUnityAidlInterface {
            public static IUnityAidlInterface sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder binder) {
                this.mRemote = binder;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public String request(int type, String message, Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.ralrotia.bamboo.IUnityAidlInterface");
                    data.writeInt(type);
                    data.writeString(message);
                    // Flag 1 followed by the bundle, or flag 0 alone, matches the nonzero check in
                    // onTransact.
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // transact returns false when the remote binder did not handle code 1. In that
                    // case a registered default implementation, if there is one, answers in its
                    // place.
                    if (!this.mRemote.transact(1, data, reply, 0)) {
                        IUnityAidlInterface defaultImpl = Stub.getDefaultImpl();
                        if (defaultImpl != null) {
                            return defaultImpl.request(type, message, bundle);
                        }
                    }
                    // Rethrows any exception the remote side recorded in the reply before the
                    // result string is read.
                    reply.readException();
                    String result = reply.readString();
                    reply.recycle();
                    data.recycle();
                    return result;
                } catch (Throwable throwable) {
                    reply.recycle();
                    data.recycle();
                    throw throwable;
                }
            }
        }

        /**
         * Returns null for a null binder. It returns the local Stub when the binder lives in this
         * process and implements the interface, and a new Proxy otherwise.
         */
        public static IUnityAidlInterface asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.ralrotia.bamboo.IUnityAidlInterface");
            if (localInterface == null || !(localInterface instanceof IUnityAidlInterface)) {
                return new Proxy(binder);
            }
            return (IUnityAidlInterface) localInterface;
        }
    }
}
