/*
 * Calls protectFd with the captured descriptor number on the CoreBridge it is given and boxes the
 * boolean result.
 */
package app.vpn;

import kotlin.jvm.functions.Function1;

public final class ProtectFdAction implements Function1 {
    public final int $fd;

    public ProtectFdAction(int fd) {
        this.$fd = fd;
    }

    @Override
    public final Object invoke(Object obj) {
        CoreBridge it = (CoreBridge) obj;
        return Boolean.valueOf(it.protectFd(this.$fd));
    }
}
