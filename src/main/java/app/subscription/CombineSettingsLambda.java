/*
 * invoke makes a fresh lambda for every call, copies the three values into its fields and runs
 * invokeSuspend straight away, so no instance state carries over between calls. invokeSuspend
 * returns the Triple with the boolean boxed, in argument order: items, query, active.
 */
package app.subscription;

import java.util.Set;

import kotlin.ResultKt;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

// Combines a set, a string and a flag into a single triple.
public final class CombineSettingsLambda extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public boolean active;
    public Set items;
    public String query;

    @Override
    public final Object invoke(Object itemsArg, Object queryArg, Object activeArg, Object completion) {
        Set set = (Set) itemsArg;
        String text = (String) queryArg;
        // activeArg must be a non-null Boolean, because unboxing null throws NullPointerException.
        boolean booleanValue = (Boolean) activeArg;
        Continuation continuation = (Continuation) completion;
        // Arity 4 matches Function4: three values plus the completion.
        CombineSettingsLambda lambda = new CombineSettingsLambda(4, continuation);
        lambda.items = set;
        lambda.query = text;
        lambda.active = booleanValue;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Set items = this.items;
        String query = this.query;
        boolean active = this.active;
        // throwOnFailure rethrows only when result holds a failure; invoke passes Unit, so this
        // returns normally.
        ResultKt.throwOnFailure(result);
        return new Triple(items, query, Boxing.boxBoolean(active));
    }

    public CombineSettingsLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
