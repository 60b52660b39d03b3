package app.incy.tasks;

import android.view.ActionMode;
import android.view.View;

import app.subscription.TelroVikViewModel;

import c4.u1_2;

import c5.y_2;

import app.dispatch3.e1_2;
import app.dispatch3.z1_2;

import ih.p_2;

import app.layout2.a3_2;
import app.layout2.c2_2;
import app.layout2.o7_2;

import llc.itdev.incy.R;

import o1.i0_2;
import o1.n0;

import o2.j0_2;

/**
 * Cleanup run on disposal, chosen by kind. target must have the type that kind casts to, or
 * ClassCastException follows.
 */
public final class DisposeAction implements j0_2 {
    public final int kind;

    public final Object target;

    public DisposeAction(Object target, int i10) {
        this.kind = i10;
        this.target = target;
    }

    @Override
    public final void a() {
        ScopeCloser value;
        int kind = this.kind;
        Object target = this.target;


        switch (kind) {
            case 0:
                // Closes the stored ScopeCloser only if one exists. valueState keeps its value
                // afterwards.
                value = (ScopeCloser) ((VpnSessionHost) target).valueState.getValue();
                if (value != null) {
                    value.close();
                }
                return;
            case 1:
                ((u1_2) target).s.invoke();
                return;
            case 2:
                y_2 dialog = (y_2) target;
                dialog.dismiss();
                dialog.X.e();
                return;
            case 3:
                c5.a0_2 window = (c5.a0_2) target;
                window.e();
                // Clears the lifecycle-owner tag before the window is removed immediately through
                // h0.
                window.setTag(R.id_2.view_tree_lifecycle_owner, null);
                window.h0.removeViewImmediate(window);
                return;
            case 4:
                g.d_2 launcher = ((d.a_2) target).a;
                // A null launcher is reported through v.j_2.l instead of being called.
                if (launcher != null) {
                    launcher.a();
                } else {
                    v.j_2.l("Launcher has not been initialized");
                }
                return;
            case 5:
                TelroVikViewModel telroVikViewModel = (TelroVikViewModel) target;
                telroVikViewModel.stopAdvertising();
                return;
            case 6:
                e1_2 fieldState = (e1_2) target;
                fieldState.i();
                fieldState.i.setValue(false);
                return;
            case 7:
                c2_2 layoutListener = (c2_2) target;
                View view = layoutListener.s;
                // The global-layout listener is removed only while flag c is set, and the flag is
                // reset so a repeat call skips it. The attach-state listener is removed every
                // time.
                if (layoutListener.c) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                    layoutListener.c = false;
                }
                view.removeOnAttachStateChangeListener(layoutListener);
                return;
            case 8:
                a3_2 confirmDialog = (a3_2) target;
                confirmDialog.dismiss();
                confirmDialog.Y.e();
                return;
            case 9:
                of.k job = ((o7_2) target).c;
                // Nothing happens when no job is stored.
                if (job != null) {
                    job.k(null);
                }
                return;
            case 10:
                o1.y_2 holder = (o1.y_2) target;
                holder.d = null;
                return;
            case 11:
                n0 node = (n0) target;
                p_2 attributes = node.c;
                // The attributes flag is cleared before the node drops its reference. A null
                // reference is simply nulled again.
                if (attributes != null) {
                    attributes.a = false;
                }
                node.c = null;
                return;
            case 12:
                i0_2 disposable = (i0_2) target;
                disposable.f = true;
                return;
            case 13:
                z1_2 clock = (z1_2) target;
                clock.o();
                return;
            // Runs the optional disposer before action.a(), then finishes any action mode. Nulling
            // h keeps a repeat call from finishing it twice.
            default:
                y1.g_2 actionModeHost = (y1.g_2) target;

                a3.i0_2 action = actionModeHost.e;

                a3.i_2 disposer = action.h;
                if (disposer != null) {
                    disposer.a();
                }
                action.a();
                ActionMode actionMode = actionModeHost.h;
                if (actionMode != null) {
                    actionMode.finish();
                }
                actionModeHost.h = null;
        }
    }
}
