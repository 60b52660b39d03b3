package app.telrovik;

import kotlin.coroutines.Continuation;

import llc.itdev.incy.domain.model.VLESSConfig;

import app.vpn2.ConnectionState;

/**
 * Combines connection state, a primary and a fallback config, and an enabled flag into one Triple
 * value.
 */
public final class ConfigResolver extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function5<Object, Object, Object, Object, Object, Object> {
    public VLESSConfig config;
    public VLESSConfig fallbackConfig;
    public boolean enabled;
    public ConnectionState scope;

    public ConfigResolver(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        // Every call builds a fresh instance, so separate calls never share these fields.
        ConfigResolver configResolver = new ConfigResolver(5, (Continuation) obj5);
        configResolver.scope = (ConnectionState) obj;
        configResolver.config = (VLESSConfig) obj2;
        configResolver.fallbackConfig = (VLESSConfig) obj3;
        configResolver.enabled = ((Boolean) obj4).booleanValue();
        return configResolver.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ConnectionState connectionState = this.scope;
        VLESSConfig primary = this.config;
        VLESSConfig fallback = this.fallbackConfig;
        boolean isEnabled = this.enabled;
        kotlin.ResultKt.throwOnFailure(obj);
        // Primary wins. Fallback is used only when primary is null.
        VLESSConfig selected = primary == null ? fallback : primary;
        String nameWithoutFlag = selected != null ? selected.getNameWithoutFlag() : null;
        // The name is passed as null when it is missing or when lf.r_2.r is true for it.
        return new kotlin.Triple(connectionState, (nameWithoutFlag == null || kotlin.text.StringsKt.isBlank(nameWithoutFlag)) ? null : nameWithoutFlag, kotlin.coroutines.jvm.internal.Boxing.boxBoolean(isEnabled));
    }
}
