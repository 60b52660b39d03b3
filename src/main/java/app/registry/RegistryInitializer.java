/*
 * Runs once at class load. It gets a DhHelper from DefaultsProvider and passes it to
 * chainTarget.a.a together with a new ConfigAction that wraps ConfigHolder(4).
 */
package app.registry;

import app.misc.DefaultsProvider;
import app.network.ColorContinuation;
import b0.ConfigHolder;
import h0.ChainTarget;
import h0.ConfigAction;
import j0.DhHelper;

public abstract class RegistryInitializer {
    public static volatile ColorContinuation registry;

    static {
        ChainTarget chainTarget = ChainTarget.c;
        DhHelper helper = DefaultsProvider.a();
        chainTarget.a.a(helper, new ConfigAction(new ConfigHolder(4), 1));
    }
}
