/*
 * Thread factory whose kind picks the thread name: 0 gives vpn-lifecycle, any other value
 * ping-deadline.
 */
package app.telrovik;

import java.util.concurrent.ThreadFactory;

import llc.itdev.incy.service.IncyVpnService;

public final class NamedThreadFactory implements ThreadFactory {
    public final int kind;

    public NamedThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.kind) {
            case 0: {
                VpnCompanion companion = IncyVpnService.Companion;
                Thread thread = new Thread(runnable, "vpn-lifecycle");
                // Daemon threads do not hold the JVM open, so work still running on them does not
                // delay process exit.
                thread.setDaemon(true);
                return thread;
            }
            default: {
                Thread thread = new Thread(runnable, "ping-deadline");
                thread.setDaemon(true);
                return thread;
            }
        }
    }
}
