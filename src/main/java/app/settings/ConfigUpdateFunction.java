/*
 * Applies one of three updates picked by kind. Kinds 0 to 7 take a String, read the map in
 * mapState and the DnsProtocol in keyState, and store a new map with that protocol mapped to the
 * string. Kind 8 adds one item per DispatchMode entry to the scope it receives, each built from
 * ScreenContentLambda with both holders. Any other kind runs the given function on the VLESSConfig
 * in mapState, stores the result and sets keyState to false. Every path returns oe.c0_2.a.
 */
package app.settings;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import app.ui.ScreenContentLambda;
import app.ui.settings.DispatchMode;
import app.vpn2.DnsProtocol;
import kotlin.jvm.functions.Function1;

import llc.itdev.incy.domain.model.VLESSConfig;

public final class ConfigUpdateFunction implements Function1 {
    /**
     * Chosen at construction and never changed; 0 through 7 behave identically, 8 builds list
     * items, and anything else updates the config.
     */
    public final int kind;

    /**
     * Must hold a Map keyed by DnsProtocol for kinds 0 to 7 and a VLESSConfig for kinds other than
     * 0 to 8; a different stored type makes the cast in invoke throw ClassCastException.
     */
    public final o2.z0_2 mapState;

    /**
     * Read as the DnsProtocol key for kinds 0 to 7; the default branch only writes Boolean.FALSE
     * to it.
     */
    public final o2.z0_2 keyState;

    public ConfigUpdateFunction(o2.z0_2 mapState, o2.z0_2 keyState, int kind) {
        this.kind=kind;

        this.mapState = mapState;

        this.keyState = keyState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind){
            case 0:{
                String address = (String) obj;
                // getClass throws NullPointerException for a null address, so in that case nothing
                // is read or written.
                address.getClass();

                o2.z0_2 mapHolder = mapState;
                Map current = (Map) mapHolder.getValue();
                DnsProtocol protocol = (DnsProtocol) keyState.getValue();

                Map updated;
                // An empty map becomes an immutable singleton map; once the holder contains it,
                // the next update takes the copying branch, so that singleton is never written to.
                if (current.isEmpty()) {
                    updated = Collections.singletonMap(protocol, address);
                    updated.getClass();
                } else {
                    // Copying into a LinkedHashMap keeps insertion order and leaves the previous
                    // map untouched; an existing key keeps its place and gets the new address,
                    // e.g. {P1=a, P2=b} with key P1 and address c gives {P1=c, P2=b}, while a new
                    // key P3 is appended last.
                    AbstractMap tempMap = new LinkedHashMap(current);
                    tempMap.put(protocol, address);
                    updated = tempMap;
                }

                mapHolder.setValue(updated);
                break;
            }
            case 1:{
                String address = (String) obj;
                // Kinds 1 to 7 repeat kind 0 step for step; no case reads kind itself, so an edit
                // to one copy changes only that kind.
                address.getClass();

                o2.z0_2 mapHolder = mapState;
                Map current = (Map) mapHolder.getValue();
                DnsProtocol protocol = (DnsProtocol) keyState.getValue();

                Map updated;
                if (current.isEmpty()) {
                    updated = Collections.singletonMap(protocol, address);
                    updated.getClass();
                } else {
                    AbstractMap tempMap = new LinkedHashMap(current);
                    tempMap.put(protocol, address);
                    updated = tempMap;
                }

                mapHolder.setValue(updated);
                break;
            }
            case 2:{
                String address = (String) obj;
                address.getClass();

                o2.z0_2 mapHolder = mapState;
                Map current = (Map) mapHolder.getValue();
                DnsProtocol protocol = (DnsProtocol) keyState.getValue();

                Map updated;
                if (current.isEmpty()) {
                    updated = Collections.singletonMap(protocol, address);
                    updated.getClass();
                } else {
                    AbstractMap tempMap = new LinkedHashMap(current);
                    tempMap.put(protocol, address);
                    updated = tempMap;
                }

                mapHolder.setValue(updated);
                break;
            }
            case 3:{
                String address = (String) obj;
                address.getClass();

                o2.z0_2 mapHolder = mapState;
                Map current = (Map) mapHolder.getValue();
                DnsProtocol protocol = (DnsProtocol) keyState.getValue();

                Map updated;
                if (current.isEmpty()) {
                    updated = Collections.singletonMap(protocol, address);
                    updated.getClass();
                } else {
                    AbstractMap tempMap = new LinkedHashMap(current);
                    tempMap.put(protocol, address);
                    updated = tempMap;
                }

                mapHolder.setValue(updated);
                break;
            }
            case 4:{
                String address = (String) obj;
                address.getClass();

                o2.z0_2 mapHolder = mapState;
                Map current = (Map) mapHolder.getValue();
                DnsProtocol protocol = (DnsProtocol) keyState.getValue();

                Map updated;
                if (current.isEmpty()) {
                    updated = Collections.singletonMap(protocol, address);
                    updated.getClass();
                } else {
                    AbstractMap tempMap = new LinkedHashMap(current);
                    tempMap.put(protocol, address);
                    updated = tempMap;
                }

                mapHolder.setValue(updated);
                break;
            }
            case 5:{
                String address = (String) obj;
                address.getClass();

                o2.z0_2 mapHolder = mapState;
                Map current = (Map) mapHolder.getValue();
                DnsProtocol protocol = (DnsProtocol) keyState.getValue();

                Map updated;
                if (current.isEmpty()) {
                    updated = Collections.singletonMap(protocol, address);
                    updated.getClass();
                } else {
                    AbstractMap tempMap = new LinkedHashMap(current);
                    tempMap.put(protocol, address);
                    updated = tempMap;
                }

                mapHolder.setValue(updated);
                break;
            }
            case 6:{
                String address = (String) obj;
                address.getClass();

                o2.z0_2 mapHolder = mapState;
                Map current = (Map) mapHolder.getValue();
                DnsProtocol protocol = (DnsProtocol) keyState.getValue();

                Map updated;
                if (current.isEmpty()) {
                    updated = Collections.singletonMap(protocol, address);
                    updated.getClass();
                } else {
                    AbstractMap tempMap = new LinkedHashMap(current);
                    tempMap.put(protocol, address);
                    updated = tempMap;
                }

                mapHolder.setValue(updated);
                break;
            }
            case 7:{
                String address = (String) obj;
                address.getClass();

                o2.z0_2 mapHolder = mapState;
                Map current = (Map) mapHolder.getValue();
                DnsProtocol protocol = (DnsProtocol) keyState.getValue();

                Map updated;
                if (current.isEmpty()) {
                    updated = Collections.singletonMap(protocol, address);
                    updated.getClass();
                } else {
                    AbstractMap tempMap = new LinkedHashMap(current);
                    tempMap.put(protocol, address);
                    updated = tempMap;
                }

                mapHolder.setValue(updated);
                break;
            }
            case 8:{
                n1.g_2 lazyScope = (n1.g_2) obj;
                // A null scope fails here with NullPointerException before any item is added.
                lazyScope.getClass();

                // Items follow the declaration order of DispatchMode.entries; each passes the
                // constant's name() string to n1.g_2.m alongside its content.
                for (DispatchMode mode : (Iterable<DispatchMode>) DispatchMode.entries) {
                    String label = mode.name();

                    // Each entry gets its own ScreenContentLambda sharing the same two holders,
                    // with 7 and false passed unchanged for every entry.
                    ScreenContentLambda screenContent = new ScreenContentLambda(7, mode, mapState, keyState, false);

                    w2.d_2 content = new w2.d_2(screenContent, true, -1193617433);

                    n1.g_2.m(lazyScope, label, content, 2);
                }

                // Returns from inside the case, giving the same constant as the end of invoke.
                return oe.c0_2.a;
            }
            default:{
                Function1 updateBlock = (Function1) obj;
                // A null update function throws NullPointerException here, leaving both holders as
                // they were.
                updateBlock.getClass();

                // The function receives the current config and its result replaces it; keyState is
                // reset only after that store, so if the function throws, neither holder changes.
                mapState.setValue((VLESSConfig) updateBlock.invoke((VLESSConfig) mapState.getValue()));
                keyState.setValue(Boolean.FALSE);
            }
        }
        return oe.c0_2.a;
    }
}
