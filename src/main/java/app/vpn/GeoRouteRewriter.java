/*
 * Rewrites geo matcher strings in a JSON config. rewriteGeoRouting parses the config, replaces the
 * "dns" and "routing" sections with copies made by rewriteNode, then rebuilds dns.hosts with its
 * keys rewritten, and returns the serialized JSON. rewriteNode walks objects and arrays and passes
 * down the nearest enclosing key, so only strings under one of six matcher keys are changed. Each
 * file name that passes the path checks goes to the callback before its string is rewritten.
 */
package app.vpn;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Rewrites geo matchers in the dns and routing sections of a config: bare `geoip:`/`geosite:`
 * become `ext:` references, and each `ext:` file reference is moved below the `prefixTag`
 * directory. Every referenced file name is passed to the callback.
 */
public final class GeoRouteRewriter {

    public static String rewriteGeoRouting(String config, String prefixTag, Function1 validateFilename) throws JSONException {
        JSONObject rootJson = new JSONObject(config);
        // Only strings under these keys are candidates. Array elements inherit the key of the
        // field holding the array.
        final Set targetKeys = SetsKt.setOf(new String[]{"domain", "domains", "ip", "source_ip", "expectedIPs", "expectIPs"});
        Iterable sections = CollectionsKt.listOf(new String[]{"dns", "routing"});
        for (Object obj : sections) {
            String section = (String) obj;
            Object opt = rootJson.opt(section);
            // A missing section stays missing. A present one is replaced by its rewritten copy.
            if (opt != null) {
                rootJson.put(section, rewriteNode(targetKeys, validateFilename, prefixTag, opt, ""));
            }
        }
        JSONObject optJSONObject = rootJson.optJSONObject("dns");
        if (optJSONObject != null) {
            JSONObject optJSONObject2 = optJSONObject.optJSONObject("hosts");
            if (optJSONObject2 != null) {
                JSONObject rewrittenHosts = new JSONObject();
                Iterator<String> it = optJSONObject2.keys();
                while (it.hasNext()) {
                    String key = it.next();
                    // rewriteNode only rewrites values, so each hosts key is rewritten as if it
                    // sat under "domain", and its value is copied unchanged. If two keys rewrite
                    // to the same string, the later put wins.
                    String rewrittenKey = (String) rewriteNode(targetKeys, validateFilename, prefixTag, key, "domain");
                    rewrittenHosts.put(rewrittenKey, optJSONObject2.get(key));
                }
                optJSONObject.put("hosts", rewrittenHosts);
            }
        }
        return rootJson.toString();
    }

    /**
     * contextKey starts as "" at a section root, so strings that sit directly in a section are
     * never rewritten.
     */
    public static final Object rewriteNode(Set targetKeys, Function1 validateFilename, String prefixTag, Object value, String contextKey) throws JSONException {
        if (value instanceof JSONObject) {
            JSONObject result = new JSONObject();
            Iterator<String> it = ((JSONObject) value).keys();
            while (it.hasNext()) {
                String key = it.next();
                Object v = ((JSONObject) value).get(key);
                result.put(key, rewriteNode(targetKeys, validateFilename, prefixTag, v, key));
            }
            return result;
        } else if (value instanceof JSONArray) {
            JSONArray result = new JSONArray();
            JSONArray arr = (JSONArray) value;
            int len = arr.length();
            for (int i = 0; i < len; i++) {
                Object item = arr.get(i);
                result.put(rewriteNode(targetKeys, validateFilename, prefixTag, item, contextKey));
            }
            return result;
        } else if (!(value instanceof String)) {
            return value;
        } else {
            if (!targetKeys.contains(contextKey)) {
                return (String) value;
            }
            // After this loop raw holds only the leading '!' negation marks
            String raw = (String) value;
            int negationCount = 0;
            int length = raw.length();
            while (true) {
                if (negationCount >= length) {
                    break;
                } else if (raw.charAt(negationCount) == '!') {
                    negationCount++;
                } else {
                    raw = raw.substring(0, negationCount);
                    break;
                }
            }
            // negationCount2 is the number of leading '!' marks. For example, "!!geoip:cn" gives
            // raw "!!" and matchValue "geoip:cn", which becomes "ext:geoip.dat:cn". A string made
            // only of '!' leaves matchValue empty and is returned unchanged.
            int negationCount2 = raw.length();
            String matchValue = StringsKt.drop((String) value, negationCount2);

            // Convert bare geosite:/geoip: -> ext:
            if (StringsKt.startsWith(matchValue, "geosite:", false)) {
                matchValue = "ext:geosite.dat:" + StringsKt.removePrefix(matchValue, "geosite:");
            }
            if (StringsKt.startsWith(matchValue, "geoip:", false)) {
                matchValue = "ext:geoip.dat:" + StringsKt.removePrefix(matchValue, "geoip:");
            }

            // Detect match prefix
            String matchedPrefix = null;
            for (Object candidate : CollectionsKt.listOf(new String[]{"ext:", "ext-ip:", "ext-domain:"})) {
                if (StringsKt.startsWith(matchValue, (String) candidate, false)) {
                    matchedPrefix = (String) candidate;
                    break;
                }
            }

            if (matchedPrefix == null) {
                return value;
            }

            String remainder = StringsKt.removePrefix(matchValue, matchedPrefix);
            // The file name is the text before the first ':' of the remainder. For example,
            // "geoip.dat:cn" gives "geoip.dat".
            String filename = StringsKt.substringBefore(remainder, ":", remainder);

            // The value is returned unchanged if the file name is empty, starts with '/', contains
            // a backslash, or has a ".." path segment, or if no ':' follows the name. For example,
            // "ext:../x.dat:cn" stays as it is.
            if (filename.length() == 0 || StringsKt.startsWith(filename, "/", false) || StringsKt.contains(filename, '\\', false) || StringsKt.split(filename, new char[]{'/'}, false, 0).contains("..") || !StringsKt.contains(remainder, ':', false)) {
                return value;
            }

            // The callback runs before the string is built, so any exception it throws aborts the
            // whole rewrite.
            validateFilename.invoke(filename);
            // Keeps the negation marks and prefix and inserts the tag directory. For example,
            // "!ext:geoip.dat:cn" with tag "t" becomes "!ext:t/geoip.dat:cn".
            return new StringBuilder().append(raw).append(matchedPrefix).append(prefixTag).append("/").append(remainder).toString();
        }
    }
}
