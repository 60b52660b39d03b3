/*
 * A no-argument callback that builds an m4.g_2 from a fixed contact string and passes it to b on
 * the held c4.m1_2, cast to c4.i_2. It then hands a new StopTask to of.a0_2.z.
 */
package app.ui.settings;

import app.actions.StopTask;

public final class ContactLinkAction
implements df.a_2 {
    public final int classId;
    public final c4.m1_2 $urlOpener;

    public ContactLinkAction(c4.m1_2 navigator, int n) {
        this.classId = n;
        this.$urlOpener = navigator;
    }

    @Override
    public final Object invoke() {
        // classId 0 leaves the switch and uses the channel link with 3 as the StopTask's third
        // argument; any other classId uses the email address with 2.
        switch (this.classId) {
            default: {
                m4.g_2 annotatedText = new m4.g_2("contact@vpnapp.example");
                ((c4.i_2)this.$urlOpener).b(annotatedText);
                of.a0_2.z(of.a0_2.c(tf.p_2.a), null, null, new StopTask(2, null, 2), 3);
                return oe.c0_2.a;
            }
            case 0: 
        }
        m4.g_2 annotatedText = new m4.g_2("https://t.me/example_channel");
        ((c4.i_2)this.$urlOpener).b(annotatedText);
        of.a0_2.z(of.a0_2.c(tf.p_2.a), null, null, new StopTask(2, null, 3), 3);
        return oe.c0_2.a;
    }
}
