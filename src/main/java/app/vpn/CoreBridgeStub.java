/*
 * Service-side Binder for the CoreBridge interface, backed by a CalreNexService. onTransact checks
 * the interface token, dispatches on the transaction code, reads arguments in the order the proxy
 * writes them, calls the matching method or the CalreNex singleton, and writes a no-exception
 * header followed by the result. Ping work goes to the service's pingWithDeadline as a task
 * object. Failures of ping, protect and asset-path calls are caught and logged and come back as
 * "", -1 or false instead of reaching the client. Codes 4, 6 and 7 have no CoreBridge method, so
 * BridgeProxy never sends them.
 */
package app.vpn;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Log;

import app.settings.BackgroundTask;
import app.telrovik.ProxyConfig;

import llc.itdev.incy.core.CalreNex;
import llc.itdev.incy.core.CalreNexService;
import llc.itdev.incy.service.IncyVpnService;
import llc.itdev.incy.service.ProxyOnlyService;

public final class CoreBridgeStub extends Binder implements CoreBridge {
    public static final int DEFAULT_FLAGS = 0;
    public final CalreNexService service;

    public CoreBridgeStub(CalreNexService calreNexService) {
        this.service = calreNexService;
        // Registering the stub under the interface token is what lets queryLocalInterface hand
        // this object back to callers in the same process.
        attachInterface(this, "llc.itdev.incy.core.ICalreNexBridge");
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override // app.vpn.CoreBridge
    public final String getActiveConfig() {
        ProxyConfig activeService;
        String json;
        IncyVpnService.Companion.getClass();
        String json2 = "";
        // The VPN service's config is used when that service is running and yields non-empty JSON;
        // a null service, null JSON or empty JSON all fall through to the proxy-only service.
        if (IncyVpnService.isRunning && (activeService = IncyVpnService.activeService) != null && (json = activeService.toJson()) != null) {
            json2 = json;
        }
        if (json2.length() != 0) {
            return json2;
        }
        ProxyOnlyService.Companion.getClass();
        ProxyConfig proxyConfig = ProxyOnlyService.currentInstance;
        String json3 = proxyConfig != null ? proxyConfig.toJson() : null;
        // Returns "" rather than null when neither service has a config.
        return json3 == null ? "" : json3;
    }

    @Override // app.vpn.CoreBridge
    public final String getVersion() {
        return CalreNex.INSTANCE.getVersion();
    }

    @Override // app.vpn.CoreBridge
    public final String getXrayVersion() {
        return CalreNex.INSTANCE.getXrayVersion();
    }

    @Override // app.vpn.CoreBridge
    public final String pingConfigs(ParcelFileDescriptor configs, int count, String host) {
        try {
            // The result of pingWithDeadline is cast to String; any Throwable from the call or the
            // cast is logged and becomes "".
            return (String) this.service.pingWithDeadline(count, new BackgroundTask(configs, this.service, count, host));
        } catch (Throwable error) {
            Log.w("CalreNexService", "pingConfigs failed: " + error.getMessage());
            return "";
        }
    }

    @Override // app.vpn.CoreBridge
    public final boolean protectFd(int fd) {
        try {
            return CalreNex.INSTANCE.protectFd(fd);
        } catch (Throwable error) {
            Log.w("CalreNexService", "protectSocket(" + fd + ") failed: " + error.getMessage());
            return false;
        }
    }

    @Override // android.os.Binder
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        CalreNexService calreNexService;
        Object objCreateFromParcel = null;
        // Only user-defined codes, FIRST_CALL_TRANSACTION (1) through LAST_CALL_TRANSACTION
        // (16777215), must carry the token; system codes such as the interface query skip the
        // check.
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface("llc.itdev.incy.core.ICalreNexBridge");
        }
        // 1598968902 is IBinder.INTERFACE_TRANSACTION
        if (code == 1598968902) {
            reply.writeString("llc.itdev.incy.core.ICalreNexBridge");
            return true;
        }
        switch (code) {
            case 1:
                String xrayVersion = CalreNex.INSTANCE.getXrayVersion();
                reply.writeNoException();
                reply.writeString(xrayVersion);
                return true;
            case 2:
                String version = CalreNex.INSTANCE.getVersion();
                reply.writeNoException();
                reply.writeString(version);
                return true;
            case 3:
                String activeConfig = getActiveConfig();
                reply.writeNoException();
                reply.writeString(activeConfig);
                return true;
            case 4:
                Parcelable.Creator<?> creator = ParcelFileDescriptor.CREATOR;
                // Mirrors the presence flag the proxy writes: a non-zero int means a flattened
                // descriptor follows, and 0 leaves it null.
                if (data.readInt() != 0) {
                    objCreateFromParcel = creator.createFromParcel(data);
                }
                ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) objCreateFromParcel;
                int count = data.readInt();
                String str = data.readString();
                // Code 4 reads a second string after the host, so its sender must write the flag,
                // the descriptor, count and then two strings.
                String extra = data.readString();
                long longValue;
                try {
                    calreNexService = this.service;
                    // The task result must be a Number; on any failure the reply carries -1
                    // instead.
                    longValue = ((Number) calreNexService.pingWithDeadline(count, new PingConfigTask(parcelFileDescriptor, calreNexService, count, str, extra))).longValue();
                } catch (Throwable error) {
                    Log.w("CalreNexService", "pingConfig failed: " + error.getMessage());
                    longValue = -1L;
                }
                reply.writeNoException();
                reply.writeLong(longValue);
                return true;
            case 5:
                Parcelable.Creator<?> creator2 = ParcelFileDescriptor.CREATOR;
                if (data.readInt() != 0) {
                    objCreateFromParcel = creator2.createFromParcel(data);
                }
                ParcelFileDescriptor parcelFileDescriptor2 = (ParcelFileDescriptor) objCreateFromParcel;
                // Java evaluates arguments left to right, so count is read before host, matching
                // the order in which the proxy writes them.
                String strPingConfigs = pingConfigs(parcelFileDescriptor2, data.readInt(), data.readString());
                reply.writeNoException();
                reply.writeString(strPingConfigs);
                return true;
            case 6:
                // Nothing follows the no-exception header, so the caller reads no result.
                CalreNex.INSTANCE.releaseMemory();
                reply.writeNoException();
                return true;
            case 7:
                String path = data.readString();
                try {
                    CalreNex.INSTANCE.setAssetsPath(path);
                } catch (Throwable error) {
                    Log.w("CalreNexService", "initGeoFiles failed: " + error.getMessage());
                }
                reply.writeNoException();
                return true;
            case 8:
                int fd = data.readInt();
                boolean zProtectFd = protectFd(fd);
                reply.writeNoException();
                // The boolean is sent as int 1 or 0, which the proxy reads back with readInt() !=
                // 0.
                reply.writeInt(zProtectFd ? 1 : 0);
                return true;
            default:
                // Unknown codes go to Binder's default handling, which returns false for codes it
                // does not recognise.
                return super.onTransact(code, data, reply, flags);
        }
    }
}
