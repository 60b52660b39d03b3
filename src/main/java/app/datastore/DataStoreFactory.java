/*
 * Function1 with two modes picked by kind. Kind 0 takes a b6.c_2, logs a warning naming the store
 * and the current process id, and returns new f6.a_2(true). Any other kind takes a Context and
 * builds a d6.b_2 from the store name, a key set, a PairingTask and options, then passes it to
 * sg_2.g.
 */
package app.datastore;

import app.ui.PairingTask;

import android.content.Context;
import android.util.Log;

import e6.i_2;
import e6.j_2;

import java.util.LinkedHashSet;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import app.misc.sg_2;

public final class DataStoreFactory implements Function1 {
    public final int kind;
    public final AppDataStore storeSource;

    @Override
    public Object invoke(Object p) {

        b6.c_2 p1;
        Context p2;
        switch (kind) {
            case 0:
                p1 = (b6.c_2) p;
                // The tag is AppDataStore's simple class name; p1 goes in as the Throwable, so its
                // stack trace is logged too.
                Log.w(Reflection.getOrCreateKotlinClass(AppDataStore.class).getSimpleName(),
                        "CorruptionException in " + this.storeSource.name + " DataStore running in process " + android.os.Process.myPid(), p1);
                return new f6.a_2(true);

            default:
                p2 = (Context) p;
                String name = this.storeSource.name;
                LinkedHashSet migrateKeys = j_2.a;
                PairingTask migration = new PairingTask(migrateKeys, null, 7);
                i_2 options = new i_2(3, null, 0);
                LinkedHashSet keysSet = d6.c_2.a;
                return sg_2.g(new d6.b_2(p2, name, keysSet, migration, options));
        }
    }

    /**
     * kind chooses the branch in invoke; store supplies the name used in both.
     */
    public DataStoreFactory(AppDataStore store, int kind) {
        this.kind = kind;
        this.storeSource = store;
    }
}
