/*
 * Lazily supplies a repository over one shared database: index 0 builds a ServerRepository, and
 * any other index builds a SubscriptionRepository.
 */
package app.settings2;

import data.sync.ServerRepository;
import data.sync.SubscriptionRepository;
import kotlin.jvm.functions.Function0;
import llc.itdev.incy.data.local.IncyDatabase_Impl;

public final class DaoFactory implements Function0 {

    public final IncyDatabase_Impl $database;
    public final int index;

    public DaoFactory(IncyDatabase_Impl database, int index) {
        this.index = index;
        this.$database = database;
    }

    @Override
    public final Object invoke() {
        // Each invoke makes a new repository, so callers that want one instance must cache the
        // result.
        switch (this.index) {
            case 0:
                return new ServerRepository(this.$database);
            default:
                return new SubscriptionRepository(this.$database);
        }
    }
}
