/*
 * Places ConfigDetailsKt.SubscriptionCard inside a layout node. invoke builds a padded modifier
 * and a measure policy. It then writes them, the composition context, a hash of composerImpl.T and
 * b4.j_2.h into the node through y2_2 calls. Finally it forwards all 25 stored values to the card.
 * Two of them are transformed first: isTop becomes a Placement and selectedIds becomes its size.
 */
package app.ui.connection;

import app.keys.NetworkType;

import java.util.List;
import java.util.Set;

import llc.itdev.incy.domain.model.Subscription;

import o2.y2_2;

import z3.s0_2;

public final class SubscriptionScreen implements df.p_2 {
    public final Subscription subscription;
    public final List servers;
    public final boolean isLoading;
    public final boolean isRefreshing;
    public final df.a_2 onAddServer;
    public final df.a_2 onEditServer;
    public final df.a_2 onDeleteServer;
    public final df.a_2 onSelectServer;
    public final df.a_2 onRefresh;
    public final boolean isExpanded;
    public final boolean showHeader;
    public final df.a_2 onHeaderClick;
    public final int columns;
    public final NetworkType contentPadding;
    /**
     * Only chooses between Placement.Top and Placement.Sole for the card.
     */
    public final boolean isTop;
    public final float elevation;
    public final boolean isEnabled;
    public final df.a_2 onBack;
    public final boolean hasUnsavedChanges;
    /**
     * Only its size is read, so it must be non-null while its contents are ignored.
     */
    public final Set selectedIds;
    public final df.a_2 onSave;
    public final df.a_2 onCancel;
    public final df.a_2 onDismiss;
    public final df.a_2 onConfirm;
    public final df.a_2 onFooterClick;

    public SubscriptionScreen(Subscription subscription, List list, boolean z, boolean z2, df.a_2 function0, df.a_2 function02, df.a_2 function03, df.a_2 function04, df.a_2 function05, boolean z3, boolean z4, df.a_2 function06, int i, NetworkType networkType, boolean z5, float f, boolean z6, df.a_2 function07, boolean z7, Set set, df.a_2 function08, df.a_2 function09, df.a_2 function010, df.a_2 function011, df.a_2 function012) {
        this.subscription = subscription;
        this.servers = list;
        this.isLoading = z;
        this.isRefreshing = z2;
        this.onAddServer = function0;
        this.onEditServer = function02;
        this.onDeleteServer = function03;
        this.onSelectServer = function04;
        this.onRefresh = function05;
        this.isExpanded = z3;
        this.showHeader = z4;
        this.onHeaderClick = function06;
        this.columns = i;
        this.contentPadding = networkType;
        this.isTop = z5;
        this.elevation = f;
        this.isEnabled = z6;
        this.onBack = function07;
        this.hasUnsavedChanges = z7;
        this.selectedIds = set;
        this.onSave = function08;
        this.onCancel = function09;
        this.onDismiss = function010;
        this.onConfirm = function011;
        this.onFooterClick = function012;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        n1.c_2 columnScope = (n1.c_2) obj;
        o2.p_2 composer = (o2.p_2) obj2;
        int intValue = (Integer) obj3;
        columnScope.getClass();
        // Compose only when the changed flags do not allow skipping
        boolean shouldCompose = (intValue & 0x11) != 16;
        o2.t_2 composerImpl = (o2.t_2) composer;
        if (composerImpl.S(intValue & 1, shouldCompose)) {
            // Built once per run and handed to c3.a_2.c below, whose result is the modifier
            // finally written into the node.
            c3.r_2 padding = l1.b_2.y(c3.o_2.b, 0.0F, 8, 0.0F, 0.0F, 13);
            s0_2 boxMeasurePolicy = l1.o_2.d(c3.c_2.c, false);
            // Long.hashCode folds the long's high and low 32 bits together with xor; the resulting
            // int is written into the node by y2_2.a.
            int hashCode = Long.hashCode(composerImpl.T);
            w2.i_2 compositionContext = composerImpl.l();
            c3.r_2 materialize = c3.a_2.c(padding, composerImpl);
            b4.k.a.getClass();
            b4.i_2 factory = b4.j_2.b;
            // Emit the layout node that hosts the card
            composerImpl.g0();
            // Here S is a boolean field, not the S(int, boolean) method called earlier in invoke.
            // When it is true the factory goes to k; otherwise p0 is called.
            if (composerImpl.S) {
                composerImpl.k(factory);
            } else {
                composerImpl.p0();
            }
            // The writes run in a fixed order: measure policy, composition context, the hash,
            // b4.j_2.h, then the materialized modifier.
            y2_2.c(b4.j_2.f, boxMeasurePolicy, composerImpl);
            y2_2.c(b4.j_2.e, compositionContext, composerImpl);
            y2_2.a(composerImpl, hashCode, b4.j_2.g);
            y2_2.b(composerImpl, b4.j_2.h);
            y2_2.c(b4.j_2.d, materialize, composerImpl);
            // isTop true gives Placement.Top and false gives Placement.Sole, so Middle and Bottom
            // never come from here. selectedIds is reduced to its size, e.g. three selected ids
            // pass 3.
            ConfigDetailsKt.SubscriptionCard(this.subscription, this.servers, this.isLoading, this.isRefreshing, this.onAddServer, this.onEditServer, this.onDeleteServer, this.onSelectServer, this.onRefresh, this.isExpanded, this.showHeader, this.onHeaderClick, this.columns, this.contentPadding, this.isTop ? Placement.Top : Placement.Sole, this.elevation, this.isEnabled, this.onBack, this.hasUnsavedChanges, this.selectedIds.size(), this.onSave, this.onCancel, this.onDismiss, this.onConfirm, this.onFooterClick, composerImpl, 0);
            // Comes after the card call, so the card is composed between the g0 call and this one.
            composerImpl.p(true);
        } else {
            // Taken when the flags allow skipping; no node is emitted or updated on this run.
            composerImpl.V();
        }
        return oe.c0_2.a;
    }
}
