package app.telrovik;

public abstract class VpnFlows {
    /**
     * Both names refer to the same holder object.
     */
    public static final rf.l1_2 pendingValue = rf.z0_2.c(null);
    public static final rf.l1_2 pendingValueRef = pendingValue;
}
