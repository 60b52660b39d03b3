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

   public static final void ValueRow(String label, String value, long valueColor, Function0 onClick, Composer composer, int changed) {
      ComposerImpl impl = (ComposerImpl)composer;
      impl.startRestartGroup(1629582391);
      // Only label and the last two parameters are compared. value's change bits (16..64) come
      // solely from the caller's changed flags.
      int dirty = ((changed & 6) == 0 ? changed | (impl.changed(label) ? 4 : 2) : changed)
            | (impl.changed(valueColor) ? 256 : 128)
            | (impl.changedInstance(onClick) ? 2048 : 1024);
      // Mask 0x493 covers bit 0 and the "same" bits of label, value, valueColor and onClick. It
      // equals 1170 only when all four are reported the same and bit 0 is clear.
      if (impl.S(dirty & 1, (dirty & 0x493) != 1170)) {
         ThemeColors colors = (ThemeColors)impl.consume(ThemeKt.LocalThemeColors);
         Modifier2 fillModifier = PaddingKt.fillWidth(Color2.base, 1.0F);
         // The click wrapper is rebuilt only when onClick was reported different (bit 2048).
         // Otherwise the first wrapper is reused.
         boolean onClickChanged = (dirty & 0x1c00) == 2048;
         Object clickAction = impl.rememberedValue();
         if (onClickChanged || clickAction == ComposerEmpty.empty) {
            clickAction = new DelegatingAction(onClick, 5);
            impl.updateRememberedValue(clickAction);
         }

         Modifier2 rowModifier = PaddingKt2.padding(ClickableKt.clickable(fillModifier, false, null, null, (Function0)clickAction, 15), 16, 14);
         RowMeasurePolicy measurePolicy = Box.rowMeasurePolicy(Arrangement.spaceBetween, AlignmentCompanion.centerVertically, impl, 54);
         int keyHash = Long.hashCode(impl.T);
         CompositionContext locals = impl.currentCompositionLocalMap();
         Modifier2 materialized = ComposeModifierKt.materialize(rowModifier, impl);
         NodeFactory factory = TypographyTokens.constructor;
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
         TextKt2.text(label, null, colors.text, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl, dirty & 0xe | 0x6000, 0, 262122);
         // Bits 0x380 are valueColor's slot, and color is also text's third parameter, so they
         // pass through unshifted.
         TextKt2.text(value, null, valueColor, DimensionsKt.sp(16), null, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 0x6006 | dirty & 0x380, 0, 262122);
         impl.end(true);
      } else {
         impl.skipToGroupEnd();
      }

      ScopeUpdate restartScope = impl.endRestartGroup();
      if (restartScope != null) {
         restartScope.block = new EffectBlock2(label, value, valueColor, onClick, changed);
      }

   }

   /**
    * Emits a clickable row with the label on the left and a 20-unit icon tinted with the secondary
    * text colour on the right.
    */
   public static final void NavigationRow(String label, Function0 onClick, Composer composer, int changed) {
      ComposerImpl impl = (ComposerImpl)composer;
      impl.startRestartGroup(1135581003);
      int dirty = changed | (impl.changed(label) ? 4 : 2) | (impl.changedInstance(onClick) ? 32 : 16);
      if (impl.S(dirty & 1, (dirty & 0x13) != 18)) {
         ThemeColors colors = (ThemeColors)impl.consume(ThemeKt.LocalThemeColors);
         Color2 base = Color2.base;
         Modifier2 fillModifier = PaddingKt.fillWidth(base, 1.0F);
         // The action wrapper is replaced only when onClick's bits read "different" (32).
         // Otherwise it keeps the onClick captured on the first composition.
         boolean onClickChanged = (dirty & 0x70) == 32;
         Object clickAction = impl.rememberedValue();
         if (onClickChanged || clickAction == ComposerEmpty.empty) {
            clickAction = new DelegatingAction(onClick, 6);
            impl.updateRememberedValue(clickAction);
         }

         Modifier2 rowModifier = PaddingKt2.padding(ClickableKt.clickable(fillModifier, false, null, null, (Function0)clickAction, 15), 16, 14);
         RowMeasurePolicy measurePolicy = Box.rowMeasurePolicy(Arrangement.spaceBetween, AlignmentCompanion.centerVertically, impl, 54);
         int keyHash = Long.hashCode(impl.T);
         CompositionContext locals = impl.currentCompositionLocalMap();
         Modifier2 materialized = ComposeModifierKt.materialize(rowModifier, impl);
         NodeFactory factory = TypographyTokens.constructor;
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
         TextKt2.text(label, null, colors.text, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl, dirty & 0xe | 0x6000, 0, 262122);
         VectorImage icon = LockIconKt.getIcon();
         long tint = colors.textSecondary;
         IconKt.icon(icon, null, PaddingKt.size(base, 20), tint, impl, 432, 0);
         impl.end(true);
      } else {
         impl.skipToGroupEnd();
      }

      ScopeUpdate restartScope = impl.endRestartGroup();
      if (restartScope != null) {
         restartScope.block = new ActionContent2(label, onClick, changed, 0);
      }

   }

   /**
    * Builds the settings page: a top bar with a back action over a padded lazy column spaced 24
    * apart. The column's content depends on enabled, the two loaded states and the stored value.
    */
   public static final void SettingsScreen(boolean enabled, Function0 onBack, Composer composer, int changed) {
      ComposerImpl impl = (ComposerImpl)composer;
      impl.startRestartGroup(333855315);
      int dirty = (impl.changed(enabled) ? 4 : 2) | changed;
      if (impl.S(dirty & 1, (dirty & 0x13) != 18)) {
         ThemeColors colors = (ThemeColors)impl.consume(ThemeKt.LocalThemeColors);
         Context context = (Context)impl.consume(AndroidCompositionLocals_androidKt.LocalContext);
         Navigator navigator = (Navigator)impl.consume(LocalProvidersKt.localNavigator);
         DependencyScope scope = KoinScopes.current(impl);
         // The non-short-circuit | makes both comparisons run on every pass. Each one uses a slot,
         // so skipping one would shift every later remembered value.
         boolean scopeChanged = impl.changed(null) | impl.changed(scope);
         Object provider = impl.rememberedValue();
         // The remembered values below are read in a fixed order: provider, stored value, two
         // loaders, then list content. Reordering, adding or conditionally skipping one shifts
         // every slot after it.
         EmptyMarker empty = ComposerEmpty.empty;
         if (scopeChanged || provider == empty) {
            provider = scope.resolve(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null);
            impl.updateRememberedValue(provider);
         }

         DispatcherProvider dispatcherProvider = (DispatcherProvider)provider;
         // Read only on the first composition. If the scope changes later, the provider is
         // resolved again but this value is not re-read.
         Object storedValue = impl.rememberedValue();
         if (storedValue == empty) {
            storedValue = dispatcherProvider.read();
            impl.updateRememberedValue(storedValue);
         }

         String value = (String)storedValue;
         // The two loaders are created once and never replaced, so both states keep the loader
         // they were given on the first composition.
         Object firstLoader = impl.rememberedValue();
         if (firstLoader == empty) {
            firstLoader = new ValueLoader(2, null, 0);
            impl.updateRememberedValue(firstLoader);
         }

         MutableState2 firstState = ChangedBits.stateFrom((Function2)firstLoader, impl);
         Object secondLoader = impl.rememberedValue();
         if (secondLoader == empty) {
            secondLoader = new IntWContinuation(2, null, 0);
            impl.updateRememberedValue(secondLoader);
         }

         MutableState2 secondState = ChangedBits.stateFrom((Function2)secondLoader, impl);
         FillModifier fillSize = PaddingKt.fillSize;
         Modifier2 background = MotionModifiers.backgroundDefault(fillSize, colors.background(), null, 6);
         WeakHashMap views = WindowInsetsHolder.views;
         Modifier2 columnModifier = PaddingKt2.insetsPadding(background, SpacingLocals.current(impl).systemBars);
         ColumnMeasurePolicy measurePolicy = ColumnKt2.columnMeasurePolicy(Arrangement.top, AlignmentCompanion.start, impl, 0);
         int keyHash = Long.hashCode(impl.T);
         CompositionContext locals = impl.currentCompositionLocalMap();
         Modifier2 materialized = ComposeModifierKt.materialize(columnModifier, impl);
         NodeFactory factory = TypographyTokens.constructor;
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
         ComposableLambda title = ComposableLambdas.rememberLambda(448263009, new ScreenContentLambda2(colors, 20), impl);
         ComposableLambda navigationIcon = ComposableLambdas.rememberLambda(1096855779, new ScreenContent2(onBack, colors, 0), impl);
         float barHeight = SwitchDefaults.height;
         SwitchKt.bar(title, null, navigationIcon, null, 0.0F, null, SwitchDefaults.colors(colors.topBar, 0L, impl, 62), impl, 390, 186);
         float horizontal = 20;
         float vertical = 16;
         ComposePaddingValues contentPadding = new ComposePaddingValues(horizontal, vertical, horizontal, vertical);
         SpacedArrangement spacing = Arrangement.spacedBy(24);
         boolean enabledChanged = (dirty & 0xe) == 4;
         // Every comparison runs because of the non-short-circuit |. The list content is rebuilt
         // when any input it captures changes. onBack is not one of them, because only the
         // navigation icon uses it.
         boolean inputsChanged = impl.changedInstance(context) | enabledChanged | impl.changed(firstState) | impl.changed(secondState)
               | impl.changedInstance(colors) | impl.changedInstance(navigator);
         Object content = impl.rememberedValue();
         if (inputsChanged || content == empty) {
            // The block also captures value, which is fixed after the first composition and is not
            // part of the change check.
            EffectBlock3 block = new EffectBlock3(enabled, context, firstState, secondState, colors, value, navigator);
            impl.updateRememberedValue(block);
            content = block;
         }

         LazyListKt.lazyColumn(fillSize, null, contentPadding, spacing, null, null, false, null, (Function1)content, impl, 24966, 490);
         impl.end(true);
      } else {
         impl.skipToGroupEnd();
      }

      ScopeUpdate restartScope = impl.endRestartGroup();
      if (restartScope != null) {
         restartScope.block = new DelegatingLambda(enabled, onBack, changed, 0);
      }

   }

   /**
    * Emits a secondary-coloured title above a rounded, outlined card that holds the content. Clip,
    * background and border share the same 16-unit radius, so the corners line up.
    */
   public static final void SettingsSection(String title, ComposableLambda content, Composer composer, int changed) {
      ComposerImpl impl = (ComposerImpl)composer;
      impl.startRestartGroup(371202040);
      int dirty = changed | (impl.changed(title) ? 4 : 2);
      if (impl.S(dirty & 1, (dirty & 0x13) != 18)) {
         ThemeColors colors = (ThemeColors)impl.consume(ThemeKt.LocalThemeColors);
         VerticalArrangement top = Arrangement.top;
         AlignmentLine start = AlignmentCompanion.start;
         ColumnMeasurePolicy measurePolicy = ColumnKt2.columnMeasurePolicy(top, start, impl, 0);
         int keyHash = Long.hashCode(impl.T);
         CompositionContext locals = impl.currentCompositionLocalMap();
         Color2 base = Color2.base;
         Modifier2 materialized = ComposeModifierKt.materialize(base, impl);
         NodeFactory factory = TypographyTokens.constructor;
         impl.startReusableNode();
         if (impl.inserting) {
            impl.createNode(factory);
         } else {
            impl.useNode();
         }

         UiNodeSetter setMeasurePolicy = TypographyTokens.setMeasurePolicy;
         ComposerUpdater.set(setMeasurePolicy, measurePolicy, impl);
         UiNodeSetter setLocals = TypographyTokens.setLocals;
         ComposerUpdater.set(setLocals, locals, impl);
         Integer keyHashValue = keyHash;
         UiNodeSetter setKeyHash = TypographyTokens.setKeyHash;
         ComposerUpdater.setKeyHash(impl, keyHashValue, setKeyHash);
         UiNodeUpdater setDeferred = TypographyTokens.setDeferred;
         ComposerUpdater.reconcile(impl, setDeferred);
         UiNodeSetter setModifier = TypographyTokens.setModifier;
         ComposerUpdater.set(setModifier, materialized, impl);
         long fontSize = DimensionsKt.sp(13);
         FontWeight2 weight = FontWeight2.medium;
         long titleColor = colors.textSecondary;
         TextKt2.text(title, PaddingKt2.paddingWithDefaults(base, 4, 0.0F, 0.0F, 8, 6), titleColor, fontSize, weight, null, 0L, null, 0L, 0, false, 0, 0, null, impl,
               dirty & 0xe | 0x186000, 0, 262056);
         Modifier2 fillModifier = PaddingKt.fillWidth(base, 1.0F);
         float radius = 16;
         Modifier2 cardModifier = MotionModifiers.border(MotionModifiers.background(ClipKt.clip(fillModifier, Shapes.rounded(radius)), colors.card, ColorFactory.rectangle),
               1, colors.outline, Shapes.rounded(radius));
         ColumnMeasurePolicy cardPolicy = ColumnKt2.columnMeasurePolicy(top, start, impl, 0);
         int cardKeyHash = Long.hashCode(impl.T);
         CompositionContext cardLocals = impl.currentCompositionLocalMap();
         Modifier2 cardMaterialized = ComposeModifierKt.materialize(cardModifier, impl);
         impl.startReusableNode();
         if (impl.inserting) {
            impl.createNode(factory);
         } else {
            impl.useNode();
         }

         ComposerUpdater.set(setMeasurePolicy, cardPolicy, impl);
         ComposerUpdater.set(setLocals, cardLocals, impl);
         // This does the same key-hash and deferred-update steps as the outer node, combined into
         // one call.
         NodeUpdates.setKeyHashAndReconcile(cardKeyHash, impl, setKeyHash, impl, setDeferred);
         ComposerUpdater.set(setModifier, cardMaterialized, impl);
         // The content runs inside the card node, so everything it emits becomes a child of the
         // card rather than of the outer column.
         content.invoke(impl, Integer.valueOf(6));
         // The first end closes the card node and the second closes the outer column. Both must
         // stay in this order.
         impl.end(true);
         impl.end(true);
      } else {
         impl.skipToGroupEnd();
      }

      ScopeUpdate restartScope = impl.endRestartGroup();
      if (restartScope != null) {
         restartScope.block = new SettingsActionContent(title, content, changed, 0);
      }

   }

   /**
    * Shows the drawable clipped to a 10-unit rounded shape. When icon is null, it shows name in
    * bold on a tinted box of the same shape.
    */
   public static final void AppIcon(Drawable icon, String name, Modifier2 modifier, Composer composer, int changed) {
      ComposerImpl impl = (ComposerImpl)composer;
      impl.startRestartGroup(-913047379);
      int dirty = changed | (impl.changedInstance(icon) ? 4 : 2) | (impl.changed(name) ? 32 : 16);
      // Only bits 0, 1, 4 and 7 are tested. The modifier's slot is never compared here, so its
      // "same" bit 128 can come only from the caller's changed flags.
      if (impl.S(dirty & 1, (dirty & 0x93) != 146)) {
         ThemeColors colors = (ThemeColors)impl.consume(ThemeKt.LocalThemeColors);
         if (icon != null) {
            // The two branches use different replace-group keys. Switching between icon and
            // fallback therefore drops the other branch's slots, including the cached bitmap.
            impl.startReplaceGroup(-566379231);
            boolean iconChanged = impl.changed(icon);
            Object image = impl.rememberedValue();
            // The bitmap is rebuilt only when the drawable compares unequal to the one remembered.
            // Redrawing or mutating the same Drawable instance leaves the cached bitmap unchanged.
            if (iconChanged || image == ComposerEmpty.empty) {
               // Render the drawable into a bitmap clamped to 1..192 px per side
               Bitmap bitmap = Bitmap.createBitmap(MathUtils.coerceIn(icon.getIntrinsicWidth(), 1, 192),
                     MathUtils.coerceIn(icon.getIntrinsicHeight(), 1, 192), Bitmap.Config.ARGB_8888);
               Canvas canvas = new Canvas(bitmap);
               // Bounds match the clamped bitmap, so the drawable is scaled to it and the aspect
               // ratio may change. For example, a 384x96 intrinsic size becomes 192x96. A drawable
               // with no intrinsic size reports -1 and gets a 1x1 bitmap, because createBitmap
               // rejects sides of zero or less.
               icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
               icon.draw(canvas);
               image = new BitmapHolder(bitmap);
               impl.updateRememberedValue(image);
            }

            MotionModifiers.image((BitmapHolder)image, null, ClipKt.clip(modifier, Shapes.rounded(10)), impl, 48, 248);
            impl.end(false);
         } else {
            impl.startReplaceGroup(-565387851);
            // The fallback background is the primary colour at 0.1 alpha, and the name text uses
            // the full primary colour.
            Modifier2 boxModifier = MotionModifiers.background(ClipKt.clip(modifier, Shapes.rounded(10)), ColorUtils.copy(colors.primary, 0.1F, 0.0F, 14), ColorFactory.rectangle);
            MeasurePolicy measurePolicy = LayoutPlacer.boxMeasurePolicy(AlignmentCompanion.center, false);
            int keyHash = Long.hashCode(impl.T);
            CompositionContext locals = impl.currentCompositionLocalMap();
            Modifier2 materialized = ComposeModifierKt.materialize(boxModifier, impl);
            NodeFactory factory = TypographyTokens.constructor;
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
            FontWeight2 weight = FontWeight2.bold;
            // Shifting dirty right by 3 moves name's change bits into the first-parameter slot
            // that text expects. For example, name's "different" bit 32 becomes 4.
            TextKt2.text(name, null, colors.primary, fontSize, weight, null, 0L, null, 0L, 0, false, 0, 0, null, impl, dirty >> 3 & 0xe | 0x186000,
                  0, 262058);
            impl.end(true);
            // Two ends are needed here: the first closes the box node and the second closes the
            // replace group opened above.
            impl.end(false);
         }
      } else {
         impl.skipToGroupEnd();
      }

      ScopeUpdate restartScope = impl.endRestartGroup();
      if (restartScope != null) {
         restartScope.block = new ImageContentLambda(icon, name, modifier, changed, 4);
      }

   }
}
