package app.importer;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import java.net.URL;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import llc.itdev.incy.domain.model.RoutingProfile;

/**
 * Fetches a routing profile from [url]. For `incy://` deep-links the text after the
 * first known routing prefix is parsed instead.
 */
public final class RoutingProfileFetch extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String url;
    public final LocaleHolder handler;

    public RoutingProfileFetch(String url, LocaleHolder handler, Continuation cont) {
        super(2, cont);
        this.url = url;
        this.handler = handler;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RoutingProfileFetch(this.url, this.handler, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RoutingProfileFetch) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            // This is a blocking network read on the calling thread; any IO or URL error is caught
            // below and rethrown unchecked.
            String text = StringsKt.trim(new String(TextStreamsKt.readBytes(new URL(this.url)), Charsets.UTF_8)).toString();
            String lowerText = text.toLowerCase(Locale.ROOT);
            if (!StringsKt.startsWith(lowerText, "incy://", false)) {
                RoutingProfile profile = RoutingProfile.Companion.fromJson(text);
                return profile == null ? RoutingProfile.Companion.fromShareLink(text) : profile;
            }
            List prefixes = CollectionsKt.listOf(new String[]{"://autorouting/onadd/", "://autorouting/add/", "://routing/onadd/", "://routing/add/", "://onadd/", "://routing/"});
            Iterator iterator = prefixes.iterator();
            String link = null;
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                String prefix = (String) iterator.next();
                Locale locale = Locale.ROOT;
                String lowerLink = text.toLowerCase(locale);
                String lowerPrefix = prefix.toLowerCase(locale);
                // Matching ignores case, but the substring is cut from the original text so the
                // payload keeps its case; the offset uses the prefix length, which equals the
                // lowered length for these ASCII prefixes.
                int index = StringsKt.indexOf(lowerLink, lowerPrefix, 0, false);
                if (index >= 0) {
                    String candidate = StringsKt.trim(text.substring(prefix.length() + index)).toString();
                    // An empty remainder does not stop the scan, so later prefixes still get a
                    // chance.
                    if (candidate.length() > 0) {
                        link = candidate;
                        break;
                    }
                }
            }
            if (link == null) {
                // An incy link with no usable prefix yields null without calling either parser.
                return null;
            }
            RoutingProfile profile = RoutingProfile.Companion.fromJson(link);
            return profile == null ? RoutingProfile.Companion.fromShareLink(link) : profile;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /** Rethrows checked exceptions without declaring them. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
