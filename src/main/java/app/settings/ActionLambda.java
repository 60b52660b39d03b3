/*
 * Composable lambda with two bodies chosen by kind. Kind 0 draws a settings value row from label,
 * payload text, timestamp and a click action. Kind 1 draws a painter icon from payload, label, a
 * modifier and timestamp. Each constructor fixes kind and decides which types go into payload and
 * action, and invoke casts them back to those types.
 */
package app.settings;

import core.UnitValue;

import lambdas.Lambda0;
import lambdas.Lambda2;

import material.IconViews;

import modifier.UiModifier;

import painting.ImagePainter;

import runtime.ChangedFlags;
import runtime.NodeComposer;

public final class ActionLambda implements Lambda2 {
    public final String label;
    public final int kind;
    /**
     * Holds a click action for kind 0 and a modifier for kind 1.
     */
    public final Object action;
    public final Object payload;
    public final int index;
    public final long timestamp;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    String str = (String) this.payload;
                    Lambda0 onClick = (Lambda0) this.action;
                    NodeComposer composer = (NodeComposer) obj;
                    ((Integer) obj2).getClass();
                    // The incoming Integer is only type-checked. The flags come from index with
                    // bit 0 set, so index 6 gives 7 and index 7 stays 7.
                    int flags = ChangedFlags.update(this.index | 1);
                    SettingsRows.valueRow(this.label, str, this.timestamp, onClick, composer, flags);
                    break;
                }
            // Any kind other than 0 takes this branch; only the second constructor sets kind to 1.
            default:
                {
                    ImagePainter painter = (ImagePainter) this.payload;
                    UiModifier modifier = (UiModifier) this.action;
                    NodeComposer composer = (NodeComposer) obj;
                    ((Integer) obj2).getClass();
                    int flags = ChangedFlags.update(this.index | 1);
                    IconViews.painterIcon(painter, this.label, modifier, this.timestamp, composer, flags);
                    break;
                }
        }
        return UnitValue.INSTANCE;
    }

    public ActionLambda(String str, String str2, long j, Lambda0 action, int i) {
        this.kind = 0;
        this.label = str;
        this.payload = str2;
        this.timestamp = j;
        this.action = action;
        this.index = i;
    }

    public ActionLambda(ImagePainter painter, String str, UiModifier modifier, long j, int i) {
        this.kind = 1;
        this.payload = painter;
        this.label = str;
        this.action = modifier;
        this.timestamp = j;
        this.index = i;
    }
}
