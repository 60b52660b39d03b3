/*
 * Runs a config import as a coroutine body: the link is parsed with the owner's config parser, and
 * the outcome is published as an ImportState of kind CONFIG into the owner's state flow. One class
 * serves four behaviours, picked by the arity field. create copies that value into each new
 * instance, so the variant carries over through the coroutine machinery. Variants 0 and 3 publish
 * only a parsed config and otherwise log a parse-failure string resource through AppLog. Variants
 * 1 and 2 publish whatever the parser returned, null included.
 */
package app.importer;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import llc.itdev.incy.R;
import llc.itdev.incy.domain.model.VLESSConfig;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.animation.AppLog;

/**
 * Parses a single [link] as a config and publishes an import effect.
 * Variants 0 and 3 show a toast when parsing fails; 1 and 2 publish the result even when it is null.
 */
public final class ConfigImport extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int                   arity;
    public final String                link;
    public final LocaleHolder owner;

    /**
     * super(2, cont) declares the two-parameter lambda shape that Function2 expects; the separate
     * arity field only selects the variant.
     */
    public ConfigImport(LocaleHolder owner, String link, Continuation cont, int arity) {
        super(2, cont);
        this.arity = arity;
        this.link  = link;
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Any arity outside 0 to 2 falls to the default branch and becomes variant 3, so, for
        // example, 7 behaves like 3 from here on.
        switch (this.arity) {
            case 0: return new ConfigImport(this.owner, this.link, continuation, 0);
            case 1: return new ConfigImport(this.owner, this.link, continuation, 1);
            case 2: return new ConfigImport(this.owner, this.link, continuation, 2);
            default: return new ConfigImport(this.owner, this.link, continuation, 3);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch does the same thing: build a fresh instance bound to the given
        // continuation, run its body once, and return Unit whatever invokeSuspend returned; the
        // scope argument is cast but not otherwise used.
        switch (this.arity) {
            case 0: {
                ConfigImport c = (ConfigImport) create((CoroutineScope) obj, (Continuation) obj2);
                Unit u = Unit.INSTANCE;
                c.invokeSuspend(u);
                return u;
            }
            case 1: {
                ConfigImport c = (ConfigImport) create((CoroutineScope) obj, (Continuation) obj2);
                Unit u = Unit.INSTANCE;
                c.invokeSuspend(u);
                return u;
            }
            case 2: {
                ConfigImport c = (ConfigImport) create((CoroutineScope) obj, (Continuation) obj2);
                Unit u = Unit.INSTANCE;
                c.invokeSuspend(u);
                return u;
            }
            default: {
                ConfigImport c = (ConfigImport) create((CoroutineScope) obj, (Continuation) obj2);
                Unit u = Unit.INSTANCE;
                c.invokeSuspend(u);
                return u;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String linkParam = this.link;
        int variant = this.arity;
        Unit u = Unit.INSTANCE;
        LocaleHolder h = this.owner;

        switch (variant) {
            case 0: {
                // Rethrows if the coroutine was resumed with a failure, so parsing never starts
                // after an error.
                ResultKt.throwOnFailure(obj);
                // The second argument to parseShareLink is null in every variant.
                VLESSConfig config = h.getConfigParser().parseShareLink(linkParam, null);
                if (config != null) {
                    MutableStateFlow<ImportState> logger = h.getLogger();
                    // Every variant publishes the same import state; they differ only in how a
                    // parse failure is handled.
                    logger.setValue(new ImportState(ImportKind.CONFIG, linkParam, config, null, false, null, false));
                } else {
                    AppLog log = AppLog.INSTANCE;
                    // Nothing is published on this path, so the flow keeps whatever value it held
                    // before.
                    AppLog.logError(R.string.toast_config_parse_failed);
                }
                return u;
            }
            case 1: {
                ResultKt.throwOnFailure(obj);
                VLESSConfig config = h.getConfigParser().parseShareLink(linkParam, null);
                // A null config is published as is, so collectors must handle an ImportState that
                // carries no parsed config.
                h.getLogger().setValue(new ImportState(ImportKind.CONFIG, linkParam, config, null, false, null, false));
                return u;
            }
            case 2: {
                ResultKt.throwOnFailure(obj);
                VLESSConfig config = h.getConfigParser().parseShareLink(linkParam, null);
                h.getLogger().setValue(new ImportState(ImportKind.CONFIG, linkParam, config, null, false, null, false));
                return u;
            }
            default: {
                ResultKt.throwOnFailure(obj);
                VLESSConfig config = h.getConfigParser().parseShareLink(linkParam, null);
                if (config != null) {
                    // Same as variant 0.
                    h.getLogger().setValue(new ImportState(ImportKind.CONFIG, linkParam, config, null, false, null, false));
                } else {
                    AppLog log = AppLog.INSTANCE;
                    AppLog.logError(R.string.toast_config_parse_failed);
                }
                return u;
            }
        }
    }
}
