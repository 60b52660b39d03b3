/*
 * Collects an upstream Flow through a new downstream emitter chosen by classId: SettingsEmitter
 * for most selectors, FragmentEmitter for selector 1, and SettingsEmitter2 for any selector
 * outside 0 to 28. collect wraps the caller's collector and the shared SettingsRepository in that
 * emitter and hands it to upstream.collect with the caller's continuation. It then maps the
 * outcome: the suspension marker passes through unchanged, and any other result becomes
 * Unit.INSTANCE. All three fields are set once in the constructor and only read in collect, so one
 * dispatcher can be collected many times, each time with a fresh emitter.
 */
package app.settings2;

import kotlin.coroutines.Continuation;
import oe.Unit;
import rf.Flow;
import rf.FlowCollector;
import te.CoroutineSingletons;

// Collects the upstream flow through a collector picked by classId.
public final class FlowDispatcher implements Flow {
   /**
    * Selector for the switch in collect: 0 to 28 each pick an explicit case, and any other value,
    * negatives included, falls to the default SettingsEmitter2 branch.
    */
   public final int classId;
   /**
    * Source flow, collected again on every call to collect; this class keeps no values from it.
    */
   public final Flow upstream;
   /**
    * Passed unchanged as the second constructor argument of every emitter, so all collections of
    * this dispatcher share this one SettingsRepository instance.
    */
   public final SettingsRepository transform;

   /**
    * Parameter order (upstream, transform, classId) differs from field order, so callers must pass
    * the selector last. Nothing is checked here, so a null upstream only fails, with a
    * NullPointerException, once collect runs.
    */
   public FlowDispatcher(Flow upstream, SettingsRepository transform, int classId) {
      this.classId = classId;
      this.upstream = upstream;
      this.transform = transform;
   }

   /**
    * Each call builds a new emitter around collector, so state held by one emitter never carries
    * into a later or concurrent collection. The continuation is forwarded untouched, so upstream
    * suspends and resumes directly for the caller and this method keeps no frame of its own.
    */
   @Override
   public final Object collect(FlowCollector collector, Continuation continuation) {
      // Maps classId to an emitter and its id. Selector 0 gives 1; selector 1 gives
      // FragmentEmitter with 21; selectors 2 to 11, 13 to 21 and 23 to 28 give classId plus one;
      // selector 12 gives 2; selector 22 gives 13; anything else gives SettingsEmitter2 with 0.
      // For example, classId 5 builds SettingsEmitter(collector, transform, 6).
      switch (this.classId) {
         case 0:
            // Selector 0 passes id 1. The id is handed to SettingsEmitter, and this class does not
            // use it in any other way.
            final SettingsEmitter flowSub = new SettingsEmitter(collector, this.transform, 1);
            final Object collect = this.upstream.collect(flowSub, continuation);
            // upstream.collect either returns the suspension marker or some other value. Only the
            // marker has to reach the caller so that it suspends too; any other value is replaced
            // by Unit.INSTANCE, which drops whatever upstream returned.
            if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
               return Unit.INSTANCE;
            }
            // Returning the marker itself tells the caller that completion will arrive later
            // through the forwarded continuation.
            return collect;
         case 1:
            // Only selector 1 builds a FragmentEmitter. Its id 21 is also the number selector 20
            // passes, but the two go to different classes.
            final FragmentEmitter settingsSub2 = new FragmentEmitter(collector, this.transform, 21);
            final Object collect2 = this.upstream.collect(settingsSub2, continuation);
            if (collect2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
               return Unit.INSTANCE;
            }
            return collect2;
         case 2:
            // From selector 2 to 11 the id is classId plus one: 2 gives 3, and 11 gives 12.
            final SettingsEmitter flowSub2 = new SettingsEmitter(collector, this.transform, 3);
            final Object collect3 = this.upstream.collect(flowSub2, continuation);
            if (collect3 != CoroutineSingletons.COROUTINE_SUSPENDED) {
               return Unit.INSTANCE;
            }
            return collect3;
         case 3:
            final SettingsEmitter flowSub3 = new SettingsEmitter(collector, this.transform, 4);
            final Object collect4 = this.upstream.collect(flowSub3, continuation);
            if (collect4 != CoroutineSingletons.COROUTINE_SUSPENDED) {
               return Unit.INSTANCE;
            }
            return collect4;
         case 4:
            final SettingsEmitter flowSub4 = new SettingsEmitter(collector, this.transform, 5);
            final Object collect5 = this.upstream.collect(flowSub4, continuation);
            if (collect5 != CoroutineSingletons.COROUTINE_SUSPENDED) {
               return Unit.INSTANCE;
            }
            return collect5;
         case 5:
            final SettingsEmitter flowSub5 = new SettingsEmitter(collector, this.transform, 6);
            final Object collect6 = this.upstream.collect(flowSub5, continuation);
            if (collect6 != CoroutineSingletons.COROUTINE_SUSPENDED) {
               return Unit.INSTANCE;
            }
            return collect6;
         case 6:
            final SettingsEmitter flowSub6 = new SettingsEmitter(collector, this.transform, 7);
            final Object collect7 = this.upstream.collect(flowSub6, continuation);
            if (collect7 != CoroutineSingletons.COROUTINE_SUSPENDED) {
               return Unit.INSTANCE;
            }
            return collect7;
         case 7:
            final SettingsEmitter flowSub7 = new SettingsEmitter(collector, this.transform, 8);
            final Object collect8 = this.upstream.collect(flowSub7, continuation);
            if (collect8 != CoroutineSingletons.COROUTINE_SUSPENDED) {
               return Unit.INSTANCE;
            }
            return collect8;
         case 8:
            final SettingsEmitter flowSub8 = new SettingsEmitter(collector, this.transform, 9);
            final Object collect9 = this.upstream.collect(flowSub8, continuation);
            if (collect9 != CoroutineSingletons.COROUTINE_SUSPENDED) {
               return Unit.INSTANCE;
            }
            return collect9;
         case 9:
            final SettingsEmitter flowSub9 = new SettingsEmitter(collector, this.transform, 10);
            final Object collect10 = this.upstream.collect(flowSub9, continuation);
            if (collect10 != CoroutineSingletons.COROUTINE_SUSPENDED) {
               return Unit.INSTANCE;
            }
            return collect10;
         case 10:
            final SettingsEmitter flowSub10 = new SettingsEmitter(collector, this.transform, 11);
            final Object collect11 = this.upstream.collect(flowSub10, continuation);
            if (collect11 != CoroutineSingletons.COROUTINE_SUSPENDED) {
               return Unit.INSTANCE;
            }
            return collect11;
         case 11:
            final SettingsEmitter flowSub11 = new SettingsEmitter(collector, this.transform, 12);
            final Object collect12 = this.upstream.collect(flowSub11, continuation);
            if (collect12 != CoroutineSingletons.COROUTINE_SUSPENDED) {
               return Unit.INSTANCE;
            }
            return collect12;
         case 12:
            // Selector 12 breaks the plus-one rule and passes id 2, which no other case passes to
            // SettingsEmitter.
            final SettingsEmitter flowSub12 = new SettingsEmitter(collector, this.transform, 2);
            final Object collect13 = this.upstream.collect(flowSub12, continuation);
            if (collect13 != CoroutineSingletons.COROUTINE_SUSPENDED) {
               return Unit.INSTANCE;
            }
            return collect13;
         case 13:
            // Selectors 13 to 21 return to the plus-one rule and give ids 14 to 22.
            final SettingsEmitter flowSub13 = new SettingsEmitter(collector, this.transform, 14);
            final Object collect14 = this.upstream.collect(flowSub13, continuation);
            if (collect14 != CoroutineSingletons.COROUTINE_SUSPENDED) {
               return Unit.INSTANCE;
            }
            return collect14;
         case 14:
            final SettingsEmitter flowSub14 = new SettingsEmitter(collector, this.transform, 15);
            final Object collect15 = this.upstream.collect(flowSub14, continuation);
            if (collect15 != CoroutineSingletons.COROUTINE_SUSPENDED) {
               return Unit.INSTANCE;
            }
            return collect15;
         case 15:
            final SettingsEmitter flowSub15 = new SettingsEmitter(collector, this.transform, 16);
            final Object collect16 = this.upstream.collect(flowSub15, continuation);
            if (collect16 != CoroutineSingletons.COROUTINE_SUSPENDED) {
               return Unit.INSTANCE;
            }
            return collect16;
         case 16:
            final SettingsEmitter flowSub16 = new SettingsEmitter(collector, this.transform, 17);
            final Object collect17 = this.upstream.collect(flowSub16, continuation);
            if (collect17 != CoroutineSingletons.COROUTINE_SUSPENDED) {
               return Unit.INSTANCE;
            }
            return collect17;
         case 17:
            final SettingsEmitter flowSub17 = new SettingsEmitter(collector, this.transform, 18);
            final Object collect18 = this.upstream.collect(flowSub17, continuation);
            if (collect18 != CoroutineSingletons.COROUTINE_SUSPENDED) {
               return Unit.INSTANCE;
            }
            return collect18;
         case 18:
            final SettingsEmitter flowSub18 = new SettingsEmitter(collector, this.transform, 19);
            final Object collect19 = this.upstream.collect(flowSub18, continuation);
            if (collect19 != CoroutineSingletons.COROUTINE_SUSPENDED) {
               return Unit.INSTANCE;
            }
            return collect19;
         case 19:
            final SettingsEmitter flowSub19 = new SettingsEmitter(collector, this.transform, 20);
            final Object collect20 = this.upstream.collect(flowSub19, continuation);
            if (collect20 != CoroutineSingletons.COROUTINE_SUSPENDED) {
               return Unit.INSTANCE;
            }
            return collect20;
         case 20:
            final SettingsEmitter flowSub20 = new SettingsEmitter(collector, this.transform, 21);
            final Object collect21 = this.upstream.collect(flowSub20, continuation);
            if (collect21 != CoroutineSingletons.COROUTINE_SUSPENDED) {
               return Unit.INSTANCE;
            }
            return collect21;
         case 21:
            final SettingsEmitter flowSub21 = new SettingsEmitter(collector, this.transform, 22);
            final Object collect22 = this.upstream.collect(flowSub21, continuation);
            if (collect22 != CoroutineSingletons.COROUTINE_SUSPENDED) {
               return Unit.INSTANCE;
            }
            return collect22;
         case 22:
            // Selector 22 takes id 13, the value skipped when selector 12 took 2, so each
            // SettingsEmitter id from 1 to 22 comes from exactly one selector.
            final SettingsEmitter flowSub22 = new SettingsEmitter(collector, this.transform, 13);
            final Object collect23 = this.upstream.collect(flowSub22, continuation);
            if (collect23 != CoroutineSingletons.COROUTINE_SUSPENDED) {
               return Unit.INSTANCE;
            }
            return collect23;
         case 23:
            // Selectors 23 to 28 give ids 24 to 29, so this switch never passes id 23 to
            // SettingsEmitter.
            final SettingsEmitter flowSub23 = new SettingsEmitter(collector, this.transform, 24);
            final Object collect24 = this.upstream.collect(flowSub23, continuation);
            if (collect24 != CoroutineSingletons.COROUTINE_SUSPENDED) {
               return Unit.INSTANCE;
            }
            return collect24;
         case 24:
            final SettingsEmitter flowSub24 = new SettingsEmitter(collector, this.transform, 25);
            final Object collect25 = this.upstream.collect(flowSub24, continuation);
            if (collect25 != CoroutineSingletons.COROUTINE_SUSPENDED) {
               return Unit.INSTANCE;
            }
            return collect25;
         case 25:
            final SettingsEmitter flowSub25 = new SettingsEmitter(collector, this.transform, 26);
            final Object collect26 = this.upstream.collect(flowSub25, continuation);
            if (collect26 != CoroutineSingletons.COROUTINE_SUSPENDED) {
               return Unit.INSTANCE;
            }
            return collect26;
         case 26:
            final SettingsEmitter flowSub26 = new SettingsEmitter(collector, this.transform, 27);
            final Object collect27 = this.upstream.collect(flowSub26, continuation);
            if (collect27 != CoroutineSingletons.COROUTINE_SUSPENDED) {
               return Unit.INSTANCE;
            }
            return collect27;
         case 27:
            final SettingsEmitter flowSub27 = new SettingsEmitter(collector, this.transform, 28);
            final Object collect28 = this.upstream.collect(flowSub27, continuation);
            if (collect28 != CoroutineSingletons.COROUTINE_SUSPENDED) {
               return Unit.INSTANCE;
            }
            return collect28;
         case 28:
            final SettingsEmitter flowSub28 = new SettingsEmitter(collector, this.transform, 29);
            final Object collect29 = this.upstream.collect(flowSub28, continuation);
            if (collect29 != CoroutineSingletons.COROUTINE_SUSPENDED) {
               return Unit.INSTANCE;
            }
            return collect29;
         // Reached for any classId below 0 or above 28, e.g. -1 or 29. This is the only branch
         // that builds SettingsEmitter2, and it always passes id 0.
         default:
            final SettingsEmitter2 flowSub29 = new SettingsEmitter2(collector, this.transform, 0);
            final Object collect30 = this.upstream.collect(flowSub29, continuation);
            if (collect30 != CoroutineSingletons.COROUTINE_SUSPENDED) {
               return Unit.INSTANCE;
            }
            return collect30;
      }
   }
}
