/*
 * Composes a scrollable layout whose direction comes from isVertical. It first folds per-parameter
 * change flags into the dirty and dirty1 masks, three bits per parameter, and skips the body when
 * every slot reads unchanged. Otherwise it resolves defaulted parameters and remembers an item
 * provider, a semantics object, a coroutine scope and a measure policy, rebuilding each only when
 * its inputs changed. These go with a chained modifier to o1.n_2.a, and a lambda carrying every
 * argument is stored on the restart scope.
 */
package app.misc;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty0;
import kotlinx.coroutines.CoroutineScope;

public abstract class ComposeLayoutHelper {
   public static final void layoutContent(c3.r_2 modifier, n1.x_2 config, l1.n1_2 shape, boolean isVertical, h1.w0_2 scrollBehavior, boolean userScrollEnabled, f1.s1_2 textStyle, c3.d_2 alignmentProvider, l1.g_2 arrangement, c3.i_2 alignment, l1.e_2 listStyle, Function1 contentLambda, o2.p_2 composerImpl, int unchanged, int focused, int visible) {
      o2.t_2 composer = (o2.t_2)composerImpl;
      composer.e0(924924659);
      // Record which parameters changed since the last composition.
      int dirty;
      // Bits 1–2 of unchanged describe modifier, and when they are 0 the value is compared with
      // composer.f. Example: unchanged = 0 and modifier differs gives dirty = 4 (different), while
      // an equal value gives 2 (same). Bits the caller supplies are kept as given.
      if((unchanged & 6) == 0) {
         dirty = (composer.f(modifier) ? 4 : 2) | unchanged;
      } else {
         dirty = unchanged;
      }
      if((unchanged & 0x30) == 0) {
         dirty |= composer.f(config) ? 32 : 16;
      }
      int notChanged128 = 128;
      if((unchanged & 0x180) == 0) {
         dirty |= composer.f(shape) ? 256 : 128;
      }
      int notChanged1024 = 1024;
      if((unchanged & 0xc00) == 0) {
         dirty |= composer.g(false) ? 2048 : 1024;
      }
      if((unchanged & 0x6000) == 0) {
         dirty |= composer.g(isVertical) ? 16384 : 8192;
      }
      if((0x30000 & unchanged) == 0) {
         dirty |= composer.f(scrollBehavior) ? 131072 : 65536;
      }
      if((unchanged & 0x180000) == 0) {
         dirty |= composer.g(userScrollEnabled) ? 1048576 : 524288;
      }
      if((unchanged & 0xc00000) == 0) {
         dirty |= composer.f(textStyle) ? 8388608 : 4194304;
      }
      if((unchanged & 0x6000000) == 0) {
         // This slot is never compared; unless the caller filled it, it is marked same
         // (0x2000000).
         dirty |= 0x2000000;
      }
      // visible flags defaulted parameters: 0x200 alignmentProvider, 0x400 arrangement, 0x800
      // alignment, 0x1000 listStyle. A defaulted slot gets both bits set, which the skip check
      // reads as unchanged, and is not compared.
      int alignmentProviderDefault = visible & 0x200;
      c3.d_2 currentAlignmentProvider;
      if(alignmentProviderDefault != 0) {
         dirty |= 0x30000000;
         currentAlignmentProvider = alignmentProvider;
      } else {
         currentAlignmentProvider = alignmentProvider;
         if((unchanged & 0x30000000) == 0) {
            dirty |= composer.f(alignmentProvider) ? 536870912 : 268435456;
         }
      }
      int arrangementDefault = visible & 0x400;
      int dirty1;
      if(arrangementDefault != 0) {
         dirty1 = focused | 6;
      } else if((focused & 6) == 0) {
         dirty1 = focused | (composer.f(arrangement) ? 4 : 2);
      } else {
         dirty1 = focused;
      }
      int alignmentDefault = visible & 0x800;
      if(alignmentDefault != 0) {
         dirty1 |= 0x30;
      } else if((focused & 0x30) == 0) {
         dirty1 |= composer.f(alignment) ? 32 : 16;
      }
      int listStyleDefault = visible & 0x1000;
      if(listStyleDefault != 0) {
         dirty1 |= 0x180;
      } else if((focused & 0x180) == 0) {
         dirty1 |= composer.f(listStyle) ? 256 : notChanged128;
      }
      if((focused & 0xc00) == 0) {
         dirty1 |= composer.h(contentLambda) ? 2048 : notChanged1024;
      }
      l1.g_2 currentArrangement;
      c3.i_2 currentAlignment;
      l1.e_2 currentListStyle;
      // The body only runs when something changed or recomposition was forced.
      if(composer.S(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x493) != 1170)) {
         composer.X();
         o1.g1_2 noEffect = null;
         int dirtyMasked;
         // When bit 0 of unchanged is set and composer.B() is false, the arguments are kept as
         // passed; otherwise each defaulted parameter becomes null.
         if((unchanged & 1) != 0 && !composer.B()) {
            composer.V();
            dirtyMasked = dirty & 0xf1ffffff;
            currentArrangement = arrangement;
            currentAlignment = alignment;
            currentListStyle = listStyle;
         } else {
            dirtyMasked = dirty & 0xf1ffffff;
            if(alignmentProviderDefault != 0) {
               currentAlignmentProvider = null;
            }
            if(arrangementDefault != 0) {
               currentArrangement = null;
            } else {
               currentArrangement = arrangement;
            }
            currentAlignment = alignmentDefault != 0 ? null : alignment;
            if(listStyleDefault != 0) {
               currentListStyle = null;
            } else {
               currentListStyle = listStyle;
            }
         }
         composer.q();
         // Shifting by 3 moves config's slot (bits 4–6) to bits 1–3. dirty1 >> 6 moves
         // contentLambda's slot to bits 4–6, so the same masks test both.
         int shifted3 = dirtyMasked >> 3;
         int stateBits = shifted3 & 0xe;
         int contentBits = stateBits | dirty1 >> 6 & 0x70;
         o2.z0_2 contentState = o2.j_2.z(contentLambda, composer);
         // (slot ^ 6) > 4 holds only for an unknown slot (0) or one with bit 3 set, and only then
         // is config compared again; a slot of 4 counts as changed outright. Example: a dirty
         // config slot of 32 gives stateBits 4, so the provider is rebuilt, while 16 gives 2 and
         // the stored one is reused.
         int stateChanged = (contentBits & 0xe ^ 6) > 4 && composer.f(config) || (contentBits & 6) == 4 ? 1 : 0;
         // P takes no key, so stored values are matched by call order: provider, semantics, scope,
         // policy, then bounds when scrolling. The o2.o_2.a sentinel marks a slot never filled.
         Object rememberedProvider = composer.P();
         o2.g_2 empty = o2.o_2.a;
         if(stateChanged != 0 || rememberedProvider == empty) {
            n1.c_2 intervals = new n1.c_2();
            intervals.a = new o2.f1_2(Integer.MAX_VALUE);
            intervals.b = new o2.f1_2(Integer.MAX_VALUE);
            o2.g_2 policy = o2.g_2.U;
            o2.h0_2 latestContent = o2.j_2.p(new n1.j_2(contentState, 0), policy);
            o2.h0_2 providerState = o2.j_2.p(new a8.d0_2(latestContent, config, intervals, 25), policy);
            // itemProvider reads providerState through a property reference to its getValue, so
            // each read goes through that state object.
            rememberedProvider = new j2.r3_2(0, providerState, o2.v2_2.class, "value", "getValue()Ljava/lang/Object;", 2);
            composer.m0(rememberedProvider);
         }
         KProperty0 itemProvider = (KProperty0)rememberedProvider;
         int shifted9 = dirtyMasked >> 9;
         int semanticBits = stateBits | shifted9 & 0x70;
         int semanticStateChanged = (semanticBits & 0xe ^ 6) > 4 && composer.f(config) || (semanticBits & 6) == 4 ? 1 : 0;
         // shifted9 brings isVertical's slot (bits 13–15) down to bits 4–6, and semantics are
         // rebuilt when it or config changed.
         int semanticChanged = ((semanticBits & 0x70 ^ 0x30) > 32 && composer.g(isVertical) || (semanticBits & 0x30) == 32 ? 1 : 0) | semanticStateChanged;
         Object rememberedSemantics = composer.P();
         if(semanticChanged != 0 || rememberedSemantics == empty) {
            rememberedSemantics = new n1.d_2(config, isVertical);
            composer.m0(rememberedSemantics);
         }
         o1.t0_2 semanticState = (o1.t0_2)rememberedSemantics;
         Object rememberedScope = composer.P();
         if(rememberedScope == empty) {
            rememberedScope = o2.j_2.m(composer);
            composer.m0(rememberedScope);
         }
         CoroutineScope scope = (CoroutineScope)rememberedScope;
         j3.z_2 hostContext = (j3.z_2)composer.j(c4.q1_2.g);
         // effect is o1.h1_2.a when the c4.q1_2.v local reads false, and null when it reads true.
         o1.g1_2 effect = !((Boolean)composer.j(c4.q1_2.v)).booleanValue() ? o1.h1_2.a : noEffect;
         int shifted18 = dirty1 << 18;
         // Gathers each policy input's slot into one int so every slot is tested by the same
         // pattern. hostContext and effect have no slot, so they are always compared.
         int policyBits = dirtyMasked & 0xfff0 | shifted9 & 0x380000 | shifted18 & 0x1c00000 | shifted18 & 0xe000000 | dirty1 << 27 & 0x70000000;
         boolean policyChanged = ((policyBits & 0x70 ^ 0x30) > 32 && composer.f(config) || (policyBits & 0x30) == 32)
               | ((policyBits & 0x380 ^ 0x180) > 256 && composer.f(shape) || (policyBits & 0x180) == 256)
               | ((policyBits & 0x1c00 ^ 0xc00) > 2048 && composer.g(false) || (policyBits & 0xc00) == 2048)
               | ((0xe000 & policyBits ^ 0x6000) > 16384 && composer.g(isVertical) || (policyBits & 0x6000) == 16384) | composer.d(0)
               | ((policyBits & 0x380000 ^ 0x180000) > 1048576 && composer.f(currentAlignmentProvider) || (policyBits & 0x180000) == 1048576)
               | ((policyBits & 0x1c00000 ^ 0xc00000) > 8388608 && composer.f(currentAlignment) || (policyBits & 0xc00000) == 8388608)
               | ((policyBits & 0xe000000 ^ 0x6000000) > 67108864 && composer.f(currentListStyle) || (policyBits & 0x6000000) == 67108864)
               | ((policyBits & 0x70000000 ^ 0x30000000) > 536870912 && composer.f(currentArrangement) || (policyBits & 0x30000000) == 536870912)
               | composer.f(hostContext) | composer.f(effect);
         Object rememberedPolicy = composer.P();
         if(policyChanged || rememberedPolicy == empty) {
            rememberedPolicy = new n1.m_2(config, isVertical, shape, itemProvider, currentArrangement, currentListStyle, scope, hostContext, effect, currentAlignmentProvider, currentAlignment);
            composer.m0(rememberedPolicy);
         }
         o1.e0_2 measurePolicy = (o1.e0_2)rememberedPolicy;
         h1.t1_2 orientation = isVertical ? h1.t1_2.Vertical : h1.t1_2.Horizontal;
         c3.r_2 scrollModifier;
         if(userScrollEnabled) {
            composer.c0(-2077147368);
            boolean boundsChanged = ((shifted3 & 0xe ^ 6) > 4 && composer.f(config) || (shifted3 & 6) == 4) | composer.d(0);
            Object rememberedBounds = composer.P();
            if(boundsChanged || rememberedBounds == empty) {
               rememberedBounds = new n1.e_2(config);
               composer.m0(rememberedBounds);
            }
            scrollModifier = o1.n_2.k((n1.e_2)rememberedBounds, config.o, orientation);
            composer.p(false);
         } else {
            composer.c0(-2076718545);
            composer.p(false);
            scrollModifier = c3.o_2.b;
         }
         // In order, the chain applies the caller's modifier, config.l and config.m, the semantics
         // from o1.n_2.l, the scroll modifier and config.n.i, and f1.p_2.q adds the scroll
         // settings last.
         o1.n_2.a(itemProvider,
               f1.p_2.q(o1.n_2.l(modifier.a(config.l).a(config.m), itemProvider, semanticState, orientation, userScrollEnabled).a(scrollModifier).a(config.n.i), config, orientation, textStyle, userScrollEnabled,
               scrollBehavior, config.g, null), config.p, measurePolicy, composer, 0);
      } else {
         composer.V();
         currentArrangement = arrangement;
         currentAlignment = alignment;
         currentListStyle = listStyle;
      }

      o2.s1_2 restartScope = composer.t();
      if(restartScope != null) {
         // The lambda gets the resolved arguments, with defaulted ones already null, plus the
         // original unchanged, focused and visible masks.
         restartScope.d = new n1.k(modifier, config, shape, isVertical, scrollBehavior, userScrollEnabled, textStyle, currentAlignmentProvider, currentArrangement, currentAlignment, currentListStyle, contentLambda, unchanged, focused, visible);
      }
   }
}
