package app.telrovik;

public abstract class VpnFlows {
    /**
     * Both names refer to the same holder object.
     */
    public static final kotlinx.coroutines.flow.MutableStateFlow<ProviderMessage> pendingValue = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
    public static final kotlinx.coroutines.flow.MutableStateFlow<ProviderMessage> pendingValueRef = pendingValue;
    /** The provider message MainActivity posts from a push notification; the UI shows it once. */
    public static final kotlinx.coroutines.flow.MutableStateFlow<ProviderMessage> providerMessages = pendingValue;

    public static void setMessage(ProviderMessage message) {
        pendingValue.setValue(message);
    }
}
