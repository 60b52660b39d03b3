/*
 * Client-side CoreBridge that turns each call into a Binder transaction on the held remote binder.
 * Every method obtains a request and a reply Parcel, writes the interface token and any arguments,
 * transacts with a fixed code, lets readException rethrow a failure reported by the remote side,
 * reads the result, and recycles both parcels in a finally block. The codes used here (1, 2, 3, 5,
 * 8) must match the switch in CoreBridgeStub.onTransact, and arguments must be written in the
 * order that switch reads them.
 */
package app.vpn;

import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

public final class BridgeProxy implements CoreBridge {
    /**
     * Set by the connection callbacks right after construction; every method dereferences it, so a
     * proxy used before assignment fails with NullPointerException.
     */
    public IBinder remote;

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override // app.vpn.CoreBridge
    public final String getActiveConfig() {
        try {
            Parcel parcelObtain = Parcel.obtain();
            Parcel parcelObtain2 = Parcel.obtain();
            try {
                parcelObtain.writeInterfaceToken("llc.itdev.incy.core.ICalreNexBridge");
                // Code 3 is dispatched by the stub to getActiveConfig; flag 0 makes the call
                // synchronous, so the reply parcel is filled before it is read.
                this.remote.transact(3, parcelObtain, parcelObtain2, 0);
                parcelObtain2.readException();
                return parcelObtain2.readString();
            } finally {
                parcelObtain2.recycle();
                parcelObtain.recycle();
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override // app.vpn.CoreBridge
    public final String getVersion() {
        try {
            Parcel parcelObtain = Parcel.obtain();
            Parcel parcelObtain2 = Parcel.obtain();
            try {
                parcelObtain.writeInterfaceToken("llc.itdev.incy.core.ICalreNexBridge");
                this.remote.transact(2, parcelObtain, parcelObtain2, 0);
                parcelObtain2.readException();
                return parcelObtain2.readString();
            } finally {
                parcelObtain2.recycle();
                parcelObtain.recycle();
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override // app.vpn.CoreBridge
    public final String getXrayVersion() {
        try {
            Parcel parcelObtain = Parcel.obtain();
            Parcel parcelObtain2 = Parcel.obtain();
            try {
                parcelObtain.writeInterfaceToken("llc.itdev.incy.core.ICalreNexBridge");
                this.remote.transact(1, parcelObtain, parcelObtain2, 0);
                parcelObtain2.readException();
                return parcelObtain2.readString();
            } finally {
                parcelObtain2.recycle();
                parcelObtain.recycle();
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override // app.vpn.CoreBridge
    public final String pingConfigs(ParcelFileDescriptor configs, int count, String host) throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        Parcel parcelObtain2 = Parcel.obtain();
        try {
            parcelObtain.writeInterfaceToken("llc.itdev.incy.core.ICalreNexBridge");
            // A leading int marks presence: 1 followed by the descriptor's flattened form, or 0
            // for null; the stub reads the same flag before calling ParcelFileDescriptor.CREATOR.
            if (configs != null) {
                parcelObtain.writeInt(1);
                configs.writeToParcel(parcelObtain, 0);
            } else {
                parcelObtain.writeInt(0);
            }
            // count and host follow the descriptor, in the order the stub reads them for code 5.
            parcelObtain.writeInt(count);
            parcelObtain.writeString(host);
            // This method declares RemoteException, so a transact failure propagates directly with
            // no sneakyThrow wrapper.
            this.remote.transact(5, parcelObtain, parcelObtain2, 0);
            parcelObtain2.readException();
            return parcelObtain2.readString();
        } finally {
            parcelObtain2.recycle();
            parcelObtain.recycle();
        }
    }

    @Override // app.vpn.CoreBridge
    public final boolean protectFd(int fd) {
        try {
            Parcel parcelObtain = Parcel.obtain();
            Parcel parcelObtain2 = Parcel.obtain();
            try {
                parcelObtain.writeInterfaceToken("llc.itdev.incy.core.ICalreNexBridge");
                parcelObtain.writeInt(fd);
                this.remote.transact(8, parcelObtain, parcelObtain2, 0);
                parcelObtain2.readException();
                // The stub writes 1 for true and 0 for false; any non-zero int reads as true.
                return parcelObtain2.readInt() != 0;
            } finally {
                parcelObtain2.recycle();
                parcelObtain.recycle();
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable be thrown without being declared; the
     * RuntimeException return type only lets callers write "throw sneakyThrow(...)", and nothing
     * is ever returned.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
