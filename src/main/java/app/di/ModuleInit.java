package app.di;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;

/**
 * The startKoin block of IncyApp: hands the application context to Koin and loads the app's
 * definitions (DatabaseFactory.databaseModule). Every process (UI, :vpn, :ferrum_ping) loads the
 * same module; isVpn only records which process started it.
 */
public final class ModuleInit implements Function1<KoinApplication, Unit> {
    public final Context context;
    public final boolean isVpn;
    public final int kind;

    public ModuleInit(Context context, boolean isVpn, int kind) {
        this.context = context;
        this.isVpn = isVpn;
        this.kind = kind;
    }

    @Override
    public Unit invoke(KoinApplication koinApplication) {
        KoinExtKt.androidContext(koinApplication, this.context);
        koinApplication.modules(DatabaseFactory.databaseModule);
        return Unit.INSTANCE;
    }
}
