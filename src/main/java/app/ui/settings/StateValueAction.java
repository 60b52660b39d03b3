/*
 * A no-argument callback that writes one constant into the held MutableState and returns Unit;
 * classId chooses the constant. Of cases 0 to 28, cases 0 and 2 write false; 1, 4, 5, 15, 23 and
 * 26 write null; 6, 7, 8, 9, 11, 13, 14, 16 and 18 each write one SettingsSection; and the other
 * twelve write true. The held state must therefore accept the type its chosen case writes.
 */
package app.ui.settings;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class StateValueAction
implements Function0 {
    public final int classId;
    public final MutableState $state;

    public StateValueAction(MutableState mutableState2, int n) {
        this.classId = n;
        this.$state = mutableState2;
    }

    @Override
    public final Object invoke() {
        // Any classId outside 0 to 28 takes the default branch and writes true, the same as case
        // 3.
        switch (this.classId) {
            default: {
                this.$state.setValue(true);
                break;
            }
            case 0: {
                this.$state.setValue(false);
                break;
            }
            case 1: {
                // Writing null, as cases 1, 4, 5, 15, 23 and 26 do, requires a state that accepts
                // null.
                this.$state.setValue(null);
                break;
            }
            case 2: {
                this.$state.setValue(false);
                break;
            }
            case 3: {
                this.$state.setValue(true);
                break;
            }
            case 4: {
                this.$state.setValue(null);
                break;
            }
            case 5: {
                this.$state.setValue(null);
                break;
            }
            case 6: {
                // Each section case selects a single SettingsSection. SettingsSectionContent2 uses
                // classIds 10 and 12 of this class as true setters for its two sheet states.
                this.$state.setValue((Object)SettingsSection.PING);
                break;
            }
            case 7: {
                this.$state.setValue((Object)SettingsSection.TUNNEL);
                break;
            }
            case 8: {
                this.$state.setValue((Object)SettingsSection.SUBSCRIPTIONS);
                break;
            }
            case 9: {
                this.$state.setValue((Object)SettingsSection.RESET);
                break;
            }
            case 10: {
                this.$state.setValue(true);
                break;
            }
            case 11: {
                this.$state.setValue((Object)SettingsSection.ABOUT);
                break;
            }
            case 12: {
                this.$state.setValue(true);
                break;
            }
            case 13: {
                this.$state.setValue((Object)SettingsSection.APPEARANCE);
                break;
            }
            case 14: {
                this.$state.setValue((Object)SettingsSection.CONNECTION);
                break;
            }
            case 15: {
                this.$state.setValue(null);
                break;
            }
            case 16: {
                this.$state.setValue((Object)SettingsSection.PER_APP_PROXY);
                break;
            }
            case 17: {
                this.$state.setValue(true);
                break;
            }
            case 18: {
                this.$state.setValue((Object)SettingsSection.ADVANCED);
                break;
            }
            case 19: {
                this.$state.setValue(true);
                break;
            }
            case 20: {
                this.$state.setValue(true);
                break;
            }
            case 21: {
                this.$state.setValue(true);
                break;
            }
            case 22: {
                this.$state.setValue(true);
                break;
            }
            case 23: {
                this.$state.setValue(null);
                break;
            }
            case 24: {
                this.$state.setValue(true);
                break;
            }
            case 25: {
                this.$state.setValue(true);
                break;
            }
            case 26: {
                this.$state.setValue(null);
                break;
            }
            case 27: {
                this.$state.setValue(true);
                break;
            }
            case 28: {
                // Case 28 has no break, but as the last case it reaches the return like the
                // others.
                this.$state.setValue(true);
            }
        }
        // Every branch returns Unit, so callers get no sign of which value was written.
        return Unit.INSTANCE;
    }
}
