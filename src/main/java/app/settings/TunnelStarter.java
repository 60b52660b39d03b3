/*
 * Deferred action with three kinds. Kind 0 launches a coroutine in the settings view model's scope
 * running an ActionLambda with the port and returns the unit value. Kind 1 opens the dispatch
 * state's source channel on the port and returns the result. Kind 2 starts a native tunnel for the
 * port and server name and returns its info. Anything thrown is rethrown unchanged through
 * sneakyThrow.
 */
package app.settings;

import calrenex.Calrenex;
import calrenex.OpenConnectTunnelInfo;

public final class TunnelStarter implements df.a_2 {
    public final int kind;
    public final int port;
    public final Object server;

    public TunnelStarter(Object server, int port, int kind) {
        this.kind = kind;
        this.server = server;
        this.port = port;
    }

    /**
     * This constructor always picks kind 2, so server must be a String.
     */
    public TunnelStarter(int port, String server) {
        this.kind = 2;
        this.port = port;
        this.server = server;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0:
                    app.subscription.SettingsViewModel viewModel = (app.subscription.SettingsViewModel)this.server;
                    app.dispatch4.CoroutineLauncher.launch(androidx.lifecycle.r0_2.i(viewModel), null, null, new app.subscription.ActionLambda(viewModel, this.port, null, 2), 3);
                    return oe.c0_2.a;
                case 1:
                    return ((dispatch.DispatchState)this.server).source.channel.open(this.port);
                default:
                    String serverName = (String)this.server;
                    OpenConnectTunnelInfo info = Calrenex.openConnectStart(this.port, serverName);
                    // The getClass call turns a null info into a NullPointerException here instead
                    // of at a later caller.
                    info.getClass();
                    return info;
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally, so the outer throw is never reached; it only
            // lets invoke end without a return value.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any exception, checked ones from the native call included, unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
