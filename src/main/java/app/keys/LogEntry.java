package app.keys;

import app.misc.RegexUtils;
import app.text.ItemList;
import app.text.RegexMatch;
import app.text.RegexPattern;
import app.text.StringUtils;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds one log line, its ROOT-lowercased text for searching, and the route it was classified
 * into.
 */
public final class LogEntry {
    public final String text;
    public final String lowerText;
    public final int index;
    public final ListItem route;

    public LogEntry(String text, int index) {
        text.getClass();
        this.text = text;
        this.index = index;
        RegexPattern regex = RouteLogParser.detourPattern;
        Locale locale = Locale.ROOT;
        locale.getClass();
        String lower = text.toLowerCase(locale);
        lower.getClass();
        ListItem resolved;
        classify: {
            ListItem fallback;
            String target;
            extract: {
                // The detour pattern wins, and the bracketed "a -> tag" route pattern is tried
                // only when the detour pattern finds nothing.
                regex = RouteLogParser.detourPattern;
                regex.getClass();
                Pattern pattern = regex.pattern;
                Matcher matcher = pattern.matcher((CharSequence)lower);
                matcher.getClass();
                RegexMatch match = RegexUtils.find(matcher, 0, (CharSequence)lower);
                if(match == null) {
                    regex = RouteLogParser.routePattern;
                    regex.getClass();
                    pattern = regex.pattern;
                    matcher = pattern.matcher((CharSequence)lower);
                    matcher.getClass();
                    match = RegexUtils.find(matcher, 0, (CharSequence)lower);
                }

                if(match != null) {
                    // Group 1 is the outbound tag, trimmed. Known tag names map to a route below,
                    // and any other tag falls back to NETWORK.
                    target = (String)((ItemList)match.groups()).get(1);
                    if(target != null) {
                        target = StringUtils.trim((String)target).toString();
                        break extract;
                    }
                }

                target = null;
            }

            ListItem direct = ListItem.DIRECT;
            ListItem network = ListItem.NETWORK;
            ListItem reject = ListItem.REJECT;
            ListItem dns = ListItem.DNS;
            ListItem proxy = ListItem.PROXY;
            if(target != null) {
                switch(target) {
                    case "blackhole":
                    case "block":
                    case "blocked":
                    case "reject":
                        resolved = reject;
                        break classify;
                    case "bypass":
                    case "direct":
                    case "freedom":
                        resolved = direct;
                        break classify;
                    case "dns-out":
                    case "dns":
                        resolved = dns;
                        break classify;
                    case "proxy":
                        resolved = proxy;
                        break classify;
                    default:
                        fallback = network;
                }
            } else if(RouteLogParser.dnsPattern.matches(lower)) {
                fallback = dns;
            } else if(RouteLogParser.blackholePattern.matches(lower)) {
                fallback = reject;
            } else if(RouteLogParser.freedomPattern.matches(lower)) {
                fallback = direct;
            } else if(RouteLogParser.proxyOutboundPattern.matches(lower)) {
                fallback = proxy;
            } else if(RouteLogParser.dispatchPattern.matches(lower)) {
                fallback = network;
            } else if(RouteLogParser.acceptedRejectedPattern.matches(lower)) {
                fallback = network;
            } else {
                fallback = ListItem.CORE;
            }

            resolved = fallback;
        }

        this.route = resolved;
        // Lowercasing with ROOT keeps filterEntries' search independent of the device locale.
        String lowerCopy = text.toLowerCase(Locale.ROOT);
        lowerCopy.getClass();
        this.lowerText = lowerCopy;
    }
}
