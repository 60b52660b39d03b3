/*
 * Declares one preferences DataStore, named routing_profiles, through the androidx
 * preferencesDataStore property delegate; callers reach it for a given Context through
 * getRoutingDataStore.
 */
package app.routing;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.PreferenceDataStoreDelegateKt;
import androidx.datastore.preferences.core.Preferences;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public abstract class RoutingStores {
    public static final KProperty[] DELEGATED_PROPERTIES;
    public static final ReadOnlyProperty<Context, DataStore<Preferences>> ROUTING_PROFILES_KEY;

    static {
        // The delegate's getValue is given this property reference for routingDataStore, through
        // DELEGATED_PROPERTIES[0].
        KProperty property = Reflection.property1(new PropertyReference1Impl(RoutingStores.class, "routingDataStore", "getRoutingDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1));
        DELEGATED_PROPERTIES = new KProperty[]{property};
        // The null means no corruption handler and the producer returns no migrations. The scope
        // runs on the IO dispatcher under a SupervisorJob, so one failed child job does not cancel
        // the scope.
        ROUTING_PROFILES_KEY = PreferenceDataStoreDelegateKt.preferencesDataStore("routing_profiles", null, context -> CollectionsKt.emptyList(), CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null))));
    }

    /** The DataStore "routing_profiles" that RoutingProfileRepository keeps its profiles in. */
    public static DataStore<Preferences> getRoutingDataStore(Context context) {
        return ROUTING_PROFILES_KEY.getValue(context, DELEGATED_PROPERTIES[0]);
    }
}
