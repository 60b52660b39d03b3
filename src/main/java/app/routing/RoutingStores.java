package app.routing;

import kotlin.reflect.KProperty;

import na.p9_2;

public abstract class RoutingStores {
    public static final KProperty[] DELEGATED_PROPERTIES;
    public static final e6.a_2 ROUTING_PROFILES_KEY;

    static {
        // Property metadata for routingDataStore, a Context getter returning a DataStore, kept at
        // index 0.
        KProperty property = f2.a_2.q(RoutingStores.class, "routingDataStore", "getRoutingDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1);
        DELEGATED_PROPERTIES = new KProperty[]{property};
        ROUTING_PROFILES_KEY = p9_2.a("routing_profiles", null, null, 14);
    }
}
