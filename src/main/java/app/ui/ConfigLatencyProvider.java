/*
 * Supplies a config's latency as an Integer by reading the shared latency map held in
 * $latencies$delegate. Both classId values behave the same.
 */
package app.ui;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import llc.itdev.incy.domain.model.VLESSConfig;
import androidx.compose.runtime.MutableState;

public final class ConfigLatencyProvider implements Function0 {
    public final int classId;
    public final VLESSConfig $config;
    public final MutableState $latencies$delegate;

    public ConfigLatencyProvider(VLESSConfig vLESSConfig, MutableState mutableState2, int i) {
        this.classId = i;
        this.$config = vLESSConfig;
        this.$latencies$delegate = mutableState2;
    }

    @Override
    public final Object invoke() {
        // Measured latency if known, otherwise the config's stored latency
        switch (this.classId) {
            case 0:
                // The lookup uses getId(). With the map {id: 120} the result is 120. When the id
                // is absent or mapped to null, the result is getLatency().
                Integer num = (Integer) ((Map) this.$latencies$delegate.getValue()).get(this.$config.getId());
                return Integer.valueOf(num != null ? num.intValue() : this.$config.getLatency());
            default:
                Integer num2 = (Integer) ((Map) this.$latencies$delegate.getValue()).get(this.$config.getId());
                return Integer.valueOf(num2 != null ? num2.intValue() : this.$config.getLatency());
        }
    }
}
