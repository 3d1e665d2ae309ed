/*
 * Defines a Binder interface with one call, sendBundle, and the client side that calls it.
 * Stub.fromBinder returns the local object when the binder is in this process and implements the
 * interface; otherwise it wraps the binder in a Proxy. The Proxy writes the bundle into a parcel,
 * sends it as transaction 1, and reads back an int result or a remote exception. If the
 * transaction is not handled and a default implementation is set, that implementation answers
 * instead.
 */
package app.pellero;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ReceiverService extends IInterface {
    int sendBundle(Bundle bundle) throws RemoteException;

    abstract class Stub extends Binder implements ReceiverService {
        public static ReceiverService fromBinder(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface localInterface =
                        binder.queryLocalInterface("com.facebook.ppml.receiver.IReceiverService");
                // A local interface that is not a ReceiverService is treated like a remote one and
                // wrapped in a Proxy.
                return (localInterface == null
                        || !(localInterface instanceof ReceiverService))
                        ? new Proxy(binder)
                        : (ReceiverService) localInterface;
            }
        }

        public static ReceiverService getDefaultImpl() {
            return Proxy.defaultImpl;
        }

        private static class Proxy implements ReceiverService {
            public static ReceiverService defaultImpl;
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public int sendBundle(Bundle bundle) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean remoteTransactionResult = false;
                int result = 0;

                try {
                    parcel.writeInterfaceToken("com.facebook.ppml.receiver.IReceiverService");
                    // A leading 1 or 0 marks whether a bundle follows, so the receiver can tell a
                    // null bundle apart.
                    if (bundle != null) {
                        parcel.writeInt(1);
                        bundle.writeToParcel(parcel, 0);
                    } else {
                        parcel.writeInt(0);
                    }
                    remoteTransactionResult = remote.transact(1, parcel, reply, 0);

                    // An unhandled transaction with no default implementation falls through and
                    // still reads the reply.
                    if (!remoteTransactionResult) {
                        ReceiverService defaultImpl = Stub.getDefaultImpl();
                        if (defaultImpl != null) {
                            result = defaultImpl.sendBundle(bundle);
                            return result;
                        }
                    }

                    // readException rethrows any exception the remote side wrote, before the int
                    // result is read.
                    reply.readException();
                    result = reply.readInt();
                    return result;
                } finally {
                    // Both parcels are recycled on every path, including the early return and any
                    // exception.
                    reply.recycle();
                    parcel.recycle();
                }
            }
        }
    }
}
