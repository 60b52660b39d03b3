package namemap;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.DragHandleKt;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ZIndexElement;
import androidx.compose.ui.draw.ShadowKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.input.pointer.PointerInputScope;

import androidx.compose.ui.graphics.Shadow;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontSynthesis;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.intl.LocaleList;
import androidx.compose.ui.text.style.BaselineShift;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.ui.text.style.TextGeometricTransform;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

/** Adapters of the servers part's issue-28 pieces (the servers tab's reorder sheet, search box and server delete). */
public final class ServersAdapters2 {
    private ServersAdapters2() {}

    /** {@code LazyListScope.items(count, key, contentType, itemContent)} of LazyItemsBuilder, raw (its content is a ComposableLambda). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void lazyItems(LazyListScope scope, int count, Function1 key, Function1 contentType, Function4 itemContent) {
        scope.items(count, key, contentType, itemContent);
    }

    /** {@code l3_2.f(6, 2, composer)}: rememberModalBottomSheetState with skipPartiallyExpanded, R8's constant. */
    public static SheetState rememberSheetState(int changed, int defaults, Composer composer) {
        return ModalBottomSheetKt.rememberModalBottomSheetState(true, null, composer, changed, defaults);
    }

    /**
     * {@code g3.g_2.j(modifier, elevation, shape, 0L, 28)}: R8's outline of shadow(elevation, shape) whose
     * mask (28) defaults clip and both colours; the long it passes is not read.
     */
    public static Modifier shadow(Modifier modifier, float elevation, Shape shape, long unused, int mask) {
        return ShadowKt.shadow_s4CzXII$default(modifier, elevation, shape, false, 0L, 0L, mask, null);
    }

    /** {@code new c3.v_2()}: zIndex(1f) (the dragged row above the others), its constant folded by R8. */
    public static ZIndexElement zIndexAbove() {
        return new ZIndexElement(1f);
    }

    /** {@code na.jc_2.a()}: Icons.Filled.DragHandle. */
    public static ImageVector dragHandleIcon() {
        return DragHandleKt.getDragHandle(Icons.Filled.INSTANCE);
    }

    /** {@code h1.h0_2.a}: DragGestureDetectorKt's mouseSlop (0.125 dp), private there. */
    public static final float MOUSE_SLOP = 0.125f;

    /**
     * {@code new h1.d0_2(onDragStart, onDragEnd, onDragCancel, onDrag, null)}: the four handlers of
     * detectDragGestures, which the build held in the gesture's suspend lambda.
     */
    public static final class DragHandlers {
        final Function1 onDragStart;
        final Function0 onDragEnd;
        final Function0 onDragCancel;
        final Function2 onDrag;

        public DragHandlers(Function1 onDragStart, Function0 onDragEnd, Function0 onDragCancel, Function2 onDrag,
                Continuation unused) {
            this.onDragStart = onDragStart;
            this.onDragEnd = onDragEnd;
            this.onDragCancel = onDragCancel;
            this.onDrag = onDrag;
        }
    }

    /** {@code app.tasks.l3_2.e(scope, handlers, completion)}: detectDragGestures with those handlers. */
    @SuppressWarnings("unchecked")
    public static Object detectDragGestures(PointerInputScope scope, DragHandlers handlers, Continuation completion) {
        return DragGestureDetectorKt.detectDragGestures(scope, handlers.onDragStart, handlers.onDragEnd,
                handlers.onDragCancel, handlers.onDrag, completion);
    }

    /** {@code new i8.k(6, regex, text)}: R8's lambda-group kind 6, the first match of generateSequence in Regex.findAll. */
    public static final class FirstMatch implements Function0<MatchResult> {
        private final Regex regex;
        private final CharSequence input;

        public FirstMatch(int kind, Regex regex, CharSequence input) {
            this.regex = regex;
            this.input = input;
        }

        @Override
        public MatchResult invoke() {
            return regex.find(input, 0);
        }
    }

    /** {@code lf.j_2.c}: MatchResult::next, the next match of generateSequence in Regex.findAll. */
    public static final class NextMatch implements Function1<MatchResult, MatchResult> {
        public static final NextMatch c = new NextMatch();

        @Override
        public MatchResult invoke(MatchResult match) {
            return match.next();
        }
    }

    /** {@code new kf.j_2(first, next)}: generateSequence(first, next). */
    public static final class GeneratedSequence<T> implements Sequence<T> {
        private final Sequence<T> sequence;

        public GeneratedSequence(Function0<? extends T> first, Function1<? super T, ? extends T> next) {
            this.sequence = SequencesKt.generateSequence(first, next);
        }

        @Override
        public Iterator<T> iterator() {
            return sequence.iterator();
        }
    }

    /** {@code new m4.f0_2(color, ..., mask)}: SpanStyle's defaults constructor; the arguments the mask marks as defaulted are not read. */
    public static SpanStyle spanStyle(long color, long fontSize, FontWeight fontWeight, FontStyle fontStyle,
            FontSynthesis fontSynthesis, FontFamily fontFamily, String fontFeatureSettings, long letterSpacing,
            BaselineShift baselineShift, TextGeometricTransform textGeometricTransform, LocaleList localeList,
            long background, TextDecoration textDecoration, Shadow shadow, int mask) {
        return new SpanStyle(color, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings,
                letterSpacing, baselineShift, textGeometricTransform, localeList, background, textDecoration, shadow, mask, null);
    }
}
