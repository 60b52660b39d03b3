/*
 * Input and scan callbacks, chosen by classId, that store the received value in a MutableState2
 * and then pass it on through callback. Variants 2 and 3 are one-shot: a Boolean state stays true
 * after the first delivery, and the default variant resets it to false. Variant 4 parses numeric
 * text, and variant 5 filters scanned barcodes by scheme. In each variant the state is written
 * before the callback runs, so the callback sees the new state.
 */
package app.settings;

import com.google.mlkit.vision.barcode.common.Barcode;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.text.StringsKt;

import runtime.MutableState2;

import stdlib.Unit;

import androidx.compose.ui.text.input.TextFieldValue;

public final class ScanResultHandler implements Function1 {
    public final int classId;
    public final Function1 callback;
    public final MutableState2 state;

    public ScanResultHandler(Function1 function1, MutableState2 mutableState2, int i) {
        this.classId = i;
        this.callback = function1;
        this.state = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                TextFieldValue editorState = (TextFieldValue) obj;
                this.state.setValue(editorState);
                // The callback gets only the plain text, without selection or composition.
                this.callback.invoke(editorState.getAnnotatedString().getText());
                break;
            case 1:
                String str = (String) obj;
                this.state.setValue(str);
                this.callback.invoke(str);
                break;
            case 2:
                String str2 = (String) obj;
                MutableState2 mutableState2 = this.state;
                // Once the flag is true, later values are dropped until the default variant sets
                // it back to false.
                if (!((Boolean) mutableState2.getValue()).booleanValue()) {
                    mutableState2.setValue(Boolean.TRUE);
                    Function1 function1 = this.callback;
                    if (function1 != null) {
                        function1.invoke(str2);
                    }
                }
                return Unit.INSTANCE;
            case 3:
                String str3 = (String) obj;
                MutableState2 mutableState22 = this.state;
                if (!((Boolean) mutableState22.getValue()).booleanValue()) {
                    mutableState22.setValue(Boolean.TRUE);
                    Function1 function12 = this.callback;
                    if (function12 != null) {
                        function12.invoke("incy://tv-pair/" + str3);
                    }
                }
                return Unit.INSTANCE;
            case 4:
                String str4 = (String) obj;
                this.state.setValue(str4);
                // The raw text is stored even when it does not parse. For example, "" or "  "
                // passes null, " 42 " passes 42, and "4x" passes nothing.
                if (StringsKt.isBlank(str4)) {
                    this.callback.invoke(null);
                } else {
                    Integer numParseInt = StringsKt.toIntOrNull(StringsKt.trim((CharSequence) str4).toString());
                    if (numParseInt != null) {
                        this.callback.invoke(numParseInt);
                    }
                }
                return Unit.INSTANCE;
            case 5:
                // Only text and URL barcodes carrying a supported link or pairing payload are accepted, once
                Iterator it = ((List) obj).iterator();
                while (it.hasNext()) {
                    Barcode barcode = (Barcode) it.next();
                    if (barcode.getValueType() == 7 || barcode.getValueType() == 8) {
                        String rawValue = barcode.getRawValue();
                        if (rawValue != null) {
                            MutableState2 mutableState23 = this.state;
                            // A non-null state means a code was already accepted, so later codes
                            // in this list or in later scans are ignored.
                            if (((String) mutableState23.getValue()) == null) {
                                // Only the amneziawg, awg and vpn prefixes ignore case. A JSON
                                // code must start with "{" after trimming and contain
                                // incy_pairing.
                                if (StringsKt.startsWith(rawValue, "vless://", false) || StringsKt.startsWith(rawValue, "vmess://", false) || StringsKt.startsWith(rawValue, "trojan://", false) || StringsKt.startsWith(rawValue, "ss://", false) || StringsKt.startsWith(rawValue, "hy2://", false) || StringsKt.startsWith(rawValue, "hysteria2://", false) || StringsKt.startsWith(rawValue, "socks://", false) || StringsKt.startsWith(rawValue, "socks5://", false) || StringsKt.startsWith(rawValue, "wireguard://", false) || StringsKt.startsWith(rawValue, "wg://", false) || StringsKt.startsWith(rawValue, "amneziawg://", true) || StringsKt.startsWith(rawValue, "awg://", true) || StringsKt.startsWith(rawValue, "vpn://", true) || StringsKt.startsWith(rawValue, "incy://", false) || StringsKt.startsWith(rawValue, "http://", false) || StringsKt.startsWith(rawValue, "https://", false) || (StringsKt.startsWith(StringsKt.trim((CharSequence) rawValue).toString(), "{", false) && StringsKt.contains((CharSequence) rawValue, (CharSequence) "incy_pairing", false))) {
                                    mutableState23.setValue(rawValue);
                                    this.callback.invoke(rawValue);
                                }
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                String str5 = (String) obj;
                // Clearing the flag re-arms the one-shot variants that share this state.
                this.state.setValue(Boolean.FALSE);
                this.callback.invoke(str5);
                break;
        }
        return Unit.INSTANCE;
    }
}
