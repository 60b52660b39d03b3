/*
 * Wraps one log line and classifies it into a ListItem route once, at construction, using the
 * regexes held by RouteLogParser. The line is lowercased with Locale.ROOT, so every match ignores
 * case. An explicit outbound tag in a "detour [...]" or "[... -> ...]" segment wins. Only when
 * neither segment is present do the broader patterns guess the route from the component that
 * logged the line.
 */
package app.keys;

import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LogEntry {
    public final String text;
    public final String lowerText;
    public final int index;
    /**
     * The category derived from the text, or CORE when nothing recognisable was found.
     */
    public final ListItem route;

    public LogEntry(String text, int index) {
        text.getClass();
        this.text = text;
        this.index = index;
        Regex regex = RouteLogParser.detourPattern;
        Locale locale = Locale.ROOT;
        locale.getClass();
        String lower = text.toLowerCase(locale);
        lower.getClass();
        ListItem resolved;
        classify: {
            ListItem fallback;
            String target;
            extract: {
                regex = RouteLogParser.detourPattern;
                regex.getClass();
                Pattern pattern = regex.toPattern();
                Matcher matcher = pattern.matcher((CharSequence)lower);
                matcher.getClass();
                // The detour form is tried first, and the "[a -> b]" or "[a >> b]" form only as a
                // fallback. For "taking detour [direct] for tcp:host:443", group 1 is "direct",
                // which resolves to DIRECT.
                MatchResult match = regex.find((CharSequence)lower, 0);
                if(match == null) {
                    regex = RouteLogParser.routePattern;
                    regex.getClass();
                    pattern = regex.toPattern();
                    matcher = pattern.matcher((CharSequence)lower);
                    matcher.getClass();
                    match = regex.find((CharSequence)lower, 0);
                }

                if(match != null) {
                    // Group 1 is the outbound tag, trimmed so that "[x -> proxy ]" still yields
                    // "proxy".
                    target = (String)match.getGroupValues().get(1);
                    if(target != null) {
                        target = StringsKt.trim((CharSequence)target).toString();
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
                    // A tag that names none of the listed outbounds still shows that the line was
                    // routed, so it counts as NETWORK rather than CORE.
                    default:
                        fallback = network;
                }
            } else if(RouteLogParser.dnsPattern.containsMatchIn(lower)) {
                fallback = dns;
            } else if(RouteLogParser.blackholePattern.containsMatchIn(lower)) {
                fallback = reject;
            } else if(RouteLogParser.freedomPattern.containsMatchIn(lower)) {
                fallback = direct;
            } else if(RouteLogParser.proxyOutboundPattern.containsMatchIn(lower)) {
                fallback = proxy;
            } else if(RouteLogParser.dispatchPattern.containsMatchIn(lower)) {
                fallback = network;
            } else if(RouteLogParser.acceptedRejectedPattern.containsMatchIn(lower)) {
                fallback = network;
            } else {
                fallback = ListItem.CORE;
            }

            resolved = fallback;
        }

        this.route = resolved;
        // Lowercased with Locale.ROOT so that filterEntries can compare it with a query lowered
        // the same way.
        String lowerCopy = text.toLowerCase(Locale.ROOT);
        lowerCopy.getClass();
        this.lowerText = lowerCopy;
    }
}
