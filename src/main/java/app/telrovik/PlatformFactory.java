/*
 * Static helpers that build android.net.IpPrefix and android.text.BoringLayout instances, handing
 * their arguments to the framework constructors.
 */
package app.telrovik;

import android.net.IpPrefix;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;

import java.net.InetAddress;

public abstract class PlatformFactory {
    public static IpPrefix createIpPrefix(InetAddress address, int prefixLength) {
        return new IpPrefix(address, prefixLength);
    }

    public static BoringLayout createBoringLayout(CharSequence text, TextPaint paint, int width, Layout.Alignment alignment, BoringLayout.Metrics metrics, boolean includePad, TextUtils.TruncateAt ellipsize, int ellipsizedWidth) {
        // Fixes line spacing at multiplier 1.0 and extra 0.0, and passes true for the final
        // useFallbackLineSpacing parameter.
        return new BoringLayout(text, paint, width, alignment, 1.0f, 0.0f, metrics, includePad, ellipsize, ellipsizedWidth, true);
    }
}
