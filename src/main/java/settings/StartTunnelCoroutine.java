package settings;

/**
 * A named item whose name is its list key (ValueConverter kind 14); written from that caller, the
 * only one in the tree.
 */
public final class StartTunnelCoroutine {
    public final String name;

    public StartTunnelCoroutine(String name) {
        this.name = name;
    }
}
