package app.ui;

import app.profiles.ProfileOption;
import app.selection.SelectAction;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Composable content lambdas of the servers screen; {@code branch} selects which content is drawn.
 */
public final class ServersScreenLambda implements df.p_2 {
    /**
     * The eight slots are shared by five layouts. Each constructor sets branch and fills every
     * slot, but a slot's name does not always match what it holds: in branch 3, state holds the
     * server list and onRefresh holds the tab state. Read the constructor for the branch before
     * changing a cast in invoke, because a mismatched cast only fails at run time with a
     * ClassCastException.
     */
    public final int branch;
    public final Object callback;
    public final Object data;
    public final Object scope;
    public final Object onEdit;
    public final Object extra;
    public final Object onRefresh;
    public final Object state;
    public final Object config;

    @Override
    public final Object invoke(Object arg, Object composer, Object changed) {
        int which = branch;
        oe.c0_2 unit = oe.c0_2.a;
        o2.g_2 emptyMarker = o2.o_2.a;
        Object stateRef = state;
        Object onRefreshRef = onRefresh;
        Object extraRef = extra;
        Object callbackRef = callback;
        Object onEditRef = onEdit;
        Object scopeRef = scope;
        Object configRef = config;
        Object dataRef = data;
        // Branch 2 (the routing geo interval menu's items) is the one left; any other value throws.
        switch (which) {
            case 2:
                {
                    oe.c0_2 result = unit;
                    o2.g_2 empty = emptyMarker;
                    Iterable items = (List) configRef;
                    Function1 onSelect = (Function1) dataRef;
                    String firstText = (String) callbackRef;
                    Long selectedId = (Long) scopeRef;
                    String secondText = (String) onEditRef;
                    String thirdText = (String) extraRef;
                    String fourthText = (String) onRefreshRef;
                    o2.z0_2 state = (o2.z0_2) stateRef;
                    l1.w_2 column = (l1.w_2) arg;
                    o2.p_2 p = (o2.p_2) composer;
                    int intValue = ((Integer) changed).intValue();
                    column.getClass();
                    boolean shouldCompose = (intValue & 0x11) != 16;
                    o2.t_2 t = (o2.t_2) p;
                    if (t.S(intValue & 1, shouldCompose)) {
                        // Adds one menu item per id, and an empty list adds none. Each row's
                        // content is built on every pass, but its click action is rebuilt only
                        // when onSelect or that row's id changes. Because the id is checked,
                        // reordering the list rebuilds actions whose position now holds a
                        // different id.
                        for (Long id : (Iterable<Long>) items) {
                            ProfileOption row = new ProfileOption(id, selectedId, firstText, secondText, thirdText, fourthText);
                            Long optionId = id;
                            w2.d_2 content = w2.e_2.d(156903432, row, t);
                            boolean inputsChanged = t.f(onSelect) | t.f(optionId);
                            Object remembered = t.P();
                            if (inputsChanged || remembered == empty) {
                                remembered = new SelectAction(onSelect, optionId, state, 6);
                                t.m0(remembered);
                            }
                            j2.o_2.b(content, (df.a_2) remembered, null, null, null, false, null, null, t, 6, 508);
                        }
                    } else {
                        t.V();
                    }
                    return result;
                }
            default:
                throw new IllegalStateException("ServersScreenLambda branch " + which);
        }
    }

    /**
     * Branch 2 layout: ids go to config, onSelect to data, and selectedId to scope. The four texts
     * go to callback, onEdit, extra and onRefresh in that order, and menuState goes to state.
     */
    public ServersScreenLambda(List ids, Function1 onSelect, String firstText, Long selectedId, String secondText, String thirdText, String fourthText, o2.z0_2 menuState) {
        branch = 2;
        config = ids;
        data = onSelect;
        callback = firstText;
        scope = selectedId;
        onEdit = secondText;
        extra = thirdText;
        onRefresh = fourthText;
        state = menuState;
    }
}
