/*
 * Runs one of many small two-argument bodies, picked by the kind fixed at construction. Most kinds
 * take a ComposerImpl and an Integer of change bits and ask shouldExecute whether to emit. They
 * then either draw one icon or one text label or skip to the end of the group, and return Unit.
 * Kinds 21 and 22 open a replaceable group, read the holder of ComposeHelper.current inside it,
 * and close the group before returning that holder. Kinds 23 to 25 turn a VLESSConfig or
 * Subscription into a string key or id, and kind 27 draws a divider line.
 */
package app.ui;

import app.colors.ColorFactory;
import app.coroutines.DimensionsKt;
import app.core.Unit;
import app.functions.SuspendFunction2;
import app.graphics.Color2;
import app.icons.CloudIconKt;
import app.icons.CopyJsonIcon;
import app.icons.CopyUrlIcon;
import app.icons.EditIcon;
import app.icons.ItemInfo;
import app.icons.ShareIcon;
import app.layout.ComposeCache;
import app.layout.ComposeHelper;
import app.layout.CompositionHolder;
import app.layout.ModifierKt;
import app.layout2.IconKt;
import app.layout2.TextKt2;
import app.misc.StringResources;
import app.runtime.ChangedBits;
import app.runtime.Composer;
import app.runtime.ComposerImpl;
import app.settings.ComposeUtils;
import app.strings.AnnotatedTextBuilder;

import java.util.WeakHashMap;

import llc.itdev.incy.R;
import llc.itdev.incy.domain.model.Subscription;
import llc.itdev.incy.domain.model.VLESSConfig;

// Merged two-argument lambdas, selected by kind.
public final class ActionSheetLambda implements SuspendFunction2 {
    /**
     * Set once by a constructor and read on every invoke to pick the branch. Any value without its
     * own case, such as 26, anything above 28 or any negative value, runs the default branch and
     * draws the wrong-password text.
     */
    public final int kind;

    // This overload always builds kind 27: the restart block of ComposeUtils.DividerLine.
    public ActionSheetLambda(int ignored) {
        this.kind = 27;
    }

    /**
     * The argument types depend on kind. Most kinds take (ComposerImpl, Integer), 23 to 25 take
     * (Integer, model). A mismatch throws
     * ClassCastException, and a null Integer throws NullPointerException on unboxing.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Only kinds 21 to 25 return something other than Unit, so a caller that uses the result
        // must be built with one of those kinds. The composable kinds return Unit whether they
        // draw or skip.
        switch (kind) {
            case 0: {
                ComposerImpl it = (ComposerImpl) arg1;
                int changed = (Integer) arg2;
                // Passes the lowest change bit, and whether the two lowest bits differ from 2, to
                // shouldExecute. For example, changed = 2 gives (0, false), changed = 3 gives (1,
                // true) and changed = 0 gives (0, true).
                if (it.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Draws CopyJsonIcon with the modifier withAlpha(Color2.DEFAULT, 20). Icon
                    // kinds 0, 2, 4, 13, 15, 17 and 19 make this same call and differ only in the
                    // icon passed.
                    IconKt.Icon(CopyJsonIcon.get(), null, ModifierKt.withAlpha(Color2.DEFAULT, ((int) 20)), 0L, it, 432, 8);
                } else {
                    // Taken when shouldExecute returns false: nothing is drawn and the composer
                    // skips to the end of the current group.
                    it.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ComposerImpl it = (ComposerImpl) arg1;
                int changed = (Integer) arg2;
                if (it.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Resolves the label with stringResource through the same composer and hands
                    // it to Text with every other argument fixed. Text kinds 1, 3, 5 to 7, 10 to
                    // 12, 14, 16, 18, 20 and 28 make this same call and differ only in the string
                    // resource.
                    TextKt2.Text(StringResources.stringResource(it, R.string.export_action_copy_json), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, it, 0, 0, 262142);
                } else {
                    it.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ComposerImpl it = (ComposerImpl) arg1;
                int changed = (Integer) arg2;
                if (it.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    IconKt.Icon(CopyUrlIcon.get(), null, ModifierKt.withAlpha(Color2.DEFAULT, ((int) 20)), 0L, it, 432, 8);
                } else {
                    it.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                ComposerImpl it = (ComposerImpl) arg1;
                int changed = (Integer) arg2;
                if (it.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextKt2.Text(StringResources.stringResource(it, R.string.export_action_copy_url), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, it, 0, 0, 262142);
                } else {
                    it.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                ComposerImpl it = (ComposerImpl) arg1;
                int changed = (Integer) arg2;
                if (it.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    IconKt.Icon(EditIcon.get(), null, ModifierKt.withAlpha(Color2.DEFAULT, ((int) 20)), 0L, it, 432, 8);
                } else {
                    it.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                ComposerImpl it = (ComposerImpl) arg1;
                int changed = (Integer) arg2;
                if (it.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Uses the same rename_server resource as kind 14, so kinds 5 and 14 draw the
                    // same label.
                    TextKt2.Text(StringResources.stringResource(it, R.string.rename_server), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, it, 0, 0, 262142);
                } else {
                    it.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                ComposerImpl it = (ComposerImpl) arg1;
                int changed = (Integer) arg2;
                if (it.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextKt2.Text(StringResources.stringResource(it, R.string.server_name), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, it, 0, 0, 262142);
                } else {
                    it.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                ComposerImpl it = (ComposerImpl) arg1;
                int changed = (Integer) arg2;
                if (it.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextKt2.Text(StringResources.stringResource(it, R.string.ping_single_server), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, it, 0, 0, 262142);
                } else {
                    it.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                ComposerImpl it = (ComposerImpl) arg1;
                int changed = (Integer) arg2;
                if (it.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Appends the literal " URL" to the resolved settings_ping_protocol string
                    // before drawing, so the suffix is fixed text outside the string resource.
                    TextKt2.Text(AnnotatedTextBuilder.concat(StringResources.stringResource(it, R.string.settings_ping_protocol), " URL"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, it, 0, 0, 262142);
                } else {
                    it.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                ComposerImpl it = (ComposerImpl) arg1;
                int changed = (Integer) arg2;
                if (it.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The only text kind that passes a size, DimensionsKt.dp(12), as the fourth
                    // argument. It also passes its own trailing values, 24576 and 262126, in place
                    // of the 0 and 262142 the other text kinds use.
                    TextKt2.Text(StringResources.stringResource(it, R.string.settings_tunnel_dns_hint), null, 0L, DimensionsKt.dp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, it, 24576, 0, 262126);
                } else {
                    it.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                ComposerImpl it = (ComposerImpl) arg1;
                int changed = (Integer) arg2;
                if (it.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Kinds 10, 11 and 12 draw servers_delete_selected_confirm_title,
                    // servers_delete_dead_confirm_title and servers_delete_dead_confirm_message
                    // respectively.
                    TextKt2.Text(StringResources.stringResource(it, R.string.servers_delete_selected_confirm_title), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, it, 0, 0, 262142);
                } else {
                    it.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                ComposerImpl it = (ComposerImpl) arg1;
                int changed = (Integer) arg2;
                if (it.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextKt2.Text(StringResources.stringResource(it, R.string.servers_delete_dead_confirm_title), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, it, 0, 0, 262142);
                } else {
                    it.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                ComposerImpl it = (ComposerImpl) arg1;
                int changed = (Integer) arg2;
                if (it.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextKt2.Text(StringResources.stringResource(it, R.string.servers_delete_dead_confirm_message), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, it, 0, 0, 262142);
                } else {
                    it.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                ComposerImpl it = (ComposerImpl) arg1;
                int changed = (Integer) arg2;
                if (it.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Takes its icon from CloudIconKt.get(), but the call is otherwise identical
                    // to the other icon kinds.
                    IconKt.Icon(CloudIconKt.get(), null, ModifierKt.withAlpha(Color2.DEFAULT, ((int) 20)), 0L, it, 432, 8);
                } else {
                    it.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                ComposerImpl it = (ComposerImpl) arg1;
                int changed = (Integer) arg2;
                if (it.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextKt2.Text(StringResources.stringResource(it, R.string.rename_server), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, it, 0, 0, 262142);
                } else {
                    it.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 15: {
                ComposerImpl it = (ComposerImpl) arg1;
                int changed = (Integer) arg2;
                if (it.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    IconKt.Icon(ItemInfo.get(), null, ModifierKt.withAlpha(Color2.DEFAULT, ((int) 20)), 0L, it, 432, 8);
                } else {
                    it.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                ComposerImpl it = (ComposerImpl) arg1;
                int changed = (Integer) arg2;
                if (it.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextKt2.Text(StringResources.stringResource(it, R.string.servers_send_to_tv), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, it, 0, 0, 262142);
                } else {
                    it.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 17: {
                ComposerImpl it = (ComposerImpl) arg1;
                int changed = (Integer) arg2;
                if (it.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    IconKt.Icon(ShareIcon.get(), null, ModifierKt.withAlpha(Color2.DEFAULT, ((int) 20)), 0L, it, 432, 8);
                } else {
                    it.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 18: {
                ComposerImpl it = (ComposerImpl) arg1;
                int changed = (Integer) arg2;
                if (it.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextKt2.Text(StringResources.stringResource(it, R.string.export_action_share), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, it, 0, 0, 262142);
                } else {
                    it.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 19: {
                ComposerImpl it = (ComposerImpl) arg1;
                int changed = (Integer) arg2;
                if (it.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Draws the same EditIcon as kind 4.
                    IconKt.Icon(EditIcon.get(), null, ModifierKt.withAlpha(Color2.DEFAULT, ((int) 20)), 0L, it, 432, 8);
                } else {
                    it.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 20: {
                ComposerImpl it = (ComposerImpl) arg1;
                int changed = (Integer) arg2;
                if (it.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextKt2.Text(StringResources.stringResource(it, R.string.config_viewer_action_view_config), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, it, 0, 0, 262142);
                } else {
                    it.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 21: {
                ComposerImpl snapshot = (ComposerImpl) arg1;
                ((Integer) arg2).intValue();
                // The group opened here is closed by endGroup on the same composer below, and the
                // holder is read between the two calls, so the lookup happens inside this group.
                snapshot.startReplaceableGroup(1368649129);
                WeakHashMap weakHashMap = ComposeCache.cache;
                // The holder field of the current value is what kind 21 returns, so its caller
                // receives a CompositionHolder rather than Unit.
                CompositionHolder compositionHolder = ComposeHelper.current(snapshot).holder;
                // Closes the group opened above before returning.
                snapshot.endGroup(false);
                return compositionHolder;
            }
            case 22: {
                ComposerImpl snapshot2 = (ComposerImpl) arg1;
                ((Integer) arg2).intValue();
                // Same steps as kind 21 but under a different group key, -755688043.
                snapshot2.startReplaceableGroup(-755688043);
                WeakHashMap weakHashMap2 = ComposeCache.cache;
                CompositionHolder compositionHolder2 = ComposeHelper.current(snapshot2).holder;
                snapshot2.endGroup(false);
                return compositionHolder2;
            }
            case 23: {
                ((Integer) arg1).intValue();
                VLESSConfig config = (VLESSConfig) arg2;
                // getClass() throws NullPointerException on a null config before its id is read,
                // so a null model fails here.
                config.getClass();
                // Returns whatever prefixedKey builds from the fixed prefix manualrow_ and the
                // config id. Kind 24 does the same with the prefix premium_ and a subscription id.
                return AnnotatedTextBuilder.prefixedKey("manualrow_", config.getId());
            }
            case 24: {
                ((Integer) arg1).intValue();
                Subscription subscription = (Subscription) arg2;
                subscription.getClass();
                return AnnotatedTextBuilder.prefixedKey("premium_", subscription.getSubscriptionId());
            }
            case 25: {
                ((Integer) arg1).intValue();
                Subscription subscription2 = (Subscription) arg2;
                subscription2.getClass();
                // Unlike kind 24, returns the bare subscription id without passing it through
                // prefixedKey.
                return subscription2.getSubscriptionId();
            }
            case 27: {
                // Casts to Composer rather than ComposerImpl, and unboxes the Integer only to
                // check it.
                Composer composer2 = (Composer) arg1;
                ((Integer) arg2).intValue();
                // DividerLine gets a fresh value from ChangedBits.changedFlags(1) instead of the
                // incoming Integer, so the caller's change bits are not forwarded.
                ComposeUtils.DividerLine(composer2, ChangedBits.changedFlags(1));
                return Unit.INSTANCE;
            }
            case 28: {
                ComposerImpl it = (ComposerImpl) arg1;
                int changed = (Integer) arg2;
                if (it.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextKt2.Text(StringResources.stringResource(it, R.string.backup_password_field), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, it, 0, 0, 262142);
                } else {
                    it.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                ComposerImpl it = (ComposerImpl) arg1;
                int changed = (Integer) arg2;
                if (it.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Draws backup_password_wrong with a fixed color from ColorFactory.fromArgb as
                    // the third argument, and passes trailing values 384 and 262138 instead of 0
                    // and 262142.
                    TextKt2.Text(StringResources.stringResource(it, R.string.backup_password_wrong), null, ColorFactory.fromArgb(4293212469L), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, it, 384, 0, 262138);
                } else {
                    it.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The byte is never read; it only separates this overload from the single-int one. Here the
     * kind is stored as given, with no range check.
     */
    public ActionSheetLambda(int kind, byte marker) {
        this.kind = kind;
    }
}
