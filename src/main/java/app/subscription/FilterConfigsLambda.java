/*
 * invoke makes a new lambda per call, stores the list, selection and query, and runs invokeSuspend
 * at once. invokeSuspend first drops configs whose getId was already seen, keeping the first of
 * each id in list order. Then, unless lf.r_2.r(query) holds, it keeps only configs passing
 * lf.r_2.e against the lowercased query on name, address or custom description. The selection
 * string goes unchanged into FilterResult.create with the surviving list.
 */
package app.subscription;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import app.keys.FilterResult;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;
import llc.itdev.incy.domain.model.VLESSConfig;

// Removes duplicate configs by id and, for a non-blank query, keeps only matching configs.
public final class FilterConfigsLambda extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public String query;
    public List configs;
    public String selection;

    @Override
    public final Object invoke(Object configsArg, Object selectionArg, Object queryArg, Object completion) {
        List list = (List) configsArg;
        String selectionText = (String) selectionArg;
        String queryText = (String) queryArg;
        Continuation continuation = (Continuation) completion;
        FilterConfigsLambda lambda = new FilterConfigsLambda(4, continuation);
        lambda.configs = list;
        lambda.selection = selectionText;
        lambda.query = queryText;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Iterable configs = this.configs;
        String selection = this.selection;
        String query = this.query;
        ResultKt.throwOnFailure(result);
        // HashSet.add returns false for an id already present, so ids [a, b, a] leave the first a
        // and b, in that order.
        HashSet seen = new HashSet<>();
        ArrayList unique = new ArrayList<>();
        for (Object item : configs) {
            if (seen.add(((VLESSConfig) item).getId())) {
                unique.add(item);
            }
        }
        // When this test is true the deduplicated list reaches FilterResult without any text
        // filtering.
        if (!lf.r_2.r(query)) {
            // Lowercased once, with Locale.ROOT, so case mapping does not depend on the device
            // locale, for example the Turkish dotted and dotless i.
            String lowerQuery = query.toLowerCase(Locale.ROOT);
            ArrayList filtered = new ArrayList<>();
            for (Object item : unique) {
                VLESSConfig config = (VLESSConfig) item;
                String name = config.getName();
                Locale locale = Locale.ROOT;
                String lowerName = name.toLowerCase(locale);
                // Name is tested first, then address, then description; the first test that passes
                // keeps the config and skips the rest.
                if (!lf.r_2.e(lowerName, lowerQuery, false)) {
                    String lowerAddress = config.getAddress().toLowerCase(locale);
                    if (!lf.r_2.e(lowerAddress, lowerQuery, false)) {
                        String description = config.getCustomDescription();
                        // A null description counts as no match, so a config failing on name and
                        // address with no description is dropped.
                        if (description == null || !lf.r_2.e(description.toLowerCase(locale), lowerQuery, false)) {
                            continue;
                        }
                    }
                }
                filtered.add(item);
            }
            unique = filtered;
        }
        return FilterResult.create(selection, unique);
    }

    public FilterConfigsLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
