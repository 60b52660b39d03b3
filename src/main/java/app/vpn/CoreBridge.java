/*
 * Methods shared by the in-process stub and the Binder proxy; each one maps to one transaction
 * code handled in CoreBridgeStub.onTransact.
 */
package app.vpn;

import android.os.IInterface;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

public interface CoreBridge extends IInterface {
    String getActiveConfig();

    String getVersion();

    String getXrayVersion();

    String pingConfigs(ParcelFileDescriptor parcelFileDescriptor, int count, String host) throws RemoteException;

    boolean protectFd(int fd);
}
