/*
 * Writes one boolean into a MutablePreferences receiver as a two-argument suspend block. The int
 * selector fixed at construction picks which of thirteen repository key getters is used, and
 * caseIndex holds the boolean itself. A call to invoke first goes through create, which builds a
 * fresh copy with the same repository, value and selector and binds it to the receiver. It then
 * runs that copy's invokeSuspend, which sets the key and finishes without suspending. The instance
 * a caller constructs acts as a template whose preferences field stays unset, so through invoke
 * the write always lands on the copy.
 */
package app.settings2;

import kotlin.coroutines.Continuation;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class BooleanPrefWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Receiver the block writes to. Only create assigns it, on the copy it returns, and
     * invokeSuspend casts it to MutablePreferences, so a copy must be bound to a
     * MutablePreferences before it runs.
     */
    public Object preferences;
    /**
     * Supplies the keys; invokeSuspend asks it for the selected key every time it runs instead of
     * keeping one.
     */
    public final SettingsRepository repository;
    /**
     * The boolean stored under the selected key, boxed with Boxing.boxBoolean at write time.
     * create hands it unchanged to every copy, so one template always writes the same value.
     */
    public final boolean caseIndex;
    /**
     * Selects the key. Each of 0 to 11 maps to one key, and any other value behaves like 12, which
     * writes wasConnectedKey.
     */
    public final int enabled;

    /**
     * The selector is stored as given, with no range check; create is where an out-of-range value
     * gets narrowed for the copy.
     */
    public BooleanPrefWriter(SettingsRepository settingsRepository, boolean z, Continuation continuation, int enabled) {
        // Arity 2 matches the receiver and completion arguments that invoke and create take.
        super( 2, continuation );
        this.enabled = enabled;
        this.repository = settingsRepository;
        this.caseIndex = z;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        // The cases differ only in the selector handed to the copy, so the copy's invokeSuspend
        // takes the same branch this instance would. The continuation passed in becomes the copy's
        // completion, not this object's.
        switch (this.enabled) {
            case 0:
                boolean booleanValue = this.caseIndex;
                // The template itself is not modified, so it can be invoked again later for
                // another receiver and will produce another independent copy.
                BooleanPrefWriter booleanPrefWriter = new BooleanPrefWriter( this.repository, booleanValue, continuation, 0 );
                // Binding the receiver here is what lets invokeSuspend find the preferences later;
                // a copy built without it would have nothing to write to at its set call.
                booleanPrefWriter.preferences = (receiver);
                return booleanPrefWriter;
            case 1:
                boolean booleanValue2 = this.caseIndex;
                BooleanPrefWriter booleanPrefWriter2 = new BooleanPrefWriter( this.repository, booleanValue2, continuation, 1 );
                booleanPrefWriter2.preferences = (receiver);
                return booleanPrefWriter2;
            case 2:
                boolean booleanValue3 = this.caseIndex;
                BooleanPrefWriter booleanPrefWriter3 = new BooleanPrefWriter( this.repository, booleanValue3, continuation, 2 );
                booleanPrefWriter3.preferences = (receiver);
                return booleanPrefWriter3;
            case 3:
                boolean booleanValue4 = this.caseIndex;
                BooleanPrefWriter booleanPrefWriter4 = new BooleanPrefWriter( this.repository, booleanValue4, continuation, 3 );
                booleanPrefWriter4.preferences = (receiver);
                return booleanPrefWriter4;
            case 4:
                boolean booleanValue5 = this.caseIndex;
                BooleanPrefWriter booleanPrefWriter5 = new BooleanPrefWriter( this.repository, booleanValue5, continuation, 4 );
                booleanPrefWriter5.preferences = (receiver);
                return booleanPrefWriter5;
            case 5:
                boolean booleanValue6 = this.caseIndex;
                BooleanPrefWriter booleanPrefWriter6 = new BooleanPrefWriter( this.repository, booleanValue6, continuation, 5 );
                booleanPrefWriter6.preferences = (receiver);
                return booleanPrefWriter6;
            case 6:
                boolean booleanValue7 = this.caseIndex;
                BooleanPrefWriter booleanPrefWriter7 = new BooleanPrefWriter( this.repository, booleanValue7, continuation, 6 );
                booleanPrefWriter7.preferences = (receiver);
                return booleanPrefWriter7;
            case 7:
                boolean booleanValue8 = this.caseIndex;
                BooleanPrefWriter booleanPrefWriter8 = new BooleanPrefWriter( this.repository, booleanValue8, continuation, 7 );
                booleanPrefWriter8.preferences = (receiver);
                return booleanPrefWriter8;
            case 8:
                boolean booleanValue9 = this.caseIndex;
                BooleanPrefWriter booleanPrefWriter9 = new BooleanPrefWriter( this.repository, booleanValue9, continuation, 8 );
                booleanPrefWriter9.preferences = (receiver);
                return booleanPrefWriter9;
            case 9:
                boolean booleanValue10 = this.caseIndex;
                BooleanPrefWriter booleanPrefWriter10 = new BooleanPrefWriter( this.repository, booleanValue10, continuation, 9 );
                booleanPrefWriter10.preferences = (receiver);
                return booleanPrefWriter10;
            case 10:
                boolean booleanValue11 = this.caseIndex;
                BooleanPrefWriter booleanPrefWriter11 = new BooleanPrefWriter( this.repository, booleanValue11, continuation, 10 );
                booleanPrefWriter11.preferences = (receiver);
                return booleanPrefWriter11;
            case 11:
                boolean booleanValue12 = this.caseIndex;
                BooleanPrefWriter booleanPrefWriter12 = new BooleanPrefWriter( this.repository, booleanValue12, continuation, 11 );
                booleanPrefWriter12.preferences = (receiver);
                return booleanPrefWriter12;
            // An out-of-range selector is stored as 12 in the copy. A negative or large value
            // therefore still ends up writing wasConnectedKey.
            default:
                boolean booleanValue13 = this.caseIndex;
                BooleanPrefWriter booleanPrefWriter13 = new BooleanPrefWriter( this.repository, booleanValue13, continuation, 12 );
                booleanPrefWriter13.preferences = (receiver);
                return booleanPrefWriter13;
        }
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        // The selector is read once, but every branch below does the same create-then-run step, so
        // this switch does not affect which key is written; only invokeSuspend's switch does.
        int i = this.enabled;
        // Both arguments are cast without checks: a receiver that is not a MutablePreferences, or
        // a completion that is not a Continuation, raises ClassCastException before anything is
        // written.
        MutablePreferences prefs = (MutablePreferences) (receiver);
        Continuation continuation = (Continuation) completion;
        switch (i) {
            case 0:
                // The cast is needed because create is declared to return a plain Continuation.
                BooleanPrefWriter booleanPrefWriter = (BooleanPrefWriter) this.create( prefs, continuation );
                Unit unit = Unit.INSTANCE;
                // Unit is passed as the resume result, so throwOnFailure in invokeSuspend sees a
                // success and the write goes ahead. For example, with selector 3 and caseIndex
                // false, this call sets getShowManualOnHomeKey() to false on prefs.
                booleanPrefWriter.invokeSuspend( unit );
                // invokeSuspend's own return value is dropped; it is Unit in every branch, so
                // returning Unit here gives the caller the same result.
                return unit;
            case 1:
                BooleanPrefWriter booleanPrefWriter2 = (BooleanPrefWriter) this.create( prefs, continuation );
                Unit unit2 = Unit.INSTANCE;
                booleanPrefWriter2.invokeSuspend( unit2 );
                return unit2;
            case 2:
                BooleanPrefWriter booleanPrefWriter3 = (BooleanPrefWriter) this.create( prefs, continuation );
                Unit unit3 = Unit.INSTANCE;
                booleanPrefWriter3.invokeSuspend( unit3 );
                return unit3;
            case 3:
                BooleanPrefWriter booleanPrefWriter4 = (BooleanPrefWriter) this.create( prefs, continuation );
                Unit unit4 = Unit.INSTANCE;
                booleanPrefWriter4.invokeSuspend( unit4 );
                return unit4;
            case 4:
                BooleanPrefWriter booleanPrefWriter5 = (BooleanPrefWriter) this.create( prefs, continuation );
                Unit unit5 = Unit.INSTANCE;
                booleanPrefWriter5.invokeSuspend( unit5 );
                return unit5;
            case 5:
                BooleanPrefWriter booleanPrefWriter6 = (BooleanPrefWriter) this.create( prefs, continuation );
                Unit unit6 = Unit.INSTANCE;
                booleanPrefWriter6.invokeSuspend( unit6 );
                return unit6;
            case 6:
                BooleanPrefWriter booleanPrefWriter7 = (BooleanPrefWriter) this.create( prefs, continuation );
                Unit unit7 = Unit.INSTANCE;
                booleanPrefWriter7.invokeSuspend( unit7 );
                return unit7;
            case 7:
                BooleanPrefWriter booleanPrefWriter8 = (BooleanPrefWriter) this.create( prefs, continuation );
                Unit unit8 = Unit.INSTANCE;
                booleanPrefWriter8.invokeSuspend( unit8 );
                return unit8;
            case 8:
                BooleanPrefWriter booleanPrefWriter9 = (BooleanPrefWriter) this.create( prefs, continuation );
                Unit unit9 = Unit.INSTANCE;
                booleanPrefWriter9.invokeSuspend( unit9 );
                return unit9;
            case 9:
                BooleanPrefWriter booleanPrefWriter10 = (BooleanPrefWriter) this.create( prefs, continuation );
                Unit unit10 = Unit.INSTANCE;
                booleanPrefWriter10.invokeSuspend( unit10 );
                return unit10;
            case 10:
                BooleanPrefWriter booleanPrefWriter11 = (BooleanPrefWriter) this.create( prefs, continuation );
                Unit unit11 = Unit.INSTANCE;
                booleanPrefWriter11.invokeSuspend( unit11 );
                return unit11;
            case 11:
                BooleanPrefWriter booleanPrefWriter12 = (BooleanPrefWriter) this.create( prefs, continuation );
                Unit unit12 = Unit.INSTANCE;
                booleanPrefWriter12.invokeSuspend( unit12 );
                return unit12;
            default:
                BooleanPrefWriter booleanPrefWriter13 = (BooleanPrefWriter) this.create( prefs, continuation );
                Unit unit13 = Unit.INSTANCE;
                booleanPrefWriter13.invokeSuspend( unit13 );
                return unit13;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Branches line up one-to-one with the selectors create hands to its copies, so a copy's
        // key is fixed at the moment create builds it.
        switch (this.enabled) {
            case 0:
                // preferences is read before the result check; the cast itself succeeds even when
                // the field is null, so a copy that create did not bind only fails at the set
                // call.
                MutablePreferences mutable = (MutablePreferences) this.preferences;
                // Rethrows the exception carried by a failed Result, so no key is written when the
                // block is resumed with a failure; a plain Unit passes through.
                ResultKt.throwOnFailure( result );
                // set replaces any earlier value for this key and leaves other keys alone. For
                // instance, a writer built with selector 0 and true stores Boolean.TRUE under
                // getRouteOnlyKey().
                mutable.set( this.repository.getRouteOnlyKey(), Boxing.boxBoolean( this.caseIndex ) );
                // No branch returns a suspension marker, so the block always completes in this
                // single step.
                return Unit.INSTANCE;
            case 1:
                MutablePreferences mutable2 = (MutablePreferences) this.preferences;
                ResultKt.throwOnFailure( result );
                mutable2.set( this.repository.getRoutingProfilesEnabledKey(), Boxing.boxBoolean( this.caseIndex ) );
                return Unit.INSTANCE;
            case 2:
                MutablePreferences mutable3 = (MutablePreferences) this.preferences;
                ResultKt.throwOnFailure( result );
                mutable3.set( this.repository.getSendHwidKey(), Boxing.boxBoolean( this.caseIndex ) );
                return Unit.INSTANCE;
            case 3:
                MutablePreferences mutable4 = (MutablePreferences) this.preferences;
                ResultKt.throwOnFailure( result );
                mutable4.set( this.repository.getShowManualOnHomeKey(), Boxing.boxBoolean( this.caseIndex ) );
                return Unit.INSTANCE;
            case 4:
                MutablePreferences mutable5 = (MutablePreferences) this.preferences;
                ResultKt.throwOnFailure( result );
                mutable5.set( this.repository.getShowMemoryMonitorKey(), Boxing.boxBoolean( this.caseIndex ) );
                return Unit.INSTANCE;
            case 5:
                MutablePreferences mutable6 = (MutablePreferences) this.preferences;
                ResultKt.throwOnFailure( result );
                mutable6.set( this.repository.getShowSpeedInNotificationKey(), Boxing.boxBoolean( this.caseIndex ) );
                return Unit.INSTANCE;
            case 6:
                MutablePreferences mutable7 = (MutablePreferences) this.preferences;
                ResultKt.throwOnFailure( result );
                mutable7.set( this.repository.getSocks5AuthEnabledKey(), Boxing.boxBoolean( this.caseIndex ) );
                return Unit.INSTANCE;
            case 7:
                MutablePreferences mutable8 = (MutablePreferences) this.preferences;
                ResultKt.throwOnFailure( result );
                mutable8.set( this.repository.getSocks5BlockUdpKey(), Boxing.boxBoolean( this.caseIndex ) );
                return Unit.INSTANCE;
            case 8:
                MutablePreferences mutable9 = (MutablePreferences) this.preferences;
                ResultKt.throwOnFailure( result );
                mutable9.set( this.repository.getUpdateOnLaunchKey(), Boxing.boxBoolean( this.caseIndex ) );
                return Unit.INSTANCE;
            case 9:
                MutablePreferences mutable10 = (MutablePreferences) this.preferences;
                ResultKt.throwOnFailure( result );
                mutable10.set( this.repository.getUseFragmentationKey(), Boxing.boxBoolean( this.caseIndex ) );
                return Unit.INSTANCE;
            case 10:
                MutablePreferences mutable11 = (MutablePreferences) this.preferences;
                ResultKt.throwOnFailure( result );
                mutable11.set( this.repository.getUseMuxKey(), Boxing.boxBoolean( this.caseIndex ) );
                return Unit.INSTANCE;
            case 11:
                MutablePreferences mutable12 = (MutablePreferences) this.preferences;
                ResultKt.throwOnFailure( result );
                mutable12.set( this.repository.getUseNoisesKey(), Boxing.boxBoolean( this.caseIndex ) );
                return Unit.INSTANCE;
            default:
                MutablePreferences mutable13 = (MutablePreferences) this.preferences;
                ResultKt.throwOnFailure( result );
                // The default catches a raw out-of-range selector as well as 12, so even a
                // template run directly with, say, 40 would target getWasConnectedKey().
                mutable13.set( this.repository.getWasConnectedKey(), Boxing.boxBoolean( this.caseIndex ) );
                return Unit.INSTANCE;
        }
    }
}
