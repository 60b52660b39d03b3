package app.settings;

import llc.itdev.incy.R;

/**
 * Draws the localized reset string in textColor. It skips when the composer reports nothing
 * changed.
 */
public final class ResetLabel implements df.p_2 {
    public final long textColor;

    public ResetLabel(long textColor) {
        this.textColor = textColor;
    }

    @Override
    public final Object invoke(Object scope, Object composerObj, Object changedObj) {
        l1.x1_2 item = (l1.x1_2) scope;
        o2.p_2 composer = (o2.p_2) composerObj;
        int changed = (Integer) changedObj;
        item.getClass();
        // Mask 0x11 keeps the force bit and bit 16, and only 16 allows skipping. For example,
        // changed = 17 gives 17, so the label is drawn.
        boolean parametersChanged = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        o2.t_2 composerImpl = (o2.t_2) composer;
        if (composerImpl.S(forceFlag, parametersChanged)) {
            j2.b7_2.b(oa.y2_2.c(composerImpl, R.string.common_reset), null, this.textColor, 0L, null, null, 0L, null,
                    0L, 0, false, 0, 0, null, composerImpl, 384, 0, 262138);
        } else {
            composerImpl.V();
        }
        return oe.c0_2.a;
    }
}
