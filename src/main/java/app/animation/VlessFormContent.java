/*
 * Draws the connection form in one of two modes chosen by an int fixed at construction. Mode 0
 * draws the confirm button, whose click runs a VlessConfigBuilder over the same eight state
 * holders the fields edit. Every other mode draws a scrolling column of labeled fields, a server
 * error line and a row with an insecure-TLS switch. The two Object fields change meaning with the
 * mode, and in the field mode the Boolean decides whether auth group or DNS is shown. Both modes
 * draw only when S returns true and call V otherwise.
 */
package app.animation;

import app.ui.settings.SettingsStateSetter;

import app.motion2.f2_2;

import app.layout2.b7_2;
import app.layout2.g6_2;

import kotlin.jvm.functions.Function1;

import l1.a2_2;
import l1.e1_2;
import l1.v1_2;
import l1.w1_2;

import llc.itdev.incy.R;

import app.vpn2.ProtocolType;
import app.vpn2.StandaloneServerAddress;

import o2.y2_2;

/**
 * Content of the connection form: case 0 draws the confirm button, the default case the input fields.
 */
public final class VlessFormContent implements df.o_2 {
    /**
     * Mode selector: 0 for the button, any other value for the fields.
     */
    public final int alpnParam;
    /**
     * The ProtocolType in mode 0; the parsed server address, possibly null, in the field mode.
     */
    public final Object jsonString;
    /**
     * The confirm callback in mode 0; the name placeholder in the field mode.
     */
    public final Object analysisResult;
    /**
     * Passed as the button's third argument in mode 0; in the field mode, true shows DNS and false
     * shows auth group, never both.
     */
    public final boolean idTokenRVT;
    /**
     * The eight state holders in order: name, server, username, password, auth group, SNI, DNS and
     * the Boolean insecure-TLS flag; the builder reads them in the same order.
     */
    public final o2.z0_2 tokenCode;
    public final o2.z0_2 challenge;
    public final o2.z0_2 sequenceStats;
    public final o2.z0_2 verificationData;
    public final o2.z0_2 certificateTemplate;
    public final o2.z0_2 scrollText;
    public final o2.z0_2 responseHeaders;
    public final o2.z0_2 signatureDerBytes;

    /**
     * The first Object argument becomes analysisResult and the second becomes jsonString; the mode
     * comes last.
     */
    public VlessFormContent(Object obj, Object obj2, boolean z, o2.z0_2 mutableState2, o2.z0_2 mutableState22, o2.z0_2 mutableState23, o2.z0_2 mutableState24, o2.z0_2 mutableState25, o2.z0_2 mutableState26, o2.z0_2 mutableState27, o2.z0_2 mutableState28, int i) {
        this.alpnParam = i;
        this.analysisResult = obj;
        this.jsonString = obj2;
        this.idTokenRVT = z;
        this.tokenCode = mutableState2;
        this.challenge = mutableState22;
        this.sequenceStats = mutableState23;
        this.verificationData = mutableState24;
        this.certificateTemplate = mutableState25;
        this.scrollText = mutableState26;
        this.responseHeaders = mutableState27;
        this.signatureDerBytes = mutableState28;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i2 = this.alpnParam;
        oe.c0_2 unit = oe.c0_2.a;
        o2.g_2 emptyMarker = o2.o_2.a;
        Object obj3 = this.jsonString;
        Object obj4 = this.analysisResult;
        switch (i2) {
            case 0: {
                Function1 onClick = (Function1) obj4;
                ProtocolType protocolType = (ProtocolType) obj3;
                o2.p_2 composer = (o2.p_2) obj;
                int i3 = (Integer) obj2;
                // Drawing goes ahead unless the low two bits of the flags equal 2; for example,
                // flags of 6 have low bits 2, so shouldRun is false and S receives bit 1 clear.
                boolean shouldRun = (i3 & 3) != 2;
                o2.t_2 composerImpl = (o2.t_2) composer;
                if (composerImpl.S(i3 & 1, shouldRun)) {
                    // The single | does not short-circuit, so both checks run on every pass; the
                    // builder is replaced when either returns true or nothing is stored yet.
                    boolean changed = composerImpl.f(onClick) | composerImpl.d(protocolType.ordinal());
                    Object onConfirm = composerImpl.P();
                    if (changed || onConfirm == emptyMarker) {
                        // The state holders are not part of the check because the builder reads
                        // their values only when clicked, so edits need no rebuild.
                        onConfirm = new VlessConfigBuilder(onClick, protocolType, tokenCode, challenge, sequenceStats,
                                verificationData, certificateTemplate, scrollText, responseHeaders, signatureDerBytes);
                        composerImpl.m0(onConfirm);
                    }
                    df.a_2 buildAction = (df.a_2) onConfirm;
                    w2.d_2 buttonContent = UiComponentsKt.buttonContent;
                    // The builder is the button's click action and buttonContent is its content;
                    // idTokenRVT goes in the third slot.
                    j2.t_2.o(buildAction, null, this.idTokenRVT, null, null, null, buttonContent, composerImpl, 805306368, 506);
                } else {
                    composerImpl.V();
                }
                return unit;
            }
            default: {
                String namePlaceholder = (String) obj4;
                StandaloneServerAddress parsedServer = (StandaloneServerAddress) obj3;
                o2.p_2 composer = (o2.p_2) obj;
                int i4 = (Integer) obj2;
                boolean shouldRun = (i4 & 3) != 2;
                o2.t_2 composerImpl = (o2.t_2) composer;
                if (composerImpl.S(i4 & 1, shouldRun)) {
                    f2_2 scrollState = f1.p_2.o(composerImpl);
                    c3.o_2 modifier = c3.o_2.b;
                    c3.r_2 scrollable = f1.p_2.p(modifier, scrollState, true);
                    l1.v_2 columnPolicy = l1.u_2.a(l1.h_2.c, c3.c_2.c0, composerImpl, 0);
                    int columnKeyHash = Long.hashCode(composerImpl.T);
                    w2.i_2 columnLocals = composerImpl.l();
                    c3.r_2 columnModifier = c3.a_2.c(scrollable, composerImpl);
                    b4.k.a.getClass();
                    b4.i_2 nodeFactory = b4.j_2.b;
                    // The column node is set up in a fixed order: policy, locals, key hash,
                    // initializer, then modifier. The row below repeats the same steps with the
                    // same setters and node factory.
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory);
                    } else {
                        composerImpl.p0();
                    }
                    b4.h_2 setPolicy = b4.j_2.f;
                    y2_2.c(setPolicy, columnPolicy, composerImpl);
                    b4.h_2 setLocals = b4.j_2.e;
                    y2_2.c(setLocals, columnLocals, composerImpl);
                    Integer keyHash = columnKeyHash;
                    b4.h_2 setKeyHash = b4.j_2.g;
                    y2_2.a(composerImpl, keyHash, setKeyHash);
                    b4.e_2 initializer = b4.j_2.h;
                    y2_2.b(composerImpl, initializer);
                    b4.h_2 setModifier = b4.j_2.d;
                    y2_2.c(setModifier, columnModifier, composerImpl);

                    o2.z0_2 nameState = tokenCode;
                    String name = (String) nameState.getValue();
                    Object onNameChange = composerImpl.P();
                    if (onNameChange == emptyMarker) {
                        // Each field's setter is created once, when the empty marker comes back,
                        // and reused afterwards; FieldSetter indices 0 to 4 all take its String
                        // branch.
                        onNameChange = new FieldSetter(nameState, 0);
                        composerImpl.m0(onNameChange);
                    }
                    // The name field's placeholder is the string passed in analysisResult, and the
                    // builder falls back to the server host when the trimmed name is empty.
                    UiComponentsKt.LabeledTextField("Name", name, namePlaceholder, false, 0, (Function1) onNameChange, composerImpl, 196614, 24);

                    o2.z0_2 serverState = challenge;
                    String server = (String) serverState.getValue();
                    Object onServerChange = composerImpl.P();
                    if (onServerChange == emptyMarker) {
                        onServerChange = new FieldSetter(serverState, 1);
                        composerImpl.m0(onServerChange);
                    }
                    // The server field uses keyboard type 5 and a host:port placeholder; its
                    // parsed form arrives as parsedServer.
                    UiComponentsKt.LabeledTextField("Server", server, "vpn.example.com:443", false, 5, (Function1) onServerChange, composerImpl, 221574, 8);
                    // A non-blank server entry that could not be parsed shows an error text.
                    if (!lf.r_2.r((String) serverState.getValue()) && parsedServer == null) {
                        // Each branch calls c0 with its own key and is closed by p(false), keeping
                        // the calls balanced whichever branch runs; the auth group and DNS blocks
                        // follow the same pattern.
                        composerImpl.c0(2029896263);
                        // The error uses the error_invalid_url string resource and is colored with
                        // the w field of the value read from j2.t0_2.a.
                        b7_2.b(oa.y2_2.c(composerImpl, R.string.error_invalid_url), null, ((j2.s0_2) composerImpl.j(j2.t0_2.a)).w, 0L,
                                null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262138);
                        composerImpl.p(false);
                    } else {
                        composerImpl.c0(2030106722);
                        composerImpl.p(false);
                    }

                    o2.z0_2 usernameState = sequenceStats;
                    String username = (String) usernameState.getValue();
                    Object onUsernameChange = composerImpl.P();
                    if (onUsernameChange == emptyMarker) {
                        onUsernameChange = new FieldSetter(usernameState, 2);
                        composerImpl.m0(onUsernameChange);
                    }
                    UiComponentsKt.LabeledTextField("Username", username, null, false, 0, (Function1) onUsernameChange, composerImpl, 196614, 28);

                    o2.z0_2 passwordState = verificationData;
                    String password = (String) passwordState.getValue();
                    Object onPasswordChange = composerImpl.P();
                    if (onPasswordChange == emptyMarker) {
                        onPasswordChange = new FieldSetter(passwordState, 3);
                        composerImpl.m0(onPasswordChange);
                    }
                    // Only the password field passes true for isSecret.
                    UiComponentsKt.LabeledTextField("Password", password, null, true, 0, (Function1) onPasswordChange, composerImpl, 199686, 20);

                    boolean showDns = this.idTokenRVT;
                    // Auth group is drawn only when idTokenRVT is false; the builder likewise
                    // reads auth group only outside the SSTP branch.
                    if (!showDns) {
                        composerImpl.c0(-1597075197);
                        o2.z0_2 authGroupState = certificateTemplate;
                        String authGroup = (String) authGroupState.getValue();
                        Object onAuthGroupChange = composerImpl.P();
                        if (onAuthGroupChange == emptyMarker) {
                            onAuthGroupChange = new FieldSetter(authGroupState, 4);
                            composerImpl.m0(onAuthGroupChange);
                        }
                        UiComponentsKt.LabeledTextField("Auth group", authGroup, "optional", false, 0, (Function1) onAuthGroupChange, composerImpl, 196998, 24);
                    } else {
                        composerImpl.c0(2030340834);
                    }
                    // p(false) pairs with whichever c0 call the branch above made.
                    composerImpl.p(false);

                    o2.z0_2 sniState = scrollText;
                    String sni = (String) sniState.getValue();
                    Object onSniChange = composerImpl.P();
                    if (onSniChange == emptyMarker) {
                        // SNI, DNS and the insecure flag use SettingsStateSetter with modes 27, 28
                        // and 29 instead of FieldSetter, with the same create-once pattern.
                        onSniChange = new SettingsStateSetter(sniState, 27);
                        composerImpl.m0(onSniChange);
                    }
                    UiComponentsKt.LabeledTextField("TLS SNI", sni, "optional", false, 0, (Function1) onSniChange, composerImpl, 196998, 24);

                    // DNS appears only when idTokenRVT is true, matching the builder, which keeps
                    // DNS only for SSTP.
                    if (showDns) {
                        composerImpl.c0(-1597069664);
                        o2.z0_2 dnsState = responseHeaders;
                        String dns = (String) dnsState.getValue();
                        Object onDnsChange = composerImpl.P();
                        if (onDnsChange == emptyMarker) {
                            onDnsChange = new SettingsStateSetter(dnsState, 28);
                            composerImpl.m0(onDnsChange);
                        }
                        UiComponentsKt.LabeledTextField("DNS", dns, "1.1.1.1, 8.8.8.8", false, 0, (Function1) onDnsChange, composerImpl, 196998, 24);
                    } else {
                        composerImpl.c0(2030509474);
                    }
                    composerImpl.p(false);

                    c3.i_2 centerVertically = c3.c_2.a0;
                    c3.r_2 rowBase = a2_2.d(modifier, 1.0F);
                    w1_2 rowPolicy = v1_2.a(l1.h_2.a, centerVertically, composerImpl, 48);
                    int rowKeyHash = Long.hashCode(composerImpl.T);
                    w2.i_2 rowLocals = composerImpl.l();
                    c3.r_2 rowModifier = c3.a_2.c(rowBase, composerImpl);
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory);
                    } else {
                        composerImpl.p0();
                    }
                    y2_2.c(setPolicy, rowPolicy, composerImpl);
                    y2_2.c(setLocals, rowLocals, composerImpl);
                    f2.a_2.w(rowKeyHash, composerImpl, setKeyHash, composerImpl, initializer);
                    y2_2.c(setModifier, rowModifier, composerImpl);
                    // The check compares two constants, 1.0 against 0, so it always passes and the
                    // message is never raised.
                    if (!(1.0F > 0.0)) {
                        m1.a_2.a("invalid weight; must be greater than zero");
                    }
                    // The label's modifier is built with 1.0 and true; the switch that follows
                    // reads the insecure flag.
                    b7_2.b("Allow insecure TLS", new e1_2(1.0F, true), 0L, 0L, null, null, 0L, null, 0L, 0, false,
                            0, 0, null, composerImpl, 6, 0, 262140);
                    o2.z0_2 insecureState = signatureDerBytes;
                    boolean allowInsecure = (Boolean) insecureState.getValue();
                    Object onInsecureChange = composerImpl.P();
                    if (onInsecureChange == emptyMarker) {
                        onInsecureChange = new SettingsStateSetter(insecureState, 29);
                        composerImpl.m0(onInsecureChange);
                    }
                    // The switch receives the current insecure flag and the setter created above.
                    g6_2.a(allowInsecure, (Function1) onInsecureChange, null, false, null, composerImpl, 48, 124);
                    // The two p(true) calls pair with the two g0 calls, closing the row first and
                    // then the column.
                    composerImpl.p(true);
                    composerImpl.p(true);
                } else {
                    composerImpl.V();
                }
                return unit;
            }
        }
    }
}
