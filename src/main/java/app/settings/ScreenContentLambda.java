/*
 * Builds the sections of an editing screen: invoke receives an n1.g_2 and, in a fixed order, hands
 * each section to n1.g_2.m wrapped in a w2.d_2 with its own constant int. The section contents
 * share the captured state holders, so a holder given to several sections is the same object in
 * each; hostState, for instance, reaches three of them. Seven sections are passed on every call,
 * an eighth only depending on the URL holder's current value, and ComposeUtils.placeholderContent
 * is passed last each time.
 */
package app.settings;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import llc.itdev.incy.domain.model.RoutingProfile;
import app.subscription.RoutingViewModel;
import app.ui.theme.ThemeColors;

/**
 * Holds thirty captured values; none of them is read until invoke runs.
 */
public final class ScreenContentLambda implements Function1 {
    public final o2.z0_2 addressState;
    public final o2.z0_2 portState;
    /**
     * Passed to six sections, the second and the fourth through eighth, the last only when that
     * section is added.
     */
    public final ThemeColors repository;
    public final o2.z0_2 uuidState;
    public final o2.z0_2 remarksState;
    public final o2.z0_2 securityState;
    public final o2.z0_2 flowState;
    public final o2.z0_2 transportState;
    /**
     * Shared by the third, fourth and fifth sections.
     */
    public final o2.z0_2 hostState;
    public final o2.z0_2 pathState;
    public final o2.z0_2 tlsState;
    public final o2.z0_2 alpnState;
    public final o2.z0_2 fingerprintState;
    public final o2.z0_2 publicKeyState;
    public final o2.z0_2 shortIdState;
    public final o2.z0_2 spiderXState;
    public final o2.z0_2 dnsState;
    public final o2.z0_2 muxState;
    public final o2.z0_2 sniState;
    public final RoutingProfile profile;
    public final o2.z0_2 rulesState;
    public final o2.z0_2 domainState;
    public final o2.z0_2 ipState;
    public final CoroutineScope scope;
    public final RoutingViewModel settingsViewModel;
    public final o2.z0_2 nameState;
    /**
     * These two o2.v2_2 holders reach only the seventh section, along with the scope, view model
     * and name holder.
     */
    public final o2.v2_2 selectedTabState;
    public final o2.v2_2 errorState;
    public final o2.z0_2 urlState;
    public final o2.z0_2 onSaveClick;

    public ScreenContentLambda(o2.z0_2 addressState, o2.z0_2 portState, ThemeColors repository, o2.z0_2 uuidState, o2.z0_2 remarksState, o2.z0_2 securityState, o2.z0_2 flowState, o2.z0_2 transportState, o2.z0_2 hostState, o2.z0_2 pathState, o2.z0_2 tlsState, o2.z0_2 alpnState, o2.z0_2 fingerprintState, o2.z0_2 publicKeyState, o2.z0_2 shortIdState, o2.z0_2 spiderXState, o2.z0_2 dnsState, o2.z0_2 muxState, o2.z0_2 sniState, RoutingProfile profile, o2.z0_2 rulesState, o2.z0_2 domainState, o2.z0_2 ipState, CoroutineScope scope, RoutingViewModel settingsViewModel, o2.z0_2 nameState, o2.v2_2 selectedTabState, o2.v2_2 errorState, o2.z0_2 urlState, o2.z0_2 onSaveClick) {
        this.addressState = addressState;
        this.portState = portState;
        this.repository = repository;
        this.uuidState = uuidState;
        this.remarksState = remarksState;
        this.securityState = securityState;
        this.flowState = flowState;
        this.transportState = transportState;
        this.hostState = hostState;
        this.pathState = pathState;
        this.tlsState = tlsState;
        this.alpnState = alpnState;
        this.fingerprintState = fingerprintState;
        this.publicKeyState = publicKeyState;
        this.shortIdState = shortIdState;
        this.spiderXState = spiderXState;
        this.dnsState = dnsState;
        this.muxState = muxState;
        this.sniState = sniState;
        this.profile = profile;
        this.rulesState = rulesState;
        this.domainState = domainState;
        this.ipState = ipState;
        this.scope = scope;
        this.settingsViewModel = settingsViewModel;
        this.nameState = nameState;
        this.selectedTabState = selectedTabState;
        this.errorState = errorState;
        this.urlState = urlState;
        this.onSaveClick = onSaveClick;
    }

    @Override
    public final Object invoke(Object obj) {
        n1.g_2 lazyListScope = (n1.g_2) obj;
        // getClass() makes a null argument throw before any section is passed on.
        lazyListScope.getClass();
        // Several classes are reused with different ints: RoutingSectionContent takes trailing 0,
        // 1 and 2 with different holders, and SuspendLambda2 takes 3 and 4 as its first argument.
        ScreenContentLambda3 content = new ScreenContentLambda3(this.addressState, this.portState, 0);
        n1.g_2.m(
                lazyListScope, null, new w2.d_2(content, true, -1327953615), 3);
        FieldsSectionContent content2 = new FieldsSectionContent(this.repository, this.uuidState, this.remarksState, this.securityState, this.flowState, this.transportState);
        n1.g_2.m(
                lazyListScope, null, new w2.d_2(content2, true, -1377787878), 3);
        SuspendLambda2 content3 = new SuspendLambda2(3, this.hostState, this.pathState, this.tlsState, this.alpnState);
        n1.g_2.m(
                lazyListScope, null, new w2.d_2(content3, true, -506966279), 3);
        RoutingSectionContent content4 = new RoutingSectionContent(this.repository, this.hostState, this.fingerprintState, this.publicKeyState, 0);
        n1.g_2.m(lazyListScope, null, new w2.d_2(content4, true, 363855320), 3);
        RoutingSectionContent content5 = new RoutingSectionContent(this.repository, this.hostState, this.shortIdState, this.spiderXState, 1);
        n1.g_2.m(lazyListScope, null, new w2.d_2(content5, true, 1234676919), 3);
        RoutingSectionContent content6 = new RoutingSectionContent(this.repository, this.dnsState, this.muxState, this.sniState, 2);
        n1.g_2.m(lazyListScope, null, new w2.d_2(content6, true, 2105498518), 3);
        RoutingSettingsContent2 content7 = new RoutingSettingsContent2(this.profile, this.repository, this.rulesState, this.domainState, this.ipState, this.scope, this.settingsViewModel, this.nameState, this.selectedTabState, this.errorState);
        n1.g_2.m(lazyListScope, null, new w2.d_2(content7, true, -1318647179), 3);
        // The value is read each time invoke runs, so the eighth section follows the holder's
        // current content; it is cast to String, so a non-String value throws ClassCastException.
        o2.v2_2 url = this.urlState;
        // The extra section is only shown when a URL has been entered
        if (!lf.r_2.r((String) url.getValue())) {
            SuspendLambda2 content8 = new SuspendLambda2(4, this.repository, this.profile, url, this.onSaveClick);
            n1.g_2.m(lazyListScope, null, new w2.d_2(content8, true, 768396662), 3);
        }
        // Called after the conditional block, on every invoke, whether or not the eighth section
        // was passed.
        n1.g_2.m(lazyListScope, null, ComposeUtils.placeholderContent, 3);
        return oe.c0_2.a;
    }
}
