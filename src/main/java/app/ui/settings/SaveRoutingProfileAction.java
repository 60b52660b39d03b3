/*
 * Builds an edited RoutingProfile from the current values of twenty state holders and hands it to
 * onChanged when invoked with no arguments. The stored profile is first merged with two protocol
 * and map pairs by RoutingProfileMerger. The merged copy then supplies the base profile, its
 * source URL and its update interval to RoutingProfileEdits.edited. That call also receives the
 * name, three flags, six filtered line lists, the lock policy, the mode, the enabled flag, the
 * current time and the timeout. Every call reads the holders afresh, and nothing is kept between
 * calls.
 */
package app.ui.settings;

import java.util.ArrayList;
import java.util.Map;

import app.coroutines.RoutingProfileMerger;
import app.vpn2.DnsProtocol;
import app.vpn2.LockPolicy;
import app.vpn2.MutableValue;

import kotlin.jvm.functions.Function1;

import llc.itdev.incy.domain.model.RoutingProfile;

public final class SaveRoutingProfileAction implements df.a_2 {
    /**
     * Receives the finished profile; invoke then returns unit and does nothing else with it.
     */
    public final Function1 onChanged;
    /**
     * Passed to RoutingProfileMerger as the starting point on each invoke.
     */
    public final RoutingProfile profile;
    /**
     * These holders are paired as protocol then map: profileState with profileMapState, and
     * secondProfileState with secondProfileMapState.
     */
    public final o2.z0_2 profileState;
    public final o2.z0_2 profileMapState;
    public final o2.z0_2 secondProfileState;
    public final o2.z0_2 secondProfileMapState;
    public final o2.z0_2 nameState;
    public final o2.z0_2 flagStateA;
    public final o2.z0_2 flagStateB;
    public final o2.z0_2 flagStateC;
    /**
     * Text holders. Each is split and filtered into one list argument of edited.
     */
    public final o2.z0_2 listStateA;
    public final o2.z0_2 listStateB;
    public final o2.z0_2 listStateC;
    public final o2.z0_2 listStateD;
    public final o2.z0_2 listStateE;
    public final o2.z0_2 listStateF;
    public final o2.z0_2 lockState;
    public final o2.z0_2 modeState;
    public final o2.z0_2 enabledState;
    /**
     * Read as a Long and passed on boxed, so a null timeout reaches edited unchanged.
     */
    public final o2.z0_2 timeoutState;
    public final o2.z0_2 hostState;
    public final o2.z0_2 portState;

    public SaveRoutingProfileAction(Function1 onChanged, RoutingProfile profile, 
                                   o2.z0_2 profileState, o2.z0_2 profileMapState,
                                   o2.z0_2 secondProfileState, o2.z0_2 secondProfileMapState,
                                   o2.z0_2 nameState, o2.z0_2 flagStateA, 
                                   o2.z0_2 flagStateB, o2.z0_2 flagStateC,
                                   o2.z0_2 listStateA, o2.z0_2 listStateB,
                                   o2.z0_2 listStateC, o2.z0_2 listStateD,
                                   o2.z0_2 listStateE, o2.z0_2 listStateF,
                                   o2.z0_2 lockState, o2.z0_2 modeState,
                                   o2.z0_2 enabledState, o2.z0_2 timeoutState,
                                   o2.z0_2 hostState, o2.z0_2 portState) {
        this.onChanged = onChanged;
        this.profile = profile;
        this.profileState = profileState;
        this.profileMapState = profileMapState;
        this.secondProfileState = secondProfileState;
        this.secondProfileMapState = secondProfileMapState;
        this.nameState = nameState;
        this.flagStateA = flagStateA;
        this.flagStateB = flagStateB;
        this.flagStateC = flagStateC;
        this.listStateA = listStateA;
        this.listStateB = listStateB;
        this.listStateC = listStateC;
        this.listStateD = listStateD;
        this.listStateE = listStateE;
        this.listStateF = listStateF;
        this.lockState = lockState;
        this.modeState = modeState;
        this.enabledState = enabledState;
        this.timeoutState = timeoutState;
        this.hostState = hostState;
        this.portState = portState;
    }

    @Override
    public final Object invoke() {
        DnsProtocol baseProtoA = (DnsProtocol) this.profileState.getValue();
        Map baseMapA = (Map) this.profileMapState.getValue();
        DnsProtocol baseProtoB = (DnsProtocol) this.secondProfileState.getValue();
        Map baseMapB = (Map) this.secondProfileMapState.getValue();
        // All later values are applied on top of this merged profile, not on the original profile.
        RoutingProfile updated = RoutingProfileMerger.merge(this.profile, baseProtoA, baseMapA, baseProtoB, baseMapB);
        
        String nameVal = (String) this.nameState.getValue();
        // The three flags and enabledVal are unboxed, so a holder that contains null throws
        // NullPointerException here.
        boolean flagValA = (Boolean) this.flagStateA.getValue();
        boolean flagValB = (Boolean) this.flagStateB.getValue();
        boolean flagValC = (Boolean) this.flagStateC.getValue();
        
        // Each list field keeps only the non-blank lines of its text.
        Iterable linesA = lf.r_2.v((String) this.listStateA.getValue());
        ArrayList filteredA = new ArrayList();
        for (Object element : linesA) {
            // An element is kept only when lf.r_2.r returns false; the same rule is applied to
            // each of the six texts.
            if (lf.r_2.r((String) element) ^ true) {
                filteredA.add(element);
            }
        }
        
        Iterable linesB = lf.r_2.v((String) this.listStateB.getValue());
        ArrayList filteredB = new ArrayList();
        for (Object element : linesB) {
            if (lf.r_2.r((String) element) ^ true) {
                filteredB.add(element);
            }
        }
        
        Iterable linesC = lf.r_2.v((String) this.listStateC.getValue());
        ArrayList filteredC = new ArrayList();
        for (Object element : linesC) {
            if (lf.r_2.r((String) element) ^ true) {
                filteredC.add(element);
            }
        }
        
        Iterable linesD = lf.r_2.v((String) this.listStateD.getValue());
        ArrayList filteredD = new ArrayList();
        for (Object element : linesD) {
            if (lf.r_2.r((String) element) ^ true) {
                filteredD.add(element);
            }
        }
        
        Iterable linesE = lf.r_2.v((String) this.listStateE.getValue());
        ArrayList filteredE = new ArrayList();
        for (Object element : linesE) {
            if (lf.r_2.r((String) element) ^ true) {
                filteredE.add(element);
            }
        }
        
        Iterable linesF = lf.r_2.v((String) this.listStateF.getValue());
        ArrayList filteredF = new ArrayList();
        for (Object element : linesF) {
            if (lf.r_2.r((String) element) ^ true) {
                filteredF.add(element);
            }
        }
        
        LockPolicy lockPolicyVal = (LockPolicy) this.lockState.getValue();
        MutableValue modeVal = (MutableValue) this.modeState.getValue();
        boolean enabledVal = (Boolean) this.enabledState.getValue();
        Long timeoutVal = (Long) this.timeoutState.getValue();
        String hostVal = (String) this.hostState.getValue();
        String portVal = (String) this.portState.getValue();
        
        // Arguments are not in field order. Lists go A, C, E, B, D, F, and flags go A and C here
        // with B after enabledVal. Renaming or reordering fields must keep this mapping.
        RoutingProfile finalUpdated = app.settings.RoutingProfileEdits.edited(
            updated, nameVal, flagValA, flagValC, hostVal, portVal,
            filteredA, filteredC, filteredE, filteredB, filteredD, filteredF,
            lockPolicyVal, modeVal, enabledVal, flagValB, System.currentTimeMillis(),
            updated.getSourceURL(), updated.getUpdateInterval(), timeoutVal
        );
        
        this.onChanged.invoke(finalUpdated);
        return oe.c0_2.a;
    }
}
