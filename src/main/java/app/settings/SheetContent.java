/*
 * Builds a button whose click runs an ActionRunner over the view model, section, flag, action and
 * holder, with content from SheetButtonContent(timeoutMillis), drawn through j2.t_2.o. The runner
 * is cached and rebuilt only when one of the change checks on the view model, section ordinal,
 * flag or action returns true, or when nothing is cached; holder is not checked.
 */
package app.settings;

import app.subscription.SettingsViewModel;

/**
 * Settings sheet content: the confirm button of the reset dialog (mode 0, the only one built).
 */
public final class SheetContent implements df.o_2 {

    /**
     * Set to 0 by the only constructor, so invoke always takes the default branch.
     */
    public final int mode;
    /**
     * Typed Object and cast back in invoke; the constructor stores a SettingsViewModel here, a
     * SettingsSection in item, a df.a_2 in onAction and an o2.z0_2 in holder.
     */
    public final Object source;

    public final Object item;

    public final Object onAction;

    public final Object holder;

    public final boolean flag;

    public final long timeoutMillis;

    public SheetContent(SettingsViewModel settingsViewModel,
                              SettingsSection section, boolean flag,
                              df.a_2 action, o2.z0_2 holder,
                              long timeoutMillis) {

        this.mode=0;
        this.source = settingsViewModel;

        this.item = section;

        this.flag = flag;
        this.onAction = action;

        this.holder = holder;

        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        switch (this.mode){
            default:{

                SettingsViewModel settingsViewModel =  (SettingsViewModel) source;
                SettingsSection section = (SettingsSection) item;

                df.a_2 action = (df.a_2) onAction;
                o2.z0_2 holder =(o2.z0_2)this.holder;

                o2.p_2 composer = (o2.p_2) obj;
                int n = (Integer) obj2;
                // False only when n's low two bits are binary 10, e.g. n = 2; then V is called
                // instead of building the button.
                boolean notSkipping = (n & 3) != 2;
                int n1 = n & 1;

                o2.t_2 composerImpl = (o2.t_2) composer;

                if (!composerImpl.S(n1, notSkipping)) {

                    composerImpl.V();

                } else {

                    boolean changedInstance = composerImpl.h(settingsViewModel) | composerImpl.d(section.ordinal());

                    boolean flag = this.flag;

                    // Uses | instead of || so every check runs each time, even after one has
                    // returned true.
                    changedInstance = changedInstance | composerImpl.g(flag) | composerImpl.f(action);

                    Object localOnBack = composerImpl.P();

                    if (changedInstance || (localOnBack == o2.o_2.a)) {

                        localOnBack = new ActionRunner(settingsViewModel,
                                section,
                                flag,
                                action,
                                holder);

                        composerImpl.m0(localOnBack);

                    }

                    df.a_2 onClick = (df.a_2) localOnBack;

                    w2.d_2 composeContent = w2.e_2.d(-915015440, new SheetButtonContent(timeoutMillis), composerImpl);

                    j2.t_2.o(onClick, null, false, null, null, null, composeContent, composerImpl, 805306368, 510);

                }

                break;

            }
        }
        return oe.c0_2.a;

    }
}
