/*
 * Reads one property of a CoreBridge passed as the argument, chosen by classId: 0 returns the
 * active config, 1 the version, and any other value the xray version. The getClass calls only
 * dereference, so a null bridge, or a null version string in the last two cases, throws
 * NullPointerException.
 */
package app.vpn;

import kotlin.jvm.functions.Function1;

public final class HolderAccessor implements Function1 {
    public final int classId;

    public HolderAccessor(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                CoreBridge coreBridge = (CoreBridge) obj;
                coreBridge.getClass();
                return coreBridge.getActiveConfig();
            case 1:
                CoreBridge coreBridge2 = (CoreBridge) obj;
                coreBridge2.getClass();
                String version = coreBridge2.getVersion();
                version.getClass();
                return version;
            default:
                CoreBridge coreBridge3 = (CoreBridge) obj;
                coreBridge3.getClass();
                String xrayVersion = coreBridge3.getXrayVersion();
                xrayVersion.getClass();
                return xrayVersion;
        }
    }
}
