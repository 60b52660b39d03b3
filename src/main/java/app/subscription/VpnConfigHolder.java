/*
 * Groups the scope, source, dispatcher, converter, two ConfigSaveCoroutine values and a mapper,
 * all fixed at construction.
 */
package app.subscription;

import app.dispatch3.MappingFunction;
import app.motion.ValueConverter;
import app.ui.settings.DispatcherHolder;
import llc.itdev.incy.domain.model.VLESSConfig;

public final class VpnConfigHolder {
    /**
     * job and currentConfig are the only mutable fields; the constructor leaves them null.
     */
    public kotlinx.coroutines.Job job;
    public VLESSConfig currentConfig;
    public final u6.a_2 scope;
    public final rf.j1_2 source;
    public final DispatcherHolder dispatcher;
    public final ValueConverter converter;
    public final ConfigSaveCoroutine serverSource;
    public final ConfigSaveCoroutine profileSource;
    public final MappingFunction mapper;
    public final xf.c_2 mutex;

    public VpnConfigHolder(u6.a_2 scope, rf.j1_2 source, DispatcherHolder dispatcher, ValueConverter converter, ConfigSaveCoroutine serverSource, ConfigSaveCoroutine profileSource, MappingFunction mapper) {
        this.scope = scope;
        this.source = source;
        this.dispatcher = dispatcher;
        this.converter = converter;
        this.serverSource = serverSource;
        this.profileSource = profileSource;
        this.mapper = mapper;
        // Each holder gets its own object from xf.d_2.a(), created here rather than passed in, so
        // separate holders never share it.
        mutex = xf.d_2.a();
    }
}
