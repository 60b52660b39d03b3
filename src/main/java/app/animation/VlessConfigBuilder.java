/*
 * Turns the connection form's current field values into a VLESSConfig and hands it to a callback
 * when invoked. Every field is read from its state holder at call time, so the result reflects the
 * latest edits rather than values from when the builder was made. The server text is parsed into
 * host, port and target. The chosen protocol then decides which optional fields are kept.
 */
package app.animation;

import kotlin.jvm.functions.Function1;

import llc.itdev.incy.domain.model.VLESSConfig;

import app.vpn2.ProtocolType;
import app.vpn2.ServerAddressParser;
import app.vpn2.StandaloneServerAddress;

/**
 * Builds a {@link VLESSConfig} from the form fields and passes it to the callback.
 */
public final class VlessConfigBuilder implements df.a_2 {
    /**
     * Callback that receives the finished config, once per invoke.
     */
    public final Function1 securityValue;
    public final ProtocolType currentTime;
    /**
     * State fields as the connection form wires them: ttl holds the name, myMaxViewHeight the
     * server text, overrideTextView the username, mutableStateExpanded the password, host the auth
     * group, transportType the SNI, flow the DNS and parentFragment the Boolean insecure-TLS flag.
     */
    public final o2.z0_2 ttl;
    public final o2.z0_2 myMaxViewHeight;
    public final o2.z0_2 overrideTextView;
    public final o2.z0_2 mutableStateExpanded;
    public final o2.z0_2 host;
    public final o2.z0_2 transportType;
    public final o2.z0_2 flow;
    public final o2.z0_2 parentFragment;

    public VlessConfigBuilder(Function1 function1, ProtocolType protocolType, o2.z0_2 mutableState2, o2.z0_2 mutableState22, o2.z0_2 mutableState23, o2.z0_2 mutableState24, o2.z0_2 mutableState25, o2.z0_2 mutableState26, o2.z0_2 mutableState27, o2.z0_2 mutableState28) {
        this.securityValue = function1;
        this.currentTime = protocolType;
        this.ttl = mutableState2;
        this.myMaxViewHeight = mutableState22;
        this.overrideTextView = mutableState23;
        this.mutableStateExpanded = mutableState24;
        this.host = mutableState25;
        this.transportType = mutableState26;
        this.flow = mutableState27;
        this.parentFragment = mutableState28;
    }

    @Override
    public final Object invoke() {
        String string = (String) this.ttl.getValue();
        String gunService = (String) this.myMaxViewHeight.getValue();
        String enableBackgroundAnimation = (String) this.overrideTextView.getValue();
        String mmToDp = (String) this.mutableStateExpanded.getValue();
        String outboundTag = (String) this.host.getValue();
        String senderKey = (String) this.transportType.getValue();
        String outboundEx = (String) this.flow.getValue();
        boolean storeUrlsKey = (Boolean) this.parentFragment.getValue();
        StandaloneServerAddress.Companion.getClass();
        // Both the port and the host come from the parsed result; 443 is handed to the parser
        // together with the server text.
        StandaloneServerAddress t = ServerAddressParser.parseServerAddress(443, gunService);
        int b = t.getPort();
        String string2 = t.getHost();
        String trim = lf.r_2.a0(string).toString();
        // An empty name falls back to the server host.
        String f = trim.length() == 0 ? string2 : trim;
        ProtocolType patchSent = ProtocolType.SSTP;
        VLESSConfig config;
        // For SSTP, username, SNI and DNS are trimmed, and a result that is empty becomes null;
        // e.g. "  " becomes null. Auth group is not used here.
        if (currentTime == patchSent) {
            String trim2 = lf.r_2.a0(enableBackgroundAnimation).toString();
            String string5 = trim2.length() == 0 ? null : trim2;
            // The password is only checked for emptiness, not trimmed, so a password of two spaces
            // is kept as two spaces while an empty one becomes null.
            String string6 = mmToDp.length() == 0 ? null : mmToDp;
            String trim3 = lf.r_2.a0(senderKey).toString();
            String s6 = trim3.length() == 0 ? null : trim3;
            String trim4 = lf.r_2.a0(outboundEx).toString();
            String string10 = trim4.length() == 0 ? null : trim4;
            // Here the insecure-TLS flag follows the username, SNI and DNS slots, whereas the
            // other branch places it after auth group and SNI.
            config = new VLESSConfig(null, f, string2, b, patchSent, null, string6, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, string5, s6, string10, storeUrlsKey, null, null, null,
                    false, null, false, null, null, null, 0L, 0, null, null, -95, -503316481, 1023, null);
        } else {
            // Every protocol other than SSTP is saved as OPENCONNECT, with the parser's target. DNS is
            // not used here; auth group and SNI are trimmed.
            ProtocolType id = ProtocolType.OPENCONNECT;
            // Only this branch stores the parser's target; the SSTP branch leaves that slot null.
            String generateRedemptionCode = t.getTarget();
            String trim5 = lf.r_2.a0(enableBackgroundAnimation).toString();
            String string15 = trim5.length() == 0 ? null : trim5;
            String string16 = mmToDp.length() == 0 ? null : mmToDp;
            String trim6 = lf.r_2.a0(outboundTag).toString();
            String s10 = trim6.length() == 0 ? null : trim6;
            String trim7 = lf.r_2.a0(senderKey).toString();
            String string21 = trim7.length() == 0 ? null : trim7;
            config = new VLESSConfig(null, f, string2, b, id, null, string16, null, null, null, null, null, null, null, null,
                    null, null, null, null, generateRedemptionCode, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, string15, null, null, false, null, s10, string21,
                    storeUrlsKey, null, false, null, null, null, 0L, 0, null, null, -524383, 1040187391, 1022, null);
        }
        this.securityValue.invoke(config);
        return oe.c0_2.a;
    }
}
