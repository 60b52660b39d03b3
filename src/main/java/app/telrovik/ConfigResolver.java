/*
 * A five-argument suspend block that merges a connection state, a primary and a fallback
 * VLESSConfig, and a flag into one oe.q_2 triple. Each invoke builds a fresh instance, loads the
 * arguments into its fields and runs the body at once, so calls never share state.
 */
package app.telrovik;

import kotlin.coroutines.Continuation;

import llc.itdev.incy.domain.model.VLESSConfig;

import app.vpn2.ConnectionState;

public final class ConfigResolver extends ue.l_2 implements df.r_2 {
    public VLESSConfig config;
    public VLESSConfig fallbackConfig;
    public boolean enabled;
    public ConnectionState scope;

    public ConfigResolver(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        ConfigResolver configResolver = new ConfigResolver(5, (Continuation) obj5);
        configResolver.scope = (ConnectionState) obj;
        configResolver.config = (VLESSConfig) obj2;
        configResolver.fallbackConfig = (VLESSConfig) obj3;
        configResolver.enabled = ((Boolean) obj4).booleanValue();
        return configResolver.invokeSuspend(oe.c0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ConnectionState connectionState = this.scope;
        VLESSConfig primary = this.config;
        VLESSConfig fallback = this.fallbackConfig;
        boolean isEnabled = this.enabled;
        oe.a_2.e(obj);
        // The fallback is used only when the primary is null; for example, a null primary with a
        // fallback named X gives X.
        VLESSConfig selected = primary == null ? fallback : primary;
        String nameWithoutFlag = selected != null ? selected.getNameWithoutFlag() : null;
        // A name that is null, or for which lf.r_2.r returns true, becomes null in the triple.
        return new oe.q_2(connectionState, (nameWithoutFlag == null || lf.r_2.r(nameWithoutFlag)) ? null : nameWithoutFlag, ue.b_2.boxBoolean(isEnabled));
    }
}
