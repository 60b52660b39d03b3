/*
 * A one-argument callback that writes its argument, or a value derived from it, into the single
 * held state; classId chooses the cast and the derivation. Most cases cast to String, Boolean,
 * DnsProtocol or ListItem and store the value as it is. Others store the result of b on an h3.y_2,
 * one text of a d2.p_2, or a new SubscriptionServers or SendToTvServer wrapper. Cases 16 and 20
 * instead read the state as a Function1 and call it, and case 16 returns a float rather than
 * oe.c0_2.a.
 */
package app.ui.settings;

import java.util.List;

import app.config.ui.SendToTvServer;
import app.config.ui.SubscriptionServers;
import app.keys.ListItem;
import app.vpn2.DnsProtocol;
import kotlin.jvm.functions.Function1;
import llc.itdev.incy.domain.model.Subscription;
import llc.itdev.incy.domain.model.VLESSConfig;

public final class SettingsStateSetter implements Function1 {
    public final int classId;
    public final o2.z0_2 state;

    /**
     * Every case uses this one state object, so the classId given must match the type the state is
     * meant to hold.
     */
    public SettingsStateSetter(o2.z0_2 mutableState2, int n) {
        this.classId = n;
        this.state = mutableState2;
    }

    @Override
    public final Object invoke(Object object) {
        // The cast in each case is the only type check. Passing an Integer to a String case, for
        // example, throws ClassCastException before the state changes.
        switch (this.classId) {
            case 0: {
                String string = (String)object;
                this.state.setValue((Object)string);
                return oe.c0_2.a;
            }
            case 1: {
                DnsProtocol dnsProtocol = (DnsProtocol)object;
                this.state.setValue((Object)dnsProtocol);
                return oe.c0_2.a;
            }
            case 2: {
                String string = (String)object;
                this.state.setValue((Object)string);
                return oe.c0_2.a;
            }
            case 3: {
                Boolean value = (Boolean)object;
                this.state.setValue(value);
                return oe.c0_2.a;
            }
            case 4: {
                String string = (String)object;
                this.state.setValue((Object)string);
                return oe.c0_2.a;
            }
            case 5: {
                Boolean value = (Boolean)object;
                this.state.setValue(value);
                return oe.c0_2.a;
            }
            case 6: {
                DnsProtocol dnsProtocol = (DnsProtocol)object;
                this.state.setValue((Object)dnsProtocol);
                return oe.c0_2.a;
            }
            case 7: {
                String string = (String)object;
                this.state.setValue((Object)string);
                return oe.c0_2.a;
            }
            case 8: {
                String string = (String)object;
                this.state.setValue((Object)string);
                return oe.c0_2.a;
            }
            case 9: {
                // Cases 9, 10, 11, 14, 23, 24 and 25 all store the Boolean returned by b on the
                // h3.y_2 argument, not the argument itself.
                h3.y_2 state = (h3.y_2)object;
                Boolean value = state.b();
                this.state.setValue(value);
                return oe.c0_2.a;
            }
            case 10: {
                h3.y_2 state = (h3.y_2)object;
                Boolean value = state.b();
                this.state.setValue(value);
                return oe.c0_2.a;
            }
            case 11: {
                h3.y_2 state = (h3.y_2)object;
                Boolean value = state.b();
                this.state.setValue(value);
                return oe.c0_2.a;
            }
            case 12: {
                String string = (String)object;
                this.state.setValue((Object)string);
                return oe.c0_2.a;
            }
            case 13: {
                ListItem item = (ListItem)object;
                this.state.setValue((Object)item);
                return oe.c0_2.a;
            }
            case 14: {
                h3.y_2 state = (h3.y_2)object;
                Boolean value = state.b();
                this.state.setValue(value);
                return oe.c0_2.a;
            }
            case 15: {
                // Cases 15 and 17 store the argument without a cast, so any type is accepted,
                // including null.
                this.state.setValue(object);
                return oe.c0_2.a;
            }
            case 16: {
                // Here the state holds a function, not a value. It is read and invoked with the
                // Float, and its result is unboxed and returned as a Float; a halving function,
                // for example, turns 3.0f into 1.5f. The state itself is not changed.
                Float f = (Float)object;
                return ((Number)((Function1)this.state.getValue()).invoke(f)).floatValue();
            }
            case 17: {
                this.state.setValue(object);
                return oe.c0_2.a;
            }
            case 18: {
                d2.p_2 selectionPair = (d2.p_2)object;
                // Shows the substituted text while the substitution is active
                m4.g_2 text = selectionPair.c ? selectionPair.b : selectionPair.a;
                // When c is false, the a field is stored instead; either way, one m4.g_2 is
                // written.
                this.state.setValue(text);
                return oe.c0_2.a;
            }
            case 19: {
                List list = (List)object;
                o2.z0_2 mutableState2 = this.state;
                // Only case 19 checks the state for null. When no state was given, the list is
                // dropped and the call still returns oe.c0_2.a; every other case would throw
                // NullPointerException on a null state.
                if (mutableState2 != null) {
                    mutableState2.setValue(list);
                }
                return oe.c0_2.a;
            }
            case 20: {
                // As in case 16, the state holds a Function1. It is called with the i3.b_2 event,
                // its result is discarded, and the state is left unchanged.
                i3.b_2 changeEvent = (i3.b_2)object;
                ((Function1)this.state.getValue()).invoke(changeEvent);
                return oe.c0_2.a;
            }
            case 21: {
                Subscription subscription = (Subscription)object;
                // Wraps the Subscription in a new SubscriptionServers screen on every call, so each call
                // stores a different object. Case 22 does the same with SendToTvServer.
                SubscriptionServers item = new SubscriptionServers(subscription);
                this.state.setValue((Object)item);
                return oe.c0_2.a;
            }
            case 22: {
                VLESSConfig vLESSConfig = (VLESSConfig)object;
                SendToTvServer sendToTvServer = new SendToTvServer(vLESSConfig);
                this.state.setValue((Object)sendToTvServer);
                return oe.c0_2.a;
            }
            case 23: {
                h3.y_2 state = (h3.y_2)object;
                Boolean value = state.b();
                this.state.setValue(value);
                return oe.c0_2.a;
            }
            case 24: {
                h3.y_2 state = (h3.y_2)object;
                Boolean value = state.b();
                this.state.setValue(value);
                return oe.c0_2.a;
            }
            case 25: {
                h3.y_2 state = (h3.y_2)object;
                Boolean value = state.b();
                this.state.setValue(value);
                return oe.c0_2.a;
            }
            case 26: {
                String string = (String)object;
                this.state.setValue((Object)string);
                return oe.c0_2.a;
            }
            case 27: {
                String string = (String)object;
                this.state.setValue((Object)string);
                return oe.c0_2.a;
            }
            case 28: {
                String string = (String)object;
                this.state.setValue((Object)string);
                return oe.c0_2.a;
            }
        }
        // Any classId outside 0 to 28 reaches this point and treats the argument as a Boolean, the
        // same as cases 3 and 5.
        Boolean value = (Boolean)object;
        this.state.setValue(value);
        return oe.c0_2.a;
    }
}
