/*
 * Renders one of four pieces of settings UI, picked by kind, from a single object that acts as a
 * two-argument function. Each constructor fills six untyped slots, and invoke casts them back to
 * the types its branch expects, so a slot's contents must match its kind. obj is always treated as
 * the composer and obj2 as the change flags. Kind 0 shows one formatted duration text, kind 1 the
 * remote and domestic DNS pickers plus the fake DNS toggle, kind 2 the advanced settings list, and
 * every other kind hands its slots to SubscriptionConfigList. Every branch returns oe.c0_2.a.
 */
package app.settings;

import app.animation.MuxMutations;
import app.animation.UiComponentsKt;
import app.coroutines.DimensionsKt;
import app.coroutines.DnsAddressKt;
import app.incy.tasks.StateSetter;
import app.misc.StringResources;
import app.subscription.SettingsViewModel;
import app.ui.settings.ConfigListUi;
import app.ui.theme.ThemeColors;
import app.vpn2.DnsProtocol;

import app.layout2.b7_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import llc.itdev.incy.R;

import na.ff_2;
import na.md_2;
import na.sa_2;
import na.wb_2;

/**
 * Holds six captured values in untyped slots; a slot holding the wrong type for the current kind
 * fails with ClassCastException at its cast in invoke.
 */
public final class RoutingSettingsContent implements df.o_2 {
    // Selects which composable body invoke() runs.
    public final int kind;
    /**
     * First slot: the Long value for kind 0, the ThemeColors for kinds 1 and 2, or the first list
     * for the list kind.
     */
    public final Object first;
    public final Object third;
    /**
     * Second slot: otherValue for kind 0, the remote protocol state for kind 1, the back action
     * for kind 2, or the second list.
     */
    public final Object second;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    /**
     * Builds kind 0; value goes to first and otherValue to second, and invoke passes otherValue to
     * formatDurationWithDefault ahead of value.
     */
    public RoutingSettingsContent(Long value, Long otherValue, String text, String text2, String text3, String text4) {
        this.kind = 0;
        this.first = value;
        this.third = text;
        this.second = otherValue;
        this.fourth = text2;
        this.fifth = text3;
        this.sixth = text4;
    }

    /**
     * obj must be the composer and obj2 an Integer (any Number for the list kind); for kinds 0 to
     * 2 the low bits of obj2 decide whether content is emitted or t.V() is called instead.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Marker compared against t.P() results below: when the slot still holds it, a new
        // callback object is created and stored with t.m0, otherwise the stored one is reused.
        o2.g_2 empty = o2.o_2.a;
        oe.c0_2 unit = oe.c0_2.a;
        // Any kind value other than 0, 1 or 2 falls through to the list branch at the end.
        switch (this.kind) {
            case 0:
                {
                    Long value = (Long) this.first;
                    String text = (String) this.third;
                    Long otherValue = (Long) this.second;
                    String text2 = (String) this.fourth;
                    String text3 = (String) this.fifth;
                    String text4 = (String) this.sixth;
                    o2.p_2 composer = (o2.p_2) obj;
                    int intValue = (Integer) obj2;
                    // Example: obj2 = 2 gives 2 & 3 = 2, so mustRun is false; obj2 = 0, 1 or 3
                    // gives true. t.S also receives the low bit of obj2.
                    boolean mustRun = (intValue & 3) != 2;
                    o2.t_2 t = (o2.t_2) composer;
                    if (t.S(intValue & 1, mustRun)) {
                        // Text comes from formatDurationWithDefault with otherValue first, then
                        // value, then the four strings; the remaining arguments are nulls and
                        // zeros with mask 262142.
                        b7_2.b(RoutingScreensKt.formatDurationWithDefault(otherValue, value, text, text2, text3, text4), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                null, t, 0, 0, 262142);
                    } else {
                        // Taken when t.S returns false; nothing is drawn and unit is still
                        // returned.
                        t.V();
                    }
                    return unit;
                }
            case 1:
                {
                    // Slot order for this kind: colors, remote protocol, remote addresses,
                    // domestic protocol, domestic addresses, fake DNS flag; second is read as the
                    // remote protocol and third as the remote addresses.
                    ThemeColors colors = (ThemeColors) this.first;
                    o2.z0_2 remoteProtocolState = (o2.z0_2) this.second;
                    o2.z0_2 remoteAddressesState = (o2.z0_2) this.third;
                    o2.z0_2 domesticProtocolState = (o2.z0_2) this.fourth;
                    o2.z0_2 domesticAddressesState = (o2.z0_2) this.fifth;
                    o2.z0_2 fakeDnsState = (o2.z0_2) this.sixth;
                    o2.p_2 composer2 = (o2.p_2) obj;
                    int intValue = (Integer) obj2;
                    c3.j_2 vertical4 = c3.c_2.U;
                    c3.i_2 center4 = c3.c_2.Z;
                    // Same flag test as kind 0: content is skipped only when t.S returns false for
                    // these bits.
                    boolean mustRun = (intValue & 3) != 2;
                    int forceBit = intValue & 1;
                    o2.t_2 t = (o2.t_2) composer2;
                    if (t.S(forceBit, mustRun)) {
                        String remoteTitle = StringResources.getString(t, R.string.routing_remote_dns_proxy);
                        long titleSize = DimensionsKt.sp(13);
                        q4.r_2 titleWeight = q4.r_2.W;
                        long accent = colors.accent;
                        long textSecondary = colors.textSecondary;
                        long border = colors.border;
                        long background = colors.background;
                        // Reused as title bottom padding, chip spacing and chip corner radius in
                        // both DNS sections.
                        float corner = 8;
                        c3.o_2 modifier = c3.o_2.b;
                        // Remote section title in the theme accent at 13sp; the domestic title
                        // below uses a fixed color constant instead.
                        b7_2.b(remoteTitle, l1.b_2.y(modifier, 0.0F, 0.0F, 0.0F, corner, 7), accent, titleSize, titleWeight, null, 0L, null, 0L, 0, false, 0, 0,
                                null, t, 1597488, 0, 262056);
                        c3.r_2 rowModifier = l1.a2_2.d(modifier, 1.0F);
                        // Row spaced by corner with center4 alignment; the steps after it (hash,
                        // locals, materialized modifier, factory or t.p0, then five o2.y2_2 calls)
                        // repeat in this same order for the domestic row and every chip box.
                        l1.w1_2 rowPolicy = l1.v1_2.a(l1.h_2.g(corner), center4, t, 6);
                        int rowHash = Long.hashCode(t.T);
                        w2.i_2 rowLocals = t.l();
                        c3.r_2 rowMaterialized = c3.a_2.c(rowModifier, t);
                        b4.k.a.getClass();
                        b4.i_2 rowFactory = b4.j_2.b;
                        t.g0();
                        if (t.S) {
                            t.k(rowFactory);
                        } else {
                            t.p0();
                        }
                        o2.y2_2.c(b4.j_2.f, rowPolicy, t);
                        o2.y2_2.c(b4.j_2.e, rowLocals, t);
                        o2.y2_2.a(t, rowHash, b4.j_2.g);
                        o2.y2_2.b(t, b4.j_2.h);
                        o2.y2_2.c(b4.j_2.d, rowMaterialized, t);
                        // Opened before the chip loop and closed by the t.p(false) after it.
                        t.c0(1768770389);
                        j3.l0_2 shape = j3.b0_2.b;
                        // One chip per DnsProtocol entry in ENTRIES order. Example: if
                        // remoteProtocolState holds DOH, only the DOH chip gets accent fill and
                        // border and a j3.u_2.d label in weight X; every other chip uses
                        // background fill, the border color and textSecondary.
                        for (DnsProtocol protocol : (Iterable<DnsProtocol>) DnsProtocol.ENTRIES) {
                            boolean selected = (DnsProtocol) remoteProtocolState.getValue() == protocol;
                            if (!(1.0F > 0.0)) {
                                m1.a_2.a("invalid weight; must be greater than zero");
                            }
                            c3.r_2 chipModifier = f1.p_2.i(f1.p_2.g(g3.g_2.b(new l1.e1_2(1.0F, true), s1.f_2.b(corner)),
                                    selected ? accent : background, shape), 1, selected ? accent : border, s1.f_2.b(corner));
                            // The select action is rebuilt when t.d reports a change for this
                            // protocol's ordinal or when the slot is empty, else the stored one is
                            // reused; variant 0 binds it to the remote protocol state.
                            boolean changed = t.d(protocol.ordinal());
                            Object onSelect = t.P();
                            if (changed || onSelect == empty) {
                                onSelect = new ProtocolSelectAction(protocol, remoteProtocolState, 0);
                                t.m0(onSelect);
                            }
                            c3.r_2 chipClickable = l1.b_2.w(f1.a0_2.c(chipModifier, true, null, null, (df.a_2) onSelect, 14), 0.0F, corner, 1);
                            z3.s0_2 boxPolicy = l1.o_2.d(vertical4, false);
                            int boxHash = Long.hashCode(t.T);
                            w2.i_2 boxLocals = t.l();
                            c3.r_2 boxMaterialized = c3.a_2.c(chipClickable, t);
                            b4.k.a.getClass();
                            b4.i_2 boxFactory = b4.j_2.b;
                            t.g0();
                            if (t.S) {
                                t.k(boxFactory);
                            } else {
                                t.p0();
                            }
                            o2.y2_2.c(b4.j_2.f, boxPolicy, t);
                            o2.y2_2.c(b4.j_2.e, boxLocals, t);
                            o2.y2_2.a(t, boxHash, b4.j_2.g);
                            o2.y2_2.b(t, b4.j_2.h);
                            o2.y2_2.c(b4.j_2.d, boxMaterialized, t);
                            // Label is the enum constant's name as-is, so renaming a DnsProtocol
                            // constant changes the visible text.
                            String label = protocol.name();
                            long labelSize = DimensionsKt.sp(12);
                            q4.r_2 labelWeight = selected ? q4.r_2.X : q4.r_2.U;
                            b7_2.b(label, null, selected ? j3.u_2.d : textSecondary, labelSize, labelWeight, null, 0L, null, 0L, 0, false, 0, 0, null,
                                    t, 24576, 0, 262058);
                            // Each iteration ends with t.p(true), matching the one t.g0 call made
                            // for that chip's box.
                            t.p(true);
                        }
                        // These two calls match the t.c0 before the loop and the row's t.g0, in
                        // that order.
                        t.p(false);
                        t.p(true);
                        float gap = 12;
                        l1.b_2.e(l1.a2_2.f(modifier, gap), t);
                        // Only DOH gets a URL field with a URL placeholder; every other protocol
                        // gets the localized address label and an IP-style placeholder.
                        if ((DnsProtocol) remoteProtocolState.getValue() == DnsProtocol.DOH) {
                            t.c0(491135644);
                            Map addresses = (Map) remoteAddressesState.getValue();
                            String address = (String) pe.d0_2.b((DnsProtocol) remoteProtocolState.getValue(), addresses);
                            DnsProtocol protocolValue = (DnsProtocol) remoteProtocolState.getValue();
                            Map addresses2 = (Map) remoteAddressesState.getValue();
                            // The address is read again for validation from the same protocol and
                            // addresses states; invalid is true when isValidAddress rejects that
                            // address for the current protocol.
                            boolean invalid = !DnsAddressKt.isValidAddress(protocolValue, (String) pe.d0_2.b((DnsProtocol) remoteProtocolState.getValue(), addresses2));
                            // Unlike the chip actions, this callback is created only when the slot
                            // is empty and never rebuilt; it is handed the state holders
                            // themselves, not their current values.
                            Object onChange = t.P();
                            if (onChange == empty) {
                                // Variant 0 is remote DoH, 1 remote non-DoH, 2 domestic DoH and 3
                                // domestic non-DoH.
                                onChange = new ConfigUpdateFunction(remoteAddressesState, remoteProtocolState, 0);
                                t.m0(onChange);
                            }
                            RoutingScreensKt.DnsServerField("URL (DoH)", address, (Function1) onChange, true, "https://cloudflare-dns.com/dns-query", invalid,
                                    t, 28038, 0);
                            t.p(false);
                        } else {
                            t.c0(491720273);
                            String addressLabel = StringResources.getString(t, R.string.routing_dns_server_address);
                            Map addresses = (Map) remoteAddressesState.getValue();
                            String address = (String) pe.d0_2.b((DnsProtocol) remoteProtocolState.getValue(), addresses);
                            DnsProtocol protocolValue = (DnsProtocol) remoteProtocolState.getValue();
                            Map addresses2 = (Map) remoteAddressesState.getValue();
                            boolean invalid = !DnsAddressKt.isValidAddress(protocolValue, (String) pe.d0_2.b((DnsProtocol) remoteProtocolState.getValue(), addresses2));
                            Object onChange = t.P();
                            if (onChange == empty) {
                                onChange = new ConfigUpdateFunction(remoteAddressesState, remoteProtocolState, 1);
                                t.m0(onChange);
                            }
                            // Same field as the DoH branch but with the localized label, callback
                            // variant 1 and flag word 28032 instead of 28038.
                            RoutingScreensKt.DnsServerField(addressLabel, address, (Function1) onChange, true, "1.1.1.1", invalid, t, 28032, 0);
                            t.p(false);
                        }
                        // Separator between the remote and domestic sections: 20 of spacing, then
                        // a divider in the border color.
                        l1.b_2.e(l1.a2_2.f(modifier, 20), t);
                        j2.t_2.f(null, 0.0F, colors.border, t, 0, 3);
                        float sectionGap = 16;
                        // spaceAndGetString takes modifier, sectionGap and the resource id and
                        // returns the domestic title string.
                        String domesticTitle = MuxMutations.spaceAndGetString(modifier, sectionGap, t, R.string.routing_domestic_dns_direct, t);
                        long domesticSize = DimensionsKt.sp(13);
                        q4.r_2 domesticWeight = q4.r_2.W;
                        // Fixed color constant rather than a theme color; the same constant fills
                        // and borders the selected domestic chip.
                        long domesticColor = j3.b0_2.d(4283215696L);
                        b7_2.b(domesticTitle, l1.b_2.y(modifier, 0.0F, 0.0F, 0.0F, corner, 7), domesticColor, domesticSize, domesticWeight, null, 0L, null, 0L, 0, false, 0,
                                0, null, t, 1597872, 0, 262056);
                        c3.r_2 domesticRowModifier = l1.a2_2.d(modifier, 1.0F);
                        l1.w1_2 domesticRowPolicy = l1.v1_2.a(l1.h_2.g(corner), center4, t, 6);
                        int domesticRowHash = Long.hashCode(t.T);
                        w2.i_2 domesticRowLocals = t.l();
                        c3.r_2 domesticRowMaterialized = c3.a_2.c(domesticRowModifier, t);
                        b4.k.a.getClass();
                        b4.i_2 domesticRowFactory = b4.j_2.b;
                        t.g0();
                        if (t.S) {
                            t.k(domesticRowFactory);
                        } else {
                            t.p0();
                        }
                        o2.y2_2.c(b4.j_2.f, domesticRowPolicy, t);
                        o2.y2_2.c(b4.j_2.e, domesticRowLocals, t);
                        o2.y2_2.a(t, domesticRowHash, b4.j_2.g);
                        o2.y2_2.b(t, b4.j_2.h);
                        o2.y2_2.c(b4.j_2.d, domesticRowMaterialized, t);
                        t.c0(-1294130280);
                        // Same chip loop as the remote row, but selection reads
                        // domesticProtocolState, selected chips use the fixed color constant
                        // instead of accent, and the action variant is 1.
                        for (DnsProtocol protocol : (Iterable<DnsProtocol>) DnsProtocol.ENTRIES) {
                            boolean selected = (DnsProtocol) domesticProtocolState.getValue() == protocol;
                            if (!(1.0F > 0.0)) {
                                m1.a_2.a("invalid weight; must be greater than zero");
                            }
                            c3.r_2 chipClipped = g3.g_2.b(new l1.e1_2(1.0F, true), s1.f_2.b(corner));
                            long chipBackground;
                            if (selected) {
                                chipBackground = j3.b0_2.d(4283215696L);
                            } else {
                                chipBackground = background;
                            }
                            c3.r_2 chipFilled = f1.p_2.g(chipClipped, chipBackground, shape);
                            float borderWidth = 1;
                            long chipBorder;
                            if (selected) {
                                chipBorder = j3.b0_2.d(4283215696L);
                            } else {
                                chipBorder = border;
                            }
                            c3.r_2 chipModifier = f1.p_2.i(chipFilled, borderWidth, chipBorder, s1.f_2.b(corner));
                            boolean changed = t.d(protocol.ordinal());
                            Object onSelect = t.P();
                            if (changed || onSelect == empty) {
                                onSelect = new ProtocolSelectAction(protocol, domesticProtocolState, 1);
                                t.m0(onSelect);
                            }
                            // Clickable is layered over the filled and bordered modifier before
                            // the box is laid out, as in the remote row.
                            c3.r_2 chipClickable = l1.b_2.w(f1.a0_2.c(chipModifier, true, null, null, (df.a_2) onSelect, 14), 0.0F, corner, 1);
                            z3.s0_2 boxPolicy = l1.o_2.d(vertical4, false);
                            int boxHash = Long.hashCode(t.T);
                            w2.i_2 boxLocals = t.l();
                            c3.r_2 boxMaterialized = c3.a_2.c(chipClickable, t);
                            b4.k.a.getClass();
                            b4.i_2 boxFactory = b4.j_2.b;
                            t.g0();
                            if (t.S) {
                                t.k(boxFactory);
                            } else {
                                t.p0();
                            }
                            o2.y2_2.c(b4.j_2.f, boxPolicy, t);
                            o2.y2_2.c(b4.j_2.e, boxLocals, t);
                            o2.y2_2.a(t, boxHash, b4.j_2.g);
                            o2.y2_2.b(t, b4.j_2.h);
                            o2.y2_2.c(b4.j_2.d, boxMaterialized, t);
                            String label = protocol.name();
                            long labelSize = DimensionsKt.sp(12);
                            q4.r_2 labelWeight = selected ? q4.r_2.X : q4.r_2.U;
                            b7_2.b(label, null, selected ? j3.u_2.d : textSecondary, labelSize, labelWeight, null, 0L, null, 0L, 0, false, 0, 0,
                                    null, t, 24576, 0, 262058);
                            t.p(true);
                        }
                        t.p(false);
                        t.p(true);
                        l1.b_2.e(l1.a2_2.f(modifier, gap), t);
                        // Same field logic as the remote section, reading the domestic states,
                        // with callback variants 2 and 3 and different placeholders.
                        if ((DnsProtocol) domesticProtocolState.getValue() == DnsProtocol.DOH) {
                            t.c0(494564244);
                            Map addresses = (Map) domesticAddressesState.getValue();
                            String address = (String) pe.d0_2.b((DnsProtocol) domesticProtocolState.getValue(), addresses);
                            DnsProtocol protocolValue = (DnsProtocol) domesticProtocolState.getValue();
                            Map addresses2 = (Map) domesticAddressesState.getValue();
                            boolean invalid = !DnsAddressKt.isValidAddress(protocolValue, (String) pe.d0_2.b((DnsProtocol) domesticProtocolState.getValue(), addresses2));
                            Object onChange = t.P();
                            if (onChange == empty) {
                                onChange = new ConfigUpdateFunction(domesticAddressesState, domesticProtocolState, 2);
                                t.m0(onChange);
                            }
                            RoutingScreensKt.DnsServerField("URL (DoH)", address, (Function1) onChange, true, "https://dns.google/dns-query", invalid, t, 28038,
                                    0);
                            t.p(false);
                        } else {
                            t.c0(495157057);
                            String addressLabel = StringResources.getString(t, R.string.routing_dns_server_address);
                            Map addresses = (Map) domesticAddressesState.getValue();
                            String address = (String) pe.d0_2.b((DnsProtocol) domesticProtocolState.getValue(), addresses);
                            DnsProtocol protocolValue = (DnsProtocol) domesticProtocolState.getValue();
                            Map addresses2 = (Map) domesticAddressesState.getValue();
                            boolean invalid = !DnsAddressKt.isValidAddress(protocolValue, (String) pe.d0_2.b((DnsProtocol) domesticProtocolState.getValue(), addresses2));
                            Object onChange = t.P();
                            if (onChange == empty) {
                                onChange = new ConfigUpdateFunction(domesticAddressesState, domesticProtocolState, 3);
                                t.m0(onChange);
                            }
                            RoutingScreensKt.DnsServerField(addressLabel, address, (Function1) onChange, true, "8.8.8.8", invalid, t, 28032, 0);
                            t.p(false);
                        }
                        // Separator before the fake DNS toggle: sectionGap spacing and a divider.
                        l1.b_2.e(l1.a2_2.f(modifier, sectionGap), t);
                        j2.t_2.f(null, 0.0F, colors.border, t, 0, 3);
                        // Title is spaced by gap here, not sectionGap as for the domestic title.
                        String fakeDnsTitle = MuxMutations.spaceAndGetString(modifier, gap, t, R.string.routing_fake_dns, t);
                        String fakeDnsDesc = StringResources.getString(t, R.string.routing_fake_dns_desc);
                        // Unboxing: fakeDnsState must hold a non-null Boolean or this throws
                        // NullPointerException.
                        boolean fakeDnsEnabled = (Boolean) fakeDnsState.getValue();
                        Object onToggle = t.P();
                        if (onToggle == empty) {
                            // StateSetter variant 25 bound to fakeDnsState, created once when the
                            // slot is empty.
                            onToggle = new StateSetter(fakeDnsState, 25);
                            t.m0(onToggle);
                        }
                        RoutingScreensKt.ToggleRow(fakeDnsTitle, fakeDnsDesc, fakeDnsEnabled, (Function1) onToggle, true, t, 27648);
                        // Returning here skips the t.V() below, which runs only when t.S returned
                        // false.
                        return unit;
                    }
                    t.V();
                    return unit;
                }
            case 2:
                {
                    // Slot order for this kind: colors, back action, settings view model, then
                    // state holders for disconnect on sleep, auto reconnect and memory monitor.
                    ThemeColors themeColors2 = (ThemeColors) this.first;
                    long warning = themeColors2.warning;
                    df.a_2 onBack = (df.a_2) this.second;
                    SettingsViewModel settingsViewModel = (SettingsViewModel) this.third;
                    o2.v2_2 disconnectOnSleep = (o2.v2_2) this.fourth;
                    o2.v2_2 autoReconnect = (o2.v2_2) this.fifth;
                    o2.v2_2 memoryMonitor = (o2.v2_2) this.sixth;
                    o2.p_2 composer3 = (o2.p_2) obj;
                    int intValue2 = (Integer) obj2;
                    boolean mustRun = (intValue2 & 3) != 2;
                    int forceBit = intValue2 & 1;
                    o2.t_2 t3 = (o2.t_2) composer3;
                    if (t3.S(forceBit, mustRun)) {
                        // Header row with the wb_2.a() icon, the advanced title tinted warning and
                        // ComposeUtils.headerTrailing; clicking it runs onBack.
                        UiComponentsKt.SettingsItem(wb_2.a(), StringResources.getString(t3, R.string.settings_advanced), new j3.u_2(warning), null, ComposeUtils.headerTrailing,
                                null, onBack, t3, 24576, 40);
                        UiComponentsKt.AppDivider(t3, 0);
                        // Built on first use and cached in sa_2.a, so later passes skip rebuilding
                        // the path data; a 24 by 24 vector named Filled.Bedtime with one closed
                        // path in a solid fill.
                        p3.g_2 bedtimeIcon = sa_2.a;
                        if (bedtimeIcon == null) {
                            p3.f_2 iconBuilder = new p3.f_2("Filled.Bedtime", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = p3.j0_2.a;
                            j3.r0_2 solidColor = new j3.r0_2(j3.u_2.b);
                            ArrayList pathNodes = new ArrayList<>(32);
                            pathNodes.add(new p3.o_2(12.34F, 2.02F));
                            pathNodes.add(new p3.l_2(6.59F, 1.82F, 2.0F, 6.42F, 2.0F, 12.0F));
                            pathNodes.add(new p3.t_2(0.0F, 5.52F, 4.48F, 10.0F, 10.0F, 10.0F));
                            pathNodes.add(new p3.t_2(3.71F, 0.0F, 6.93F, -2.02F, 8.66F, -5.02F));
                            pathNodes.add(new p3.l_2(13.15F, 16.73F, 8.57F, 8.55F, 12.34F, 2.02F));
                            pathNodes.add(p3.k.c);
                            p3.f_2.a(iconBuilder, pathNodes, 0, solidColor);
                            bedtimeIcon = iconBuilder.b();
                            sa_2.a = bedtimeIcon;
                        }
                        String sleepTitle = StringResources.getString(t3, R.string.settings_disconnect_on_sleep);
                        String sleepDesc = StringResources.getString(t3, R.string.settings_disconnect_on_sleep_desc);
                        // Switch content wraps SwitchComposable variant 7 bound to the view model
                        // and disconnectOnSleep; the reconnect and memory rows use variants 8 and
                        // 9.
                        w2.d_2 sleepSwitch = w2.e_2.d(-687714652, new SwitchComposable(settingsViewModel, disconnectOnSleep, 7), t3);
                        // Bitwise | rather than || so t3.h and t3.f both run on every pass; the
                        // click action is rebuilt when either reports a change or the slot is
                        // empty.
                        boolean sleepChanged = t3.h(settingsViewModel) | t3.f(disconnectOnSleep);
                        Object onSleepClick = t3.P();
                        if (sleepChanged || onSleepClick == empty) {
                            // Click variant 15 for this row; the reconnect and memory rows use 16
                            // and 17 with their own state holders.
                            onSleepClick = new SettingsClickAction(settingsViewModel, disconnectOnSleep, 15);
                            t3.m0(onSleepClick);
                        }
                        UiComponentsKt.SettingsItem(bedtimeIcon, sleepTitle, null, sleepDesc, sleepSwitch, null, (df.a_2) onSleepClick, t3, 24960, 32);
                        // The auto reconnect row appears only while disconnectOnSleep is true; the
                        // else branch opens and closes an empty group, so both branches call t3.c0
                        // and t3.p(false) once.
                        if ((Boolean) disconnectOnSleep.getValue()) {
                            t3.c0(-1019454879);
                            UiComponentsKt.AppDivider(t3, 0);
                            p3.g_2 reconnectIcon = ff_2.a();
                            long accent = themeColors2.accent;
                            String reconnectTitle = StringResources.getString(t3, R.string.settings_auto_reconnect);
                            String reconnectDesc = StringResources.getString(t3, R.string.settings_auto_reconnect_desc);
                            j3.u_2 reconnectTint = new j3.u_2(accent);
                            w2.d_2 reconnectSwitch = w2.e_2.d(1302276608, new SwitchComposable(settingsViewModel, autoReconnect, 8), t3);
                            boolean reconnectChanged = t3.h(settingsViewModel) | t3.f(autoReconnect);
                            Object onReconnectClick = t3.P();
                            if (reconnectChanged || onReconnectClick == empty) {
                                onReconnectClick = new SettingsClickAction(settingsViewModel, autoReconnect, 16);
                                t3.m0(onReconnectClick);
                            }
                            UiComponentsKt.SettingsItem(reconnectIcon, reconnectTitle, reconnectTint, reconnectDesc, reconnectSwitch, null, (df.a_2) onReconnectClick, t3, 24576, 32);
                            t3.p(false);
                        } else {
                            t3.c0(-1018861942);
                            t3.p(false);
                        }
                        // The memory monitor row is always shown, tinted with warning.
                        UiComponentsKt.AppDivider(t3, 0);
                        p3.g_2 memoryIcon = md_2.a();
                        String memoryTitle = StringResources.getString(t3, R.string.settings_memory_monitor);
                        String memoryDesc = StringResources.getString(t3, R.string.settings_memory_monitor_desc);
                        j3.u_2 memoryTint = new j3.u_2(warning);
                        w2.d_2 memorySwitch = w2.e_2.d(-1978366461, new SwitchComposable(settingsViewModel, memoryMonitor, 9), t3);
                        boolean memoryChanged = t3.h(settingsViewModel) | t3.f(memoryMonitor);
                        Object onMemoryClick = t3.P();
                        if (memoryChanged || onMemoryClick == empty) {
                            onMemoryClick = new SettingsClickAction(settingsViewModel, memoryMonitor, 17);
                            t3.m0(onMemoryClick);
                        }
                        UiComponentsKt.SettingsItem(memoryIcon, memoryTitle, memoryTint, memoryDesc, memorySwitch, null, (df.a_2) onMemoryClick, t3, 24576, 32);
                    } else {
                        t3.V();
                    }
                    return unit;
                }
            // Reached for kind 3 and any other unmatched kind: there is no t.S check, so content
            // is always delegated to SubscriptionConfigList.
            default:
                {
                    List list = (List) this.first;
                    List list2 = (List) this.second;
                    String text = (String) this.third;
                    Function1 function1 = (Function1) this.fourth;
                    Function1 function2 = (Function1) this.fifth;
                    df.a_2 onAdd = (df.a_2) this.sixth;
                    o2.p_2 composer4 = (o2.p_2) obj;
                    ((Number) obj2).intValue();
                    // Slots are passed in order first to sixth; o2.j_2.C(196609) supplies the
                    // flags word.
                    ConfigListUi.SubscriptionConfigList(list, list2, text, function1, function2, onAdd, composer4, o2.j_2.C(196609));
                    return unit;
                }
        }
    }

    /**
     * Builds the list kind, fixed at 3.
     */
    public RoutingSettingsContent(List list, List list2, String text, Function1 function1, Function1 function2, df.a_2 onAdd, int flags) {
        this.kind = 3;
        this.first = list;
        this.second = list2;
        this.third = text;
        this.fourth = function1;
        this.fifth = function2;
        this.sixth = onAdd;
    }

    /**
     * kind should be 1 or 2 so the slots match invoke's casts; second and third are Object because
     * kind 1 stores state holders there while kind 2 stores the back action and the view model.
     */
    public RoutingSettingsContent(ThemeColors colors, Object second, Object third, o2.v2_2 state1, o2.v2_2 state2, o2.v2_2 state3, int kind) {
        this.kind = kind;
        this.first = colors;
        this.second = second;
        this.third = third;
        this.fourth = state1;
        this.fifth = state2;
        this.sixth = state3;
    }
}
