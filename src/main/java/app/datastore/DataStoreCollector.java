/*
 * Coroutine body whose behaviour is chosen by kind. create builds a fresh instance with the same
 * action and kind and stores the incoming argument in value. invoke casts its first argument for
 * that kind, calls create, then runs invokeSuspend with c0_2.a. invokeSuspend hands the stored
 * value, or for kinds 1 and 2 its current() result, to action.
 */
package app.datastore;

import df.o_2;

import app.vpn.tasks.FlagLContinuation;
import app.vpn.tasks.FlagUContinuation;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import llc.itdev.incy.domain.model.Subscription;

import oe.c0_2;

import ue.l_2;

public final class DataStoreCollector extends l_2 implements o_2 {
    /**
     * Holds the argument given to create; invokeSuspend reads it back, so its runtime type must
     * match kind.
     */
    public Object value;
    /**
     * 0 expects an f6.a_2, 1 and 2 a FlagUContinuation, and any other value a Subscription.
     */
    public final int kind;
    public final Function1 action;

    @Override
    public final Continuation create(Object param, Continuation p2) {
        DataStoreCollector p0;
        switch (kind) {
            case 0:
                p0 = new DataStoreCollector(action, p2, 0);
                p0.value = param;
                return p0;
            case 1:
                p0 = new DataStoreCollector(p2, action, 1);
                p0.value = param;
                return p0;
            case 2:
                p0 = new DataStoreCollector(p2, action, 2);
                p0.value = param;
                return p0;
            default:
                p0 = new DataStoreCollector(action, p2, 3);
                p0.value = param;
                return p0;
        }
    }

    public DataStoreCollector(Continuation continuation, Function1 action, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.action = action;
    }

    public DataStoreCollector(Function1 action, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        DataStoreCollector fu;

        switch (this.kind) {
            // Kind 0 ignores what invokeSuspend returns and always gives back c0_2.a.
            case 0: fu = (DataStoreCollector) this.create((f6.a_2) p1, (Continuation)p2);
                c0_2 b0 = c0_2.a;
                fu.invokeSuspend(b0);
                return b0;
            case 1:
            case 2: return ((DataStoreCollector)this.create((FlagUContinuation)p1, (Continuation)p2)).invokeSuspend(c0_2.a);
            default: return ((DataStoreCollector)this.create((Subscription)p1, (Continuation)p2)).invokeSuspend(c0_2.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        switch (kind) {
            case 0:
                oe.a_2.e($result);
                this.action.invoke((f6.a_2) this.value);
                return c0_2.a;
            case 1:
            case 2:
                oe.a_2.e($result);
                // value is cast to both FlagUContinuation and FlagLContinuation, so a value
                // lacking either type throws ClassCastException here.
                return (this.action.invoke(((FlagLContinuation) (FlagUContinuation) this.value).current()));
            default:
                Subscription p0 = (Subscription) this.value;
                oe.a_2.e($result);
                return this.action.invoke(p0);
        }
    }
}
