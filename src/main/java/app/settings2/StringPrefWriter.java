/*
 * Applies one string-driven change to a MutablePreferences receiver: selectors 0 and 1 store or
 * clear a single string key, while 2 and 3 flip the string's membership in a stored string set.
 * invoke builds a bound copy through create and runs its invokeSuspend, which finishes in one step
 * and returns Unit.
 */
package app.settings2;

import java.util.Set;

import kotlin.coroutines.Continuation;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptySet;
import kotlin.collections.SetsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Suspend block that updates one string-related key on the MutablePreferences receiver. The value field picks the
 * key and the kind of update.
 */
public final class StringPrefWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingsRepository repository;
    /**
     * The string to store for selectors 0 and 1, where null means remove, or to toggle in a set
     * for 2 and 3; copies carry it unchanged.
     */
    public final String caseIndex;
    public Object preferences;
    public final int value;

    /**
     * Both constructors fill the same three fields and differ only in parameter order; create uses
     * this one for selectors 0 and 1 and the other for 2 and 3.
     */
    public StringPrefWriter(String str, SettingsRepository settingsRepository, Continuation continuation, int value) {
        super( 2, continuation );
        this.value = value;
        this.caseIndex = str;
        this.repository = settingsRepository;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        // Any selector other than 0, 1 or 2 becomes 3 in the copy, so an out-of-range value such
        // as 9 ends up toggling the servers set.
        switch (this.value) {
            case 0:
                String str = this.caseIndex;
                StringPrefWriter stringPrefWriter = new StringPrefWriter( str, this.repository, continuation, 0 );
                // Binds the receiver that invokeSuspend later casts to MutablePreferences.
                stringPrefWriter.preferences = (receiver);
                return stringPrefWriter;
            case 1:
                String str2 = this.caseIndex;
                StringPrefWriter stringPrefWriter2 = new StringPrefWriter( str2, this.repository, continuation, 1 );
                stringPrefWriter2.preferences = (receiver);
                return stringPrefWriter2;
            case 2:
                String str3 = this.caseIndex;
                StringPrefWriter stringPrefWriter3 = new StringPrefWriter( this.repository, str3, continuation, 2 );
                stringPrefWriter3.preferences = (receiver);
                return stringPrefWriter3;
            default:
                String str4 = this.caseIndex;
                StringPrefWriter stringPrefWriter4 = new StringPrefWriter( this.repository, str4, continuation, 3 );
                stringPrefWriter4.preferences = (receiver);
                return stringPrefWriter4;
        }
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        // All branches do the same create-then-run step; only invokeSuspend's switch decides the
        // key and the kind of update.
        int i = this.value;
        MutablePreferences prefs = (MutablePreferences) (receiver);
        Continuation continuation = (Continuation) completion;
        switch (i) {
            case 0:
                StringPrefWriter stringPrefWriter = (StringPrefWriter) this.create( prefs, continuation );
                Unit unit = Unit.INSTANCE;
                // Unit as the resume value passes throwOnFailure, and the return of invokeSuspend
                // is discarded.
                stringPrefWriter.invokeSuspend( unit );
                return unit;
            case 1:
                StringPrefWriter stringPrefWriter2 = (StringPrefWriter) this.create( prefs, continuation );
                Unit unit2 = Unit.INSTANCE;
                stringPrefWriter2.invokeSuspend( unit2 );
                return unit2;
            case 2:
                StringPrefWriter stringPrefWriter3 = (StringPrefWriter) this.create( prefs, continuation );
                Unit unit3 = Unit.INSTANCE;
                stringPrefWriter3.invokeSuspend( unit3 );
                return unit3;
            default:
                StringPrefWriter stringPrefWriter4 = (StringPrefWriter) this.create( prefs, continuation );
                Unit unit4 = Unit.INSTANCE;
                stringPrefWriter4.invokeSuspend( unit4 );
                return unit4;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.value) {
            case 0:
                MutablePreferences mutable = (MutablePreferences) this.preferences;
                ResultKt.throwOnFailure( result );
                Preferences.Key key = this.repository.getWidgetServerFlagKey();
                String caseIndex = this.caseIndex;
                // A null string removes the entry instead of storing null, so afterwards
                // getWidgetServerFlagKey() reads as absent; a non-null one replaces any previous
                // value.
                if (caseIndex != null) {
                    mutable.set( key, caseIndex );
                } else {
                    mutable.remove( key );
                }
                return Unit.INSTANCE;
            case 1:
                MutablePreferences mutable2 = (MutablePreferences) this.preferences;
                ResultKt.throwOnFailure( result );
                Preferences.Key key2 = this.repository.getWidgetServerNameKey();
                String caseIndex2 = this.caseIndex;
                if (caseIndex2 != null) {
                    mutable2.set( key2, caseIndex2 );
                } else {
                    mutable2.remove( key2 );
                }
                return Unit.INSTANCE;
            case 2:
                MutablePreferences mutable3 = (MutablePreferences) this.preferences;
                ResultKt.throwOnFailure( result );
                // The set is read from the same receiver it is written back to, so the toggle
                // reflects edits already made to this MutablePreferences.
                Set set = (Set) mutable3.get( this.repository.getHomeCollapsedSubscriptionsKey() );
                // A missing key counts as an empty set, so the first toggle of any string adds it.
                if (set == null) {
                    set = EmptySet.INSTANCE;
                }
                // Toggle membership: remove when present, add otherwise
                mutable3.set( this.repository.getHomeCollapsedSubscriptionsKey(), set.contains( this.caseIndex ) ? (Set<String>) SetsKt.minus( set, this.caseIndex ) : (Set<String>) SetsKt.plus( set, this.caseIndex ) );
                return Unit.INSTANCE;
            default:
                MutablePreferences mutable4 = (MutablePreferences) this.preferences;
                ResultKt.throwOnFailure( result );
                Set set2 = (Set) mutable4.get( this.repository.getServersCollapsedSubscriptionsKey() );
                if (set2 == null) {
                    set2 = EmptySet.INSTANCE;
                }
                // Same toggle as the home branch but on getServersCollapsedSubscriptionsKey():
                // with {"x","y"} stored and caseIndex "y" the result is {"x"}, with "z" it is
                // {"x","y","z"}. minus and plus build new sets and leave the one read unchanged.
                mutable4.set( this.repository.getServersCollapsedSubscriptionsKey(), set2.contains( this.caseIndex ) ? (Set<String>) SetsKt.minus( set2, this.caseIndex ) : (Set<String>) SetsKt.plus( set2, this.caseIndex ) );
                return Unit.INSTANCE;
        }
    }

    /**
     * invokeSuspend reads only the fields, so nothing depends on which constructor built the
     * object.
     */
    public StringPrefWriter(SettingsRepository settingsRepository, String str, Continuation continuation, int value) {
        super( 2, continuation );
        this.value = value;
        this.repository = settingsRepository;
        this.caseIndex = str;
    }
}
