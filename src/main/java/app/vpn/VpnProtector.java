package app.vpn;

import android.net.VpnService;

import calrenex.DialerController;

/**
 * Lets the engine protect the sockets it opens, so their traffic bypasses the VPN.
 */
public final class VpnProtector implements DialerController {
    public final int variant;
    public final VpnService vpnService;

    public VpnProtector(VpnService vpnService, int variant) {
        this.variant = variant;
        this.vpnService = vpnService;
    }

    /**
     * Narrows the fd to int before protecting it. Returns false when the service cannot protect
     * the socket.
     */
    @Override
    public boolean protectFd(long fd) {
        return vpnService.protect((int) fd);
    }
}
