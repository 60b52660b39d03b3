/*
 * Builds Compose modifier chains for clickable and key-driven elements: each helper appends a
 * single AppButton or TunnelNodeElement to the given Modifier2 with then. Bits in a trailing int
 * mask choose defaults for parameters the caller left out, and isNavigationKeyEvent decides which
 * keys count as activation.
 */
package app.motion2;

import android.view.KeyEvent;

import app.collect.InteractionState;
import app.layout2.RelayEncoding;
import c3.Color2;
import c3.Modifier2;
import c3.ModifierKt;
import df.Function0;
import j4.InputHandler;
import u3.KeyCodeUtils;
import u3.KeyMapping;

public abstract class ComposeModifiers {
    public static Modifier2 applyFeatureModifier(Modifier2 focusableTagOnClick, boolean z, String str, InputHandler inputHandler, Function0 function0, int i) {
        String str2;
        // Mask bit 1 forces z to true, bit 2 drops str and bit 4 drops inputHandler; for example,
        // i = 6 keeps z but passes null for both.
        if ((i & 1) != 0) {
            z = true;
        }
        if ((i & 2) != 0) {
            str2 = null;
        } else {
            str2 = str;
        }
        InputHandler inputHandler2 = (i & 4) != 0 ? null : inputHandler;
        // This AppButton gets no InteractionState and no content parameters, and its third flag is
        // true, whereas applyModifier passes false.
        return focusableTagOnClick.then(new AppButton(null, null, true, z, str2, inputHandler2, function0));
    }

    public static Modifier2 applyBlockModifier(Modifier2 behindComposableAlignHorizontally, InteractionState onKeyEvent, Function0 onKeyEventFocus, Function0 onFocusedKeyEvent, int i) {
        // Only bit 64 of the mask is read; when it is set, onKeyEventFocus is replaced by null.
        Function0 onKeyEvent2 = (i & 64) != 0 ? null : onKeyEventFocus;
        return behindComposableAlignHorizontally.then(new TunnelNodeElement(onFocusedKeyEvent, onKeyEvent2, onKeyEvent, false));
    }

    public static final Modifier2 applyModifier(Modifier2 modifier2, InteractionState collector, ContentParams contentParams, boolean z, InputHandler focusScaling, Function0 onFocusChanged) {
        Modifier2 appButton;
        // A non-null contentParams goes straight into the AppButton, and the method returns at
        // once.
        if (contentParams != null) {
            return modifier2.then(new AppButton(collector, contentParams, false, z, null, focusScaling, onFocusChanged));
        }
        if (contentParams == null) {
            appButton = new AppButton(collector, null, false, z, null, focusScaling, onFocusChanged);
        } else {
            Color2 color2 = Color2.DEFAULT;
            if (collector != null) {
                appButton = ModifierBuilder.indication(color2, collector, contentParams).then(new AppButton(collector, null, false, z, null, focusScaling, onFocusChanged));
            } else {
                appButton = ModifierKt.composed(color2, new ContentFactory(contentParams, z, focusScaling, onFocusChanged));
            }
        }
        return modifier2.then(appButton);
    }

    public static Modifier2 withCallbacks(Modifier2 modifier2, Function0 onKeyEventFocus, Function0 onFocusedKeyEvent) {
        // Unlike applyBlockModifier, this passes no InteractionState and sets the last flag to
        // true.
        return modifier2.then(new TunnelNodeElement(onFocusedKeyEvent, onKeyEventFocus, null, true));
    }

    public static final boolean isNavigationKeyEvent(KeyEvent keyEvent) {
        // The key is read once and checked against directional center, Enter, numpad Enter and
        // space; any one of them matches.
        long key = KeyCodeUtils.getKey(keyEvent);
        return KeyMapping.matches(key, KeyMapping.DIRECTION_CENTER) || KeyMapping.matches(key, KeyMapping.ENTER) || KeyMapping.matches(key, KeyMapping.NUMPAD_ENTER) || KeyMapping.matches(key, KeyMapping.SPACEBAR);
    }

    public static Modifier2 applyModifierDefaults$default(Modifier2 modifier2, InteractionState collector, RelayEncoding relayEncoding, boolean z, InputHandler inputHandler, Function0 function0, int i) {
        // Bit 4 defaults z to true and bit 16 clears inputHandler; relayEncoding fills the
        // ContentParams slot of applyModifier.
        return applyModifier(modifier2, collector, relayEncoding, (i & 4) != 0 ? true : z, (i & 16) != 0 ? null : inputHandler, function0);
    }
}
