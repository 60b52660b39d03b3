/*
 * Restart callback for VpnSessionHost.composeContent. Invoking it with a composer reruns
 * composeContent on the stored host with the stored content.
 */
package app.incy.tasks;

import df.o_2;

import o2.p_2;

import oe.c0_2;

public final class ContentLambda implements o_2 {
    public final int tag;

    public final VpnSessionHost host;

    public final df.a_2 content;

    /**
     * changed is accepted but not stored. tag only chooses between two branches that run identical
     * code.
     */
    public ContentLambda(VpnSessionHost host, df.a_2 content, int changed, int tag) {
        this.tag = tag;
        this.host = host;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.tag) {
            case 0: {
                p_2 composer = (p_2) obj;
                ((Number) obj2).intValue();
                c0_2 unit = c0_2.a;
                // Fixed flags of 7 go through C on every rerun, not the caller's original changed
                // value.
                int changed = o2.j_2.C(7);
                this.host.composeContent(this.content, composer, changed);
                return unit;
            }
            default: {
                p_2 composer = (p_2) obj;
                ((Number) obj2).intValue();
                c0_2 unit = c0_2.a;
                int changed = o2.j_2.C(7);
                this.host.composeContent(this.content, composer, changed);
                return unit;
            }
        }
    }
}
