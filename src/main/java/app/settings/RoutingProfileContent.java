/*
 * Draws one button for a routing-profile form, enabled only when the current DNS choices pass
 * validation. Its action is a RoutingProfileBuilder built from the selection callback, the profile
 * and all of the form's state holders. The builder is remembered in the composition and rebuilt
 * only when the callback instance or the profile changes. The button content is a themed lambda,
 * also remembered under a fixed key.
 */
package app.settings;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import app.ui.ThemedContentLambda;

import df.ComposableFunction3;
import df.Function0;

import app.layout2.SurfaceHost;

import llc.itdev.incy.domain.model.RoutingProfile;

import o2.ComposerImpl;
import o2.EmptyMarker;
import o2.MutableState2;

import oe.Unit;

import app.coroutines.DnsAddressKt;

import pe.CollectionUtils;

import app.vpn2.DnsProtocol;

import app.ui.theme.ThemeColors;

import w2.ComposableLambdas;

public final class RoutingProfileContent implements ComposableFunction3 {
    /**
     * This is passed to the builder and checked with changedInstance, so a different callback
     * instance forces a new builder.
     */
    public final Function1 onSelect;
    /**
     * This is checked with changed alongside the callback, and a change in either one forces a new
     * builder.
     */
    public final RoutingProfile profile;
    /**
     * Holds the DnsProtocol chosen for the first address; together with startOptions it yields the
     * address text that gets validated.
     */
    public final MutableState2 startState;
    /**
     * This is a Map looked up by the selected protocol to get the address string that is
     * validated.
     */
    public final MutableState2 startOptions;
    /**
     * This is the second protocol; with endOptions it is validated the same way as the first pair.
     */
    public final MutableState2 endState;
    public final MutableState2 endOptions;
    public final MutableState2 routeMode;
    public final MutableState2 avoidTolls;
    public final MutableState2 avoidHighways;
    public final MutableState2 avoidFerries;
    public final MutableState2 roadsToAvoidText;
    public final MutableState2 areasToAvoidText;
    public final MutableState2 countriesToAvoidText;
    public final MutableState2 viaPointsText;
    public final MutableState2 waypointsText;
    public final MutableState2 stopsText;
    public final MutableState2 vehicleType;
    public final MutableState2 unitsSystem;
    public final MutableState2 optimizeRoute;
    public final MutableState2 departureTime;
    public final MutableState2 fuelType;
    public final MutableState2 languageCode;
    public final MutableState2 profileLabel;
    public final MutableState2 durationSeconds;
    /**
     * These theme colours go only to the button's content lambda, not to the builder.
     */
    public final ThemeColors state;

    public RoutingProfileContent(Function1 function1, RoutingProfile routingProfile, MutableState2 mutableState2, MutableState2 mutableState22, MutableState2 mutableState23, MutableState2 mutableState24, MutableState2 mutableState25, MutableState2 mutableState26, MutableState2 mutableState27, MutableState2 mutableState28, MutableState2 mutableState29, MutableState2 mutableState210, MutableState2 mutableState211, MutableState2 mutableState212, MutableState2 mutableState213, MutableState2 mutableState214, MutableState2 mutableState215, MutableState2 mutableState216, MutableState2 mutableState217, MutableState2 mutableState218, MutableState2 mutableState219, MutableState2 mutableState220, MutableState2 mutableState221, MutableState2 mutableState222, ThemeColors themeColors) {
        this.onSelect = function1;
        this.profile = routingProfile;
        this.startState = mutableState2;
        this.startOptions = mutableState22;
        this.endState = mutableState23;
        this.endOptions = mutableState24;
        this.routeMode = mutableState25;
        this.avoidTolls = mutableState26;
        this.avoidHighways = mutableState27;
        this.avoidFerries = mutableState28;
        this.roadsToAvoidText = mutableState29;
        this.areasToAvoidText = mutableState210;
        this.countriesToAvoidText = mutableState211;
        this.viaPointsText = mutableState212;
        this.waypointsText = mutableState213;
        this.stopsText = mutableState214;
        this.vehicleType = mutableState215;
        this.unitsSystem = mutableState216;
        this.optimizeRoute = mutableState217;
        this.departureTime = mutableState218;
        this.fuelType = mutableState219;
        this.languageCode = mutableState220;
        this.profileLabel = mutableState221;
        this.durationSeconds = mutableState222;
        this.state = themeColors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ComposerImpl composer = (ComposerImpl) obj2;
        int intValue = (Integer) obj3;
        if (composer.S(intValue & 1, (intValue & 17) != 16)) {
            // This group is closed by composer.end(false) at the end of this branch, and the two
            // calls must stay paired on every path through it.
            composer.startReplaceGroup(1148880019);
            // Both selected protocols must have a valid address before the button is enabled.
            boolean dnsValid = DnsAddressKt.isValidAddress((DnsProtocol) this.startState.getValue(), (String) CollectionUtils.getValue((DnsProtocol) this.startState.getValue(), (Map) this.startOptions.getValue())) && DnsAddressKt.isValidAddress((DnsProtocol) this.endState.getValue(), (String) CollectionUtils.getValue((DnsProtocol) this.endState.getValue(), (Map) this.endOptions.getValue()));
            Function1 function1 = this.onSelect;
            RoutingProfile routingProfile = this.profile;
            // The non-short-circuit | makes both checks run on every composition, so the composer
            // sees both values even when the first one already reports a change.
            boolean changed = composer.changedInstance(function1) | composer.changed(routingProfile);
            Object remembered = composer.rememberedValue();
            // An empty slot means this is the first composition. In either case a new builder is
            // built and stored; otherwise the stored builder is reused.
            if (changed || remembered == EmptyMarker.EMPTY) {
                RoutingProfileBuilder builder = new RoutingProfileBuilder(function1, routingProfile, this.startState, this.startOptions, this.endState, this.endOptions, this.routeMode, this.avoidTolls, this.avoidHighways, this.avoidFerries, this.roadsToAvoidText, this.areasToAvoidText, this.countriesToAvoidText, this.viaPointsText, this.waypointsText, this.stopsText, this.vehicleType, this.unitsSystem, this.optimizeRoute, this.departureTime, this.fuelType, this.languageCode, this.profileLabel, this.durationSeconds);
                composer.updateRememberedValue(builder);
                remembered = builder;
            }
            // The remembered builder, cast to Function0, is the first argument, and dnsValid is
            // the third argument, the enabled flag.
            SurfaceHost.Button((Function0) remembered, null, dnsValid, null, null, null, ComposableLambdas.rememberLambda(-249807516, new ThemedContentLambda(this.state, 15), composer), composer, 805306368, 506);
            composer.end(false);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
