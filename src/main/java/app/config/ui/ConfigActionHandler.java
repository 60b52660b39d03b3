/*
 * Handles one value for an AddContentViewModel2, and kind picks the branch. Kind 0 takes a String,
 * sets the shared state to false, classifies the text with AddItemType.fromContent and starts an
 * import of it. Every other kind takes a VLESSConfig, sets the state to null and launches a save
 * of that config. Each branch returns Unit.INSTANCE.
 */
package app.config.ui;

import app.content.AddItemType;

import app.subscription.AddContentViewModel2;

import kotlin.jvm.functions.Function1;

import llc.itdev.incy.domain.model.VLESSConfig;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class ConfigActionHandler implements Function1 {
    public final int kind;
    public final AddContentViewModel2 owner;
    public final MutableState state;

    public ConfigActionHandler(AddContentViewModel2 owner, MutableState state, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        // Case 1 and the default branch run the same steps, so any kind other than 0 behaves
        // alike.
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                // getClass() makes a null argument throw NullPointerException here, before the
                // state is touched.
                str.getClass();
                state.setValue(Boolean.FALSE);
                AddItemType resolve = AddItemType.fromContent(str);
                // Content that cannot be recognised is imported as a subscription.
                if (resolve == AddItemType.UNKNOWN) {
                    resolve = AddItemType.SUBSCRIPTION_URL;
                }
                AddContentViewModel2.startImport$default(owner, str, resolve, false, 12, null);
                break;
            case 1:
                VLESSConfig vLESSConfig = (VLESSConfig) obj;
                vLESSConfig.getClass();
                state.setValue(null);
                AddContentViewModel2.launchConfigSave$default(owner, vLESSConfig, null, 2, null);
                break;
            default:
                VLESSConfig vLESSConfig2 = (VLESSConfig) obj;
                vLESSConfig2.getClass();
                state.setValue(null);
                AddContentViewModel2.launchConfigSave$default(owner, vLESSConfig2, null, 2, null);
                break;
        }
        return Unit.INSTANCE;
    }
}
