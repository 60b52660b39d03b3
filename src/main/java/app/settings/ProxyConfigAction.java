package app.settings;

/**
 * Kind 0 saves the current hostState text into proxyStore. Any other kind loads it back.
 */
public final class ProxyConfigAction implements df.a_2 {
    public final int kind;
    public final c4.m1_2 proxyStore;
    public final o2.z0_2 hostState;

    public ProxyConfigAction(c4.m1_2 store, o2.z0_2 state, int i) {
        this.kind = i;
        this.proxyStore = store;
        this.hostState = state;
    }

    @Override // df.a_2
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((c4.i_2) this.proxyStore).b(new m4.g_2((String) this.hostState.getValue()));
                return oe.c0_2.a;
            default:
                m4.g_2 stored = ((c4.i_2) this.proxyStore).a();
                // A missing entry or a null s leaves hostState as it was.
                if (stored != null) {
                    String str = stored.s;
                    if (str != null) {
                        this.hostState.setValue(str);
                    }
                }
                return oe.c0_2.a;
        }
    }
}
