package namemap;

/** app-1 part: adapters for made-up library members whose shape differs from the real one. */
public final class App1Adapters {
    private App1Adapters() {}

    /** PagerState.animateScrollToPage(page) with offset fraction and animation spec at their defaults. */
    public static Object animateScrollToPage(androidx.compose.foundation.pager.PagerState state, int page,
            kotlin.coroutines.Continuation continuation) {
        return androidx.compose.foundation.pager.PagerState.animateScrollToPage$default(state, page, 0f, null, continuation, 6, null);
    }
}
