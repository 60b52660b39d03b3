package app.settings;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.coroutines.DimensionsKt;
import app.di.DependencyScope;
import app.di.koin.KoinScopes;
import app.draw.ClipKt;
import app.drag.LocalProvidersKt;
import app.drag.Navigator;
import app.functions.Function0;
import app.functions.Function2;
import app.graphics.BitmapHolder;
import app.graphics.ColorFactory;
import app.graphics.ColorUtils;
import app.keys.DispatcherProvider;
import app.layout.Arrangement;
import app.layout.Box;
import app.layout.ColumnKt2;
import app.layout.ColumnMeasurePolicy;
import app.layout.ComposePaddingValues;
import app.layout.FillModifier;
import app.layout.LayoutPlacer;
import app.layout.PaddingKt;
import app.layout.PaddingKt2;
import app.layout.RowMeasurePolicy;
import app.layout.RowScopeKt;
import app.layout.SpacedArrangement;
import app.layout.SpacingLocals;
import app.layout.VerticalArrangement;
import app.layout.WindowInsetsHolder;
import app.layout2.IconKt;
import app.layout2.SwitchDefaults;
import app.layout2.SwitchKt;
import app.layout2.TextKt2;
import app.material.LockIconKt;
import app.material.SurfaceKt;
import app.measure.MeasurePolicy;
import app.misc.LazyListKt;
import app.misc.MathUtils;
import app.motion2.ClickableKt;
import app.motion2.MotionModifiers;
import app.nodes.NodeUpdates;
import app.shape.Shapes;
import app.text.FontWeight2;
import app.ui.DelegatingAction;
import app.ui.ImageContentLambda;
import app.ui.ScreenContentLambda2;
import app.ui.ServerItemContent;
import app.ui.modifier.AlignmentCompanion;
import app.ui.modifier.AlignmentLine;
import app.ui.modifier.Color2;
import app.ui.modifier.ComposeModifierKt;
import app.ui.modifier.Modifier2;
import app.ui.text.NodeFactory;
import app.ui.text.TypographyTokens;
import app.ui.text.UiNodeSetter;
import app.ui.text.UiNodeUpdater;
import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeKt;
import app.vector.VectorImage;
import compose.effects.ComposableLambda;
import compose.effects.ComposableLambdas;
import compose.effects.CompositionContext;
import compose.runtime.ChangedBits;
import compose.runtime.Composer;
import compose.runtime.ComposerEmpty;
import compose.runtime.ComposerImpl;
import compose.runtime.ComposerUpdater;
import compose.runtime.EmptyMarker;
import compose.runtime.MutableState2;
import compose.runtime.ScopeUpdate;
import java.util.WeakHashMap;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

/**
 * Settings-screen composables. Each opens a restart group with a fixed key, and changing a key
 * discards the state remembered under it.
 */
public abstract class AppScreensKt {
   public static final ComposableLambda slotB;
   public static final ComposableLambda slotC;
   public static final ComposableLambda slotD;
   public static final ComposableLambda slotE;
   public static final ComposableLambda slotF;
   public static final ComposableLambda slotG;
   public static final ComposableLambda slotH;
   public static final ComposableLambda slotS;

   public static final void InfoRow(String title, String value, Composer composer, int changed) {
      ComposerImpl impl = (ComposerImpl)composer;
      impl.startRestartGroup(259070342);
      int dirty = changed | (impl.changed(title) ? 4 : 2);
      // value is compared only when the caller has not already set its bits (0x30). title is
      // always compared, and the result is OR-ed into the caller's bits.
      if ((changed & 0x30) == 0) {
         dirty |= impl.changed(value) ? 32 : 16;
      }

      // The second argument is false only when title and value are both reported the same (bits 2
      // and 16 set, 4 and 32 clear) and bit 0 is clear.
      if (impl.S(dirty & 1, (dirty & 0x13) != 18)) {
         ThemeColors colors = (ThemeColors)impl.consume(ThemeKt.LocalThemeColors);
         Color2 base = Color2.base;
         Modifier2 rowModifier = PaddingKt2.padding(PaddingKt.fillWidth(base, 1.0F), 16, 14);
         RowMeasurePolicy measurePolicy = Box.rowMeasurePolicy(Arrangement.spaceBetween, AlignmentCompanion.centerVertically, impl, 54);
         int keyHash = Long.hashCode(impl.T);
         CompositionContext locals = impl.currentCompositionLocalMap();
         Modifier2 materialized = ComposeModifierKt.materialize(rowModifier, impl);
         NodeFactory factory = TypographyTokens.constructor;
         // The node sequence is fixed: start, then create or reuse the node, then set measure
         // policy, locals, key hash, deferred update and modifier, then end(true). Moving an emit
         // outside this bracket attaches it to the wrong parent.
         impl.startReusableNode();
         if (impl.inserting) {
            impl.createNode(factory);
         } else {
            impl.useNode();
         }

         ComposerUpdater.set(TypographyTokens.setMeasurePolicy, measurePolicy, impl);
         ComposerUpdater.set(TypographyTokens.setLocals, locals, impl);
         ComposerUpdater.setKeyHash(impl, keyHash, TypographyTokens.setKeyHash);
         ComposerUpdater.reconcile(impl, TypographyTokens.setDeferred);
         ComposerUpdater.set(TypographyTokens.setModifier, materialized, impl);
         long fontSize = DimensionsKt.sp(16);
         long textColor = colors.text;
         TextKt2.text(title, RowScopeKt.weight(1.0F), textColor, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl, dirty & 0xe | 0x6000, 0, 262120);
         PaddingKt2.spacer(PaddingKt.width(base, 12), impl);
         // Title and value both have weight 1, so they split equally whatever width is left after
         // the 12-unit spacer.
         SurfaceKt.surface(RowScopeKt.weight(1.0F), ComposableLambdas.rememberLambda(-1210915873, new ServerItemContent(colors, value, 1), impl), impl, 48);
         impl.end(true);
      } else {
         impl.skipToGroupEnd();
      }

      // The block re-invokes the function with the original changed flags, not dirty, so
      // parameters are compared again on restart. It is set only when a scope is returned.
      ScopeUpdate restartScope = impl.endRestartGroup();
      if (restartScope != null) {
         restartScope.block = new ActionLambda2(title, changed, 0, value);
      }

   }
}
