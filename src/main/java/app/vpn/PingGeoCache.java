/*
 * Prepares configs for ping runs. buildPingConfig checks that geoip.dat and geosite.dat are
 * readable, hashes their directory, names, sizes and modification times into a tag, and rewrites
 * the config through GeoRouteRewriter with that tag. It then links each referenced geo file under
 * the asset root as "tag/name" and records the link in aliases. setAssetRoot relinks every
 * recorded alias under a new root. It must be called before buildPingConfig, which otherwise
 * throws IllegalStateException. Both methods are synchronized on the instance, so they share
 * aliases and assetRoot.
 */
package app.vpn;

import android.system.ErrnoException;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlin.text.Charsets;

import llc.itdev.incy.core.CalreNex;

import org.json.JSONException;

/**
 * Rewrites configs so that their geo file references point at aliases below a per-ping
 * asset directory, and links those aliases to the real geo files.
 */
public final class PingGeoCache {

    public static final GeoRouteRewriter Companion = new GeoRouteRewriter();

    /**
     * Null until setAssetRoot has run.
     */
    public File assetRoot;
    /**
     * Maps an alias path such as "tag/geoip.dat" to the real file it links to, in insertion order.
     */
    public final LinkedHashMap aliases = new LinkedHashMap<String, File>();

    public PingGeoCache(Function2<File, File, Unit> pingAssetRoot) {
    }

    public final synchronized String buildPingConfig(File geoDir, String configJson) throws ErrnoException, IOException, NoSuchAlgorithmException, JSONException {
        configJson.getClass();
        File canonicalGeo = geoDir.getCanonicalFile();
        Iterable iterable = CollectionsKt.listOf(new String[]{"geoip.dat", "geosite.dat"});
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(new File(canonicalGeo, (String) it.next()));
        }
        if (!arrayList.isEmpty()) {
            Iterator it2 = arrayList.iterator();
            while (it2.hasNext()) {
                File file = (File) it2.next();
                // Both base files must be present and readable, or IllegalArgumentException is
                // thrown before any rewrite.
                if (!file.isFile() || !file.canRead()) {
                    throw new IllegalArgumentException("Ping geo files are missing or unreadable");
                }
            }
        }
        StringBuilder sb = new StringBuilder();
        sb.append(canonicalGeo.getPath());
        // The fingerprint is the directory path followed by entries like "geoip.dat:size:mtime". A
        // change in either file's size or modification time yields a different tag, so the links
        // go into a fresh alias directory.
        sb.append(CollectionsKt.joinToString(arrayList, ", ", "", "", -1, "...", (Function1<File, CharSequence>) f -> f.getName() + ":" + f.length() + ":" + f.lastModified()));
        byte[] bytes = sb.toString().getBytes(Charsets.UTF_8);
        bytes.getClass();
        byte[] bArrDigest = MessageDigest.getInstance("SHA-256").digest(bytes);
        bArrDigest.getClass();
        // Keeps 12 of the 32 SHA-256 bytes, which gives 24 lowercase hex characters after the
        // fixed prefix.
        String str = "__incy_ping_" + CollectionsKt.joinToString(ArraysKt.take(bArrDigest, 12), "", "", "", -1, "...", (Function1<Byte, CharSequence>) b -> String.format("%02x", b));
        String[] strArr = {"geoip.dat", "geosite.dat"};
        LinkedHashSet linkedHashSet = new LinkedHashSet(MapsKt.mapCapacity(2));
        // The set is seeded with both base files, so they are linked even when the config does not
        // reference them.
        CollectionsKt.addAll(linkedHashSet, strArr);
        GeoRouteRewriter geoRouteRewriter = Companion;
        // Each accepted file name is added to the set. The set removes duplicates, so each file is
        // linked once.
        Function1 dispatchLambdaCreateWithQuirks = name -> { linkedHashSet.add(name); return Unit.INSTANCE; };
        geoRouteRewriter.getClass();
        String strRewriteGeoRouting = GeoRouteRewriter.rewriteGeoRouting(configJson, str, dispatchLambdaCreateWithQuirks);
        Iterator it3 = linkedHashSet.iterator();
        it3.getClass();
        while (it3.hasNext()) {
            Object next = it3.next();
            next.getClass();
            String str2 = (String) next;
            File file2 = new File(canonicalGeo, str2);
            // Extra referenced names must also exist under the geo directory. The rewritten config
            // is not returned if any is missing.
            if (!file2.isFile() || !file2.canRead()) {
                throw new IllegalArgumentException("Referenced ping geo file is missing");
            }
            String str3 = str + "/" + str2;
            File file3 = this.assetRoot;
            if (file3 == null) {
                throw new IllegalStateException("Ping asset root is not initialized");
            }
            linkGeoAlias(file3, file2, str3);
            // Recorded so that setAssetRoot can recreate the link under a later root.
            aliases.put(str3, file2);
        }
        return strRewriteGeoRouting;
    }

    public final void linkGeoAlias(File assetRoot, File source, String alias) throws ErrnoException {
        File link = new File(assetRoot, alias);
        File parent = link.getParentFile();
        if (parent == null) {
            throw new IllegalStateException("Required value was null.");
        } else if (parent.isDirectory() || parent.mkdirs() || parent.isDirectory()) {
            CalreNex.INSTANCE.ensurePingGeoLink(link, source);
        } else {
            throw new IllegalStateException("Cannot create ping geo alias directory");
        }
    }

    public final synchronized void setAssetRoot(File assetRoot) throws ErrnoException {
        for (Map.Entry entry : (Set<Map.Entry>) aliases.entrySet()) {
            String alias = (String) entry.getKey();
            File target = (File) entry.getValue();
            // Aliases whose targets are no longer regular files are skipped but kept in the map.
            if (target.isFile()) {
                linkGeoAlias(assetRoot, target, alias);
            }
        }
        // The root is assigned only after every relink, so an ErrnoException leaves the previous
        // root in place.
        this.assetRoot = assetRoot;
    }
}
