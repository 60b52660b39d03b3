/*
 * Loads the tail of a routing log as LogEntry objects and filters them by route category and
 * search text. readLogTail splits the tail into non-blank lines, keeps the last 5000 and numbers
 * them through toEntries. Each LogEntry then classifies itself with the regexes defined here.
 * filterEntries builds a new list and leaves its input unchanged.
 */
package app.keys;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.sequences.SequencesKt;
import kotlin.text.Charsets;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class RouteLogParser {
    public static final Regex detourPattern;
    public static final Regex routePattern;
    public static final Regex dnsPattern;
    public static final Regex proxyOutboundPattern;
    public static final Regex dispatchPattern;
    public static final Regex freedomPattern;
    public static final Regex blackholePattern;
    public static final Regex acceptedRejectedPattern;
    /** The first pattern under the name the tunnel logs screen reads (AppScreensKt.6); reading it initialises the class. */
    public static final Regex LINE_REGEX;

    public RouteLogParser() {}

    /**
     * Keeps, in input order, the entries whose route fits the category and whose lowercased text
     * contains the query. The query is first trimmed and lowercased with Locale.ROOT, so "  Proxy
     * " searches for "proxy", and an empty or blank query matches every entry.
     */
    public static ArrayList filterEntries(List entries, String query, ListItem category) {
        entries.getClass();
        query.getClass();
        category.getClass();
        String trimmed = StringsKt.trim(query).toString();
        Locale locale = Locale.ROOT;
        locale.getClass();
        query = trimmed.toLowerCase(locale);
        query.getClass();
        ArrayList result = new ArrayList();
        Iterator iterator = entries.iterator();

        while(iterator.hasNext()) {
            Object item = iterator.next();
            LogEntry entry = (LogEntry)item;
            ListItem route = entry.route;
            // ALL admits every route, and any other category needs an exact match, except NETWORK,
            // which also takes DIRECT, PROXY and REJECT entries. CORE and DNS entries are
            // therefore hidden under NETWORK.
            if(category != ListItem.ALL && route != category) {
                if(category == ListItem.NETWORK) {
                    ListItem[] networkRoutes = new ListItem[]{ListItem.DIRECT, ListItem.PROXY, ListItem.REJECT};
                    if(!ArraysKt.asList(networkRoutes).contains(route)) {
                        continue;
                    }
                } else {
                    continue;
                }
            }

            boolean matches;
            if(query.length() != 0) {
                matches = false;
            } else {
                matches = true;
            }

            if(!matches) {
                matches = StringsKt.contains(entry.lowerText, query, false);
                if(!matches) {
                    continue;
                }
            }

            result.add(item);
        }

        return result;
    }

    public static ArrayList readLogTail(File file) throws IOException {
        file.getClass();
        RandomAccessFile raf = new RandomAccessFile(file, "r");

        ArrayList entries;
        try {
            // Only the last 512 KiB of the log are read
            long length = raf.length();
            // For a 600000-byte file, start is 75712 and the buffer holds 524288 bytes, small
            // enough for the int cast below. Files smaller than 512 KiB are read whole from offset
            // 0.
            long start = length - 524288L;
            if(start < 0L) {
                start = 0L;
            }

            raf.seek(start);
            byte[] bytes = new byte[(int)(length - start)];
            raf.readFully(bytes);
            String text = new String(bytes, Charsets.UTF_8);
            if(start > 0L) {
                // The first line may be cut off, so it is dropped
                text = StringsKt.substringAfter(text, '\n', "");
            }

            // Blank lines are dropped and trailing whitespace trimmed. takeLast keeps the newest
            // 5000 lines, so indices count from the oldest line that was kept.
            entries = toEntries(CollectionsKt.takeLast(SequencesKt.toList(SequencesKt.map(SequencesKt.filter(StringsKt.lineSequence(text), line -> !StringsKt.isBlank(line)), line -> StringsKt.trimEnd(line).toString())), 5000));
        } catch (Throwable error) {
            try {
                throw error;
            } finally {
                CloseableKt.closeFinally(raf, error);
            }
        }

        raf.close();
        return entries;
    }

    /**
     * Wraps each line in a LogEntry whose index is its position in the list; throwIndexOverflow
     * guards against the int counter wrapping negative.
     */
    public static ArrayList toEntries(List lines) {
        lines.getClass();
        ArrayList result = new ArrayList(CollectionsKt.collectionSizeOrDefault(lines, 10));
        Iterator iterator = lines.iterator();
        int index = 0;

        while(iterator.hasNext()) {
            Object item = iterator.next();
            int next = index + 1;
            if(index < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            String line = (String)item;
            result.add(new LogEntry(line, index));
            index = next;
        }

        return result;
    }

    static {
        // Group 1 captures the outbound tag in "taking detour [tag]", which may also read "taking
        // platform initialized detour [tag]".
        detourPattern = new Regex("taking (?:platform initialized )?detour \\[([^\\]]+)]");
        // Group 1 captures whatever follows " -> " or " >> " inside a single bracket pair, as in
        // "[tcp:host:443 -> proxy]".
        routePattern = new Regex("\\[[^\\[\\]]+\\s(?:->|>>)\\s([^\\[\\]]+)]");
        // The (?:^|[\s>]) prefix, here and below, matches a component name only at the start of
        // the line or after a space or '>', never in the middle of a longer token.
        dnsPattern = new Regex("(?:^|[\\s>])(?:app/dns:|proxy/dns:|app/router/dns:|dns:|fakedns\\b|querying dns\\b)");
        proxyOutboundPattern = new Regex("(?:^|[\\s>])proxy/(?:vless|vmess|trojan|shadowsocks|socks|http|hysteria|wireguard)/outbound\\b");
        // Matches any dispatcher, transport or proxy component tag ending in a colon. Because it
        // is this broad, LogEntry tests it only after the specific proxy patterns.
        dispatchPattern = new Regex("(?:^|[\\s>])(?:app/dispatcher|transport/internet|proxy)/?[^\\s]*:");
        freedomPattern = new Regex("(?:^|[\\s>])proxy/freedom:");
        blackholePattern = new Regex("(?:^|[\\s>])proxy/blackhole:");
        acceptedRejectedPattern = new Regex("\\b(?:accepted|rejected)\\s(?:tcp:|udp:|connection)");
        LINE_REGEX = detourPattern;
    }
}
