/*
 * Replays one of three composable calls with arguments captured at construction: kind 0 calls
 * SettingsComponents.ServerCard, kind 1 calls RemoteImages.remoteImage, and any other kind, which
 * only the third constructor sets, calls SettingRows.settingRow. Every kind reuses the generic
 * fields with different meanings, so each constructor and its branch in invoke must agree on which
 * value sits in which field. Every call receives the composer passed to invoke and the stored
 * changedFlags with the lowest bit set after updateChangedFlags.
 */
package app.ui.settings;

import android.graphics.drawable.Drawable;

import kotlin.jvm.functions.Function1;

public final class SettingsLambda implements lambdas.Callback2 {
    public final int kind;
    /**
     * Field roles for kinds 0, 1 and 2: title holds a title String, an ImageSource or a title
     * String; model holds a UiModifier, a UiModifier or a Tint; subtitle holds a subtitle String,
     * the transform or a subtitle String; modifier holds a VectorIcon, a Placement or a
     * VectorIcon; icon holds a Drawable, a ScaleMode or the checked Boolean.
     */
    public final Object title;
    /**
     * Holds the click Callback0 for kinds 0 and 2, and the onState function for kind 1.
     */
    public final common.LambdaBase onClick;
    public final Object model;
    public final Object subtitle;
    public final Object modifier;
    public final Object icon;
    public final lambdas.Callback2 content;
    public final int changedFlags;
    /**
     * Kinds 0 and 2 forward defaultFlags unchanged, while kind 1 passes it through
     * updateChangedFlags.
     */
    public final int defaultFlags;

    public SettingsLambda(String title, lambdas.Callback0 onClick, modifiers.UiModifier uiModifier, String subtitle, vector.VectorIcon vectorIcon, Drawable drawable, lambdas.Callback2 content, int changedFlags, int defaultFlags) {
        this.kind = 0;
        this.title = title;
        this.onClick = onClick;
        this.model = uiModifier;
        this.subtitle = subtitle;
        this.modifier = vectorIcon;
        this.icon = drawable;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * This constructor stores onState in onClick and the ComposableBlock in content. A value of
     * the wrong type in any field only shows up as a ClassCastException when invoke casts it back.
     */
    public SettingsLambda(imaging.ImageSource source, modifiers.UiModifier uiModifier, Function1 transform, Function1 onState, modifiers.Placement placement, scaling.ScaleMode scaleMode, blocks.ComposableBlock block, int changedFlags, int defaultFlags) {
        this.kind = 1;
        this.title = source;
        this.model = uiModifier;
        this.subtitle = transform;
        this.onClick = onState;
        this.modifier = placement;
        this.icon = scaleMode;
        this.content = block;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Kind 2 takes the icon first, keeps it in modifier, stores the tint in model and the checked
     * Boolean in icon.
     */
    public SettingsLambda(vector.VectorIcon vectorIcon, String title, graphics.Tint tint, String subtitle, lambdas.Callback2 content, Boolean checked, lambdas.Callback0 onClick, int changedFlags, int defaultFlags) {
        this.kind = 2;
        this.modifier = vectorIcon;
        this.title = title;
        this.model = tint;
        this.subtitle = subtitle;
        this.content = content;
        this.icon = checked;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // lambdas.Callback2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0: {
                String titleText = (String) this.title;
                lambdas.Callback0 clickAction = (lambdas.Callback0) this.onClick;
                modifiers.UiModifier uiModifier = (modifiers.UiModifier) this.model;
                String subtitleText = (String) this.subtitle;
                vector.VectorIcon vectorIcon = (vector.VectorIcon) this.modifier;
                Drawable drawable = (Drawable) this.icon;
                composition.NodeComposer composer = (composition.NodeComposer) obj;
                SettingsComponents.ServerCard(titleText, clickAction, uiModifier, subtitleText, vectorIcon, drawable, this.content, composer, composition.ChangedBits.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return common.VoidValue.INSTANCE;
            }
            case 1: {
                imaging.ImageSource source = (imaging.ImageSource) this.title;
                modifiers.UiModifier uiModifier = (modifiers.UiModifier) this.model;
                Function1 transform = (Function1) this.subtitle;
                Function1 onState = (Function1) this.onClick;
                modifiers.Placement placement = (modifiers.Placement) this.modifier;
                scaling.ScaleMode scaleMode = (scaling.ScaleMode) this.icon;
                blocks.ComposableBlock block = (blocks.ComposableBlock) this.content;
                composition.NodeComposer composer = (composition.NodeComposer) obj;
                imageviews.RemoteImages.remoteImage(source, uiModifier, transform, onState, placement, scaleMode, block, composer, composition.ChangedBits.updateChangedFlags(this.changedFlags | 1), composition.ChangedBits.updateChangedFlags(this.defaultFlags));
                return common.VoidValue.INSTANCE;
            }
            default: {
                vector.VectorIcon vectorIcon = (vector.VectorIcon) this.modifier;
                String titleText = (String) this.title;
                graphics.Tint tint = (graphics.Tint) this.model;
                String subtitleText = (String) this.subtitle;
                lambdas.Callback2 rowContent = this.content;
                Boolean checked = (Boolean) this.icon;
                lambdas.Callback0 clickAction = (lambdas.Callback0) this.onClick;
                composition.NodeComposer composer = (composition.NodeComposer) obj;
                rows.SettingRows.settingRow(vectorIcon, titleText, tint, subtitleText, rowContent, checked, clickAction, composer, composition.ChangedBits.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return common.VoidValue.INSTANCE;
            }
        }
    }
}
