package app.misc;

public abstract class ListNavigator {
    // Steps out until i lies strictly between v_3 and u, or both v_3 and i are 0.
    public static final void navigate(o2.l2_2 listCursor, o2.d_2 scrollListener, int i) {
        while (true) {
            // Both bounds are exclusive: i equal to v_3 or to u counts as outside and causes
            // another step.
            if (i <= listCursor.v_3 || i >= listCursor.u) {
                int parent = listCursor.v_3;
                if (parent != 0 || i != 0) {
                    listCursor.M();
                    // The up callback fires only when y accepts v_3 as it stands after M.
                    if (listCursor.y(listCursor.v_3)) {
                        scrollListener.up();
                    }
                    listCursor.j();
                } else {
                    return;
                }
            } else {
                return;
            }
        }
    }
}
