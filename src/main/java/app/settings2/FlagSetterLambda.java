/*
 * Writes one boolean setting into a MutablePreferences, acting as a two-argument suspend lambda. A
 * prototype holds a SettingsRepository, the boolean and a caseIndex. invoke asks create for a
 * fresh copy bound to the receiver and completion, then runs that copy's invokeSuspend.
 * invokeSuspend picks the preference key by caseIndex and stores the boolean under it. Case 9 is
 * the exception: it stores true or removes the key. No branch suspends, so each call finishes in
 * one pass and returns Unit or throws.
 */
package app.settings2;

import kotlin.coroutines.Continuation;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * One class serves thirty keys. Indexes 0 to 28 each name a specific key, and create turns any
 * other index into 29, which invokeSuspend's default branch sends to getQsTileDetailsKey. Adding a
 * key means adding branches with the same index to create, invoke and invokeSuspend.
 */
public final class FlagSetterLambda extends SuspendLambda implements Function2<Object, Object, Object> {

   /**
    * Receiver of the lambda, read by invokeSuspend as a MutablePreferences. Only copies made by
    * create have it set; on an instance built directly by a constructor it stays null. So
    * invokeSuspend has to run on a copy, because with a null scope the first set or remove call
    * throws NullPointerException.
    */
   public Object scope;
   // Selects which preference key this lambda writes.
   public final int caseIndex;
   /**
    * Only source of the preference keys. Each invokeSuspend branch calls exactly one of its
    * getters, and create passes the same reference on to every copy.
    */
   public final SettingsRepository settings;
   /**
    * Value written by every branch except 9, where true means store true and false means remove
    * the key.
    */
   public final boolean enabled;


   /**
    * Shortcut that always fixes caseIndex at 9, the case that writes
    * getConnectionButtonStyleUserOverrideKey, and takes its arguments in (enabled, settings)
    * order. The arity 2 given to SuspendLambda matches Function2: receiver plus continuation.
    */
   public FlagSetterLambda(boolean enabled, SettingsRepository settings, Continuation completion) {
      super(2, completion);
      this.caseIndex = 9;
      this.enabled = enabled;
      this.settings = settings;
   }

   /**
    * General form that takes the index explicitly. Indexes 0 to 28 keep their own branch in
    * create, and any other value becomes 29 once create copies it. For example, 40 gives a copy
    * with caseIndex 29, which writes getQsTileDetailsKey.
    */
   public FlagSetterLambda(SettingsRepository settings, boolean enabled, Continuation completion, int caseIndex) {
      super(2, completion);
      this.caseIndex = caseIndex;
      this.settings = settings;
      this.enabled = enabled;
   }

   /**
    * Builds the working instance for one call: a new lambda with the same settings, enabled flag
    * and index, bound to completion, with scope set to receiver. The prototype itself is never
    * changed, so it can be invoked again without one call's scope carrying into the next.
    */
   public final Continuation create(Object receiver, Continuation completion) {
      SettingsRepository repository;
      boolean flag;
      FlagSetterLambda lambda;
      // Each branch repeats the same copy steps; the only difference is the index passed on.
      switch(this.caseIndex) {
      case 0:
         repository = this.settings;
         flag = this.enabled;
         lambda = new FlagSetterLambda(repository, flag, completion, 0);
         lambda.scope = receiver;
         return lambda;
      case 1:
         repository = this.settings;
         flag = this.enabled;
         lambda = new FlagSetterLambda(repository, flag, completion, 1);
         lambda.scope = receiver;
         return lambda;
      case 2:
         repository = this.settings;
         flag = this.enabled;
         lambda = new FlagSetterLambda(repository, flag, completion, 2);
         lambda.scope = receiver;
         return lambda;
      case 3:
         repository = this.settings;
         flag = this.enabled;
         lambda = new FlagSetterLambda(repository, flag, completion, 3);
         lambda.scope = receiver;
         return lambda;
      case 4:
         repository = this.settings;
         flag = this.enabled;
         lambda = new FlagSetterLambda(repository, flag, completion, 4);
         lambda.scope = receiver;
         return lambda;
      case 5:
         repository = this.settings;
         flag = this.enabled;
         lambda = new FlagSetterLambda(repository, flag, completion, 5);
         lambda.scope = receiver;
         return lambda;
      case 6:
         repository = this.settings;
         flag = this.enabled;
         lambda = new FlagSetterLambda(repository, flag, completion, 6);
         lambda.scope = receiver;
         return lambda;
      case 7:
         repository = this.settings;
         flag = this.enabled;
         lambda = new FlagSetterLambda(repository, flag, completion, 7);
         lambda.scope = receiver;
         return lambda;
      case 8:
         repository = this.settings;
         flag = this.enabled;
         lambda = new FlagSetterLambda(repository, flag, completion, 8);
         lambda.scope = receiver;
         return lambda;
      // Index 9 goes through the three-argument constructor, which sets caseIndex to 9 itself, so
      // the copy ends up the same as the other branches would make it.
      case 9:
         flag = this.enabled;
         repository = this.settings;
         lambda = new FlagSetterLambda(flag, repository, completion);
         lambda.scope = receiver;
         return lambda;
      case 10:
         repository = this.settings;
         flag = this.enabled;
         lambda = new FlagSetterLambda(repository, flag, completion, 10);
         lambda.scope = receiver;
         return lambda;
      case 11:
         repository = this.settings;
         flag = this.enabled;
         lambda = new FlagSetterLambda(repository, flag, completion, 11);
         lambda.scope = receiver;
         return lambda;
      case 12:
         repository = this.settings;
         flag = this.enabled;
         lambda = new FlagSetterLambda(repository, flag, completion, 12);
         lambda.scope = receiver;
         return lambda;
      case 13:
         repository = this.settings;
         flag = this.enabled;
         lambda = new FlagSetterLambda(repository, flag, completion, 13);
         lambda.scope = receiver;
         return lambda;
      case 14:
         repository = this.settings;
         flag = this.enabled;
         lambda = new FlagSetterLambda(repository, flag, completion, 14);
         lambda.scope = receiver;
         return lambda;
      case 15:
         repository = this.settings;
         flag = this.enabled;
         lambda = new FlagSetterLambda(repository, flag, completion, 15);
         lambda.scope = receiver;
         return lambda;
      case 16:
         repository = this.settings;
         flag = this.enabled;
         lambda = new FlagSetterLambda(repository, flag, completion, 16);
         lambda.scope = receiver;
         return lambda;
      case 17:
         repository = this.settings;
         flag = this.enabled;
         lambda = new FlagSetterLambda(repository, flag, completion, 17);
         lambda.scope = receiver;
         return lambda;
      case 18:
         repository = this.settings;
         flag = this.enabled;
         lambda = new FlagSetterLambda(repository, flag, completion, 18);
         lambda.scope = receiver;
         return lambda;
      case 19:
         repository = this.settings;
         flag = this.enabled;
         lambda = new FlagSetterLambda(repository, flag, completion, 19);
         lambda.scope = receiver;
         return lambda;
      case 20:
         repository = this.settings;
         flag = this.enabled;
         lambda = new FlagSetterLambda(repository, flag, completion, 20);
         lambda.scope = receiver;
         return lambda;
      case 21:
         repository = this.settings;
         flag = this.enabled;
         lambda = new FlagSetterLambda(repository, flag, completion, 21);
         lambda.scope = receiver;
         return lambda;
      case 22:
         repository = this.settings;
         flag = this.enabled;
         lambda = new FlagSetterLambda(repository, flag, completion, 22);
         lambda.scope = receiver;
         return lambda;
      case 23:
         repository = this.settings;
         flag = this.enabled;
         lambda = new FlagSetterLambda(repository, flag, completion, 23);
         lambda.scope = receiver;
         return lambda;
      case 24:
         repository = this.settings;
         flag = this.enabled;
         lambda = new FlagSetterLambda(repository, flag, completion, 24);
         lambda.scope = receiver;
         return lambda;
      case 25:
         repository = this.settings;
         flag = this.enabled;
         lambda = new FlagSetterLambda(repository, flag, completion, 25);
         lambda.scope = receiver;
         return lambda;
      case 26:
         repository = this.settings;
         flag = this.enabled;
         lambda = new FlagSetterLambda(repository, flag, completion, 26);
         lambda.scope = receiver;
         return lambda;
      case 27:
         repository = this.settings;
         flag = this.enabled;
         lambda = new FlagSetterLambda(repository, flag, completion, 27);
         lambda.scope = receiver;
         return lambda;
      case 28:
         repository = this.settings;
         flag = this.enabled;
         lambda = new FlagSetterLambda(repository, flag, completion, 28);
         lambda.scope = receiver;
         return lambda;
      // Catches every index outside 0 to 28, negative ones included, and turns it into 29. For an
      // index that is already 29 this is a plain copy.
      default:
         repository = this.settings;
         flag = this.enabled;
         lambda = new FlagSetterLambda(repository, flag, completion, 29);
         lambda.scope = receiver;
         return lambda;
      }
   }

   /**
    * Entry point used as a Function2. The first argument becomes scope. The second must be a
    * Continuation because it is cast before create runs; anything else throws ClassCastException
    * there. Unit.INSTANCE is passed as the first resume value, so throwOnFailure finds no failure.
    * The value returned is whatever the copy's invokeSuspend returns, which is always
    * Unit.INSTANCE here.
    */
   public final Object invoke(Object receiver, Object completion) {
      Object result;
      // All branches are identical, so the switch does not change behaviour. The copy's own
      // caseIndex is what picks the key later.
      switch(this.caseIndex) {
      case 0:
         result = ((FlagSetterLambda)this.create(receiver, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         break;
      case 1:
         result = ((FlagSetterLambda)this.create(receiver, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         break;
      case 2:
         result = ((FlagSetterLambda)this.create(receiver, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         break;
      case 3:
         result = ((FlagSetterLambda)this.create(receiver, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         break;
      case 4:
         result = ((FlagSetterLambda)this.create(receiver, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         break;
      case 5:
         result = ((FlagSetterLambda)this.create(receiver, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         break;
      case 6:
         result = ((FlagSetterLambda)this.create(receiver, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         break;
      case 7:
         result = ((FlagSetterLambda)this.create(receiver, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         break;
      case 8:
         result = ((FlagSetterLambda)this.create(receiver, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         break;
      case 9:
         result = ((FlagSetterLambda)this.create(receiver, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         break;
      case 10:
         result = ((FlagSetterLambda)this.create(receiver, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         break;
      case 11:
         result = ((FlagSetterLambda)this.create(receiver, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         break;
      case 12:
         result = ((FlagSetterLambda)this.create(receiver, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         break;
      case 13:
         result = ((FlagSetterLambda)this.create(receiver, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         break;
      case 14:
         result = ((FlagSetterLambda)this.create(receiver, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         break;
      case 15:
         result = ((FlagSetterLambda)this.create(receiver, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         break;
      case 16:
         result = ((FlagSetterLambda)this.create(receiver, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         break;
      case 17:
         result = ((FlagSetterLambda)this.create(receiver, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         break;
      case 18:
         result = ((FlagSetterLambda)this.create(receiver, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         break;
      case 19:
         result = ((FlagSetterLambda)this.create(receiver, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         break;
      case 20:
         result = ((FlagSetterLambda)this.create(receiver, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         break;
      case 21:
         result = ((FlagSetterLambda)this.create(receiver, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         break;
      case 22:
         result = ((FlagSetterLambda)this.create(receiver, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         break;
      case 23:
         result = ((FlagSetterLambda)this.create(receiver, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         break;
      case 24:
         result = ((FlagSetterLambda)this.create(receiver, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         break;
      case 25:
         result = ((FlagSetterLambda)this.create(receiver, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         break;
      case 26:
         result = ((FlagSetterLambda)this.create(receiver, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         break;
      case 27:
         result = ((FlagSetterLambda)this.create(receiver, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         break;
      case 28:
         result = ((FlagSetterLambda)this.create(receiver, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         break;
      default:
         result = ((FlagSetterLambda)this.create(receiver, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
      }

      // Example: a prototype with index 19 and enabled false, invoked with a MutablePreferences p,
      // returns Unit, and p then holds false under getKillSwitchKey.
      return result;
   }

   /**
    * Runs the lambda's single step on a copy from create. It rethrows a failed result, casts scope
    * to MutablePreferences, writes the one key chosen by caseIndex and returns Unit.INSTANCE.
    * There is no suspension point, so calling it again on the same copy simply repeats the same
    * write.
    */
   public final Object invokeSuspend(Object result) {
      Unit unit;
      switch(this.caseIndex) {
      // Cases 0 to 2 write getAllowLanConnectionsKey, getAllowLanHotspotKey and
      // getAllowLanViaProxyKey in that order. The value is stored as a boxed Boolean, so false
      // leaves the key present with value false rather than removing it.
      case 0:
         // throwOnFailure rethrows the exception if the resume value is a failed Result, so a
         // failed resume never writes anything. With Unit.INSTANCE from invoke it passes straight
         // through.
         ResultKt.throwOnFailure(result);
         unit = Unit.INSTANCE;
         ((MutablePreferences)this.scope).set(this.settings.getAllowLanConnectionsKey(), Boxing.boxBoolean(this.enabled));
         return unit;
      case 1:
         ResultKt.throwOnFailure(result);
         unit = Unit.INSTANCE;
         ((MutablePreferences)this.scope).set(this.settings.getAllowLanHotspotKey(), Boxing.boxBoolean(this.enabled));
         return unit;
      case 2:
         ResultKt.throwOnFailure(result);
         unit = Unit.INSTANCE;
         ((MutablePreferences)this.scope).set(this.settings.getAllowLanViaProxyKey(), Boxing.boxBoolean(this.enabled));
         return unit;
      case 3:
         ResultKt.throwOnFailure(result);
         unit = Unit.INSTANCE;
         ((MutablePreferences)this.scope).set(this.settings.getAmoledEnabledKey(), Boxing.boxBoolean(this.enabled));
         return unit;
      // With index 4 and enabled true, p gains true under getAutoConnectKey, and any earlier value
      // under that key is overwritten.
      case 4:
         ResultKt.throwOnFailure(result);
         unit = Unit.INSTANCE;
         ((MutablePreferences)this.scope).set(this.settings.getAutoConnectKey(), Boxing.boxBoolean(this.enabled));
         return unit;
      case 5:
         ResultKt.throwOnFailure(result);
         unit = Unit.INSTANCE;
         ((MutablePreferences)this.scope).set(this.settings.getAutoConnectOnBootKey(), Boxing.boxBoolean(this.enabled));
         return unit;
      case 6:
         ResultKt.throwOnFailure(result);
         unit = Unit.INSTANCE;
         ((MutablePreferences)this.scope).set(this.settings.getAutoReconnectOnUnlockKey(), Boxing.boxBoolean(this.enabled));
         return unit;
      case 7:
         ResultKt.throwOnFailure(result);
         unit = Unit.INSTANCE;
         ((MutablePreferences)this.scope).set(this.settings.getAutoUpdateEnabledKey(), Boxing.boxBoolean(this.enabled));
         return unit;
      case 8:
         ResultKt.throwOnFailure(result);
         unit = Unit.INSTANCE;
         ((MutablePreferences)this.scope).set(this.settings.getBypassPrivateIpsKey(), Boxing.boxBoolean(this.enabled));
         return unit;
      case 9:
         ResultKt.throwOnFailure(result);
         // scope is cast once here and used for either call. The key getter runs before the
         // enabled check, so it is read even when the key is then removed.
         MutablePreferences preferences = (MutablePreferences)this.scope;
         Preferences.Key key = this.settings.getConnectionButtonStyleUserOverrideKey();
         // Only an enabled override is stored; disabling removes the key.
         if(this.enabled) {
            // The stored value is always true and never the enabled field itself, because this
            // branch is only reached when enabled is true.
            Boolean value = Boxing.boxBoolean(true);
            preferences.set(key, value);
            return Unit.INSTANCE;
         } else {
            // Example: with enabled false and the key previously true, the key is removed, so a
            // later read finds it absent rather than false.
            preferences.remove(key);
            return Unit.INSTANCE;
         }
      // Cases 10 to 28 follow the same pattern as 0 to 8, each writing enabled under one key
      // getter and returning Unit.
      case 10:
         ResultKt.throwOnFailure(result);
         unit = Unit.INSTANCE;
         ((MutablePreferences)this.scope).set(this.settings.getDisconnectOnSleepKey(), Boxing.boxBoolean(this.enabled));
         return unit;
      case 11:
         ResultKt.throwOnFailure(result);
         unit = Unit.INSTANCE;
         ((MutablePreferences)this.scope).set(this.settings.getEnableFakeDnsKey(), Boxing.boxBoolean(this.enabled));
         return unit;
      case 12:
         ResultKt.throwOnFailure(result);
         unit = Unit.INSTANCE;
         ((MutablePreferences)this.scope).set(this.settings.getEnableSniffingKey(), Boxing.boxBoolean(this.enabled));
         return unit;
      case 13:
         ResultKt.throwOnFailure(result);
         unit = Unit.INSTANCE;
         ((MutablePreferences)this.scope).set(this.settings.getGeoTrimEnabledKey(), Boxing.boxBoolean(this.enabled));
         return unit;
      case 14:
         ResultKt.throwOnFailure(result);
         unit = Unit.INSTANCE;
         ((MutablePreferences)this.scope).set(this.settings.getGlobalProxyKey(), Boxing.boxBoolean(this.enabled));
         return unit;
      case 15:
         ResultKt.throwOnFailure(result);
         unit = Unit.INSTANCE;
         ((MutablePreferences)this.scope).set(this.settings.getHapticFeedbackEnabledKey(), Boxing.boxBoolean(this.enabled));
         return unit;
      case 16:
         ResultKt.throwOnFailure(result);
         unit = Unit.INSTANCE;
         ((MutablePreferences)this.scope).set(this.settings.getHideVpnIconKey(), Boxing.boxBoolean(this.enabled));
         return unit;
      case 17:
         ResultKt.throwOnFailure(result);
         unit = Unit.INSTANCE;
         ((MutablePreferences)this.scope).set(this.settings.getHttpAuthEnabledKey(), Boxing.boxBoolean(this.enabled));
         return unit;
      case 18:
         ResultKt.throwOnFailure(result);
         unit = Unit.INSTANCE;
         ((MutablePreferences)this.scope).set(this.settings.getKeepAwakeKey(), Boxing.boxBoolean(this.enabled));
         return unit;
      case 19:
         ResultKt.throwOnFailure(result);
         unit = Unit.INSTANCE;
         ((MutablePreferences)this.scope).set(this.settings.getKillSwitchKey(), Boxing.boxBoolean(this.enabled));
         return unit;
      case 20:
         ResultKt.throwOnFailure(result);
         unit = Unit.INSTANCE;
         ((MutablePreferences)this.scope).set(this.settings.getMonetEnabledKey(), Boxing.boxBoolean(this.enabled));
         return unit;
      case 21:
         ResultKt.throwOnFailure(result);
         unit = Unit.INSTANCE;
         ((MutablePreferences)this.scope).set(this.settings.getNoLimitModeKey(), Boxing.boxBoolean(this.enabled));
         return unit;
      case 22:
         ResultKt.throwOnFailure(result);
         unit = Unit.INSTANCE;
         ((MutablePreferences)this.scope).set(this.settings.getNotifyOnUpdateKey(), Boxing.boxBoolean(this.enabled));
         return unit;
      case 23:
         ResultKt.throwOnFailure(result);
         unit = Unit.INSTANCE;
         ((MutablePreferences)this.scope).set(this.settings.getNotifySubscriptionExpiryKey(), Boxing.boxBoolean(this.enabled));
         return unit;
      case 24:
         ResultKt.throwOnFailure(result);
         unit = Unit.INSTANCE;
         ((MutablePreferences)this.scope).set(this.settings.getPerAppHideSystemAppsKey(), Boxing.boxBoolean(this.enabled));
         return unit;
      case 25:
         ResultKt.throwOnFailure(result);
         unit = Unit.INSTANCE;
         ((MutablePreferences)this.scope).set(this.settings.getPerAppProxyEnabledKey(), Boxing.boxBoolean(this.enabled));
         return unit;
      case 26:
         ResultKt.throwOnFailure(result);
         unit = Unit.INSTANCE;
         ((MutablePreferences)this.scope).set(this.settings.getPinConnectionControlsKey(), Boxing.boxBoolean(this.enabled));
         return unit;
      case 27:
         ResultKt.throwOnFailure(result);
         unit = Unit.INSTANCE;
         ((MutablePreferences)this.scope).set(this.settings.getPingOnLaunchKey(), Boxing.boxBoolean(this.enabled));
         return unit;
      // With enabled true, index 28 writes true under getPingOnUpdateKey, boxed by
      // Boxing.boxBoolean before being handed to set.
      case 28:
         ResultKt.throwOnFailure(result);
         unit = Unit.INSTANCE;
         ((MutablePreferences)this.scope).set(this.settings.getPingOnUpdateKey(), Boxing.boxBoolean(this.enabled));
         return unit;
      // Any caseIndex outside 0 to 28 lands here. Copies made by create that reach this branch
      // carry 29 and write getQsTileDetailsKey.
      default:
         ResultKt.throwOnFailure(result);
         unit = Unit.INSTANCE;
         ((MutablePreferences)this.scope).set(this.settings.getQsTileDetailsKey(), Boxing.boxBoolean(this.enabled));
         // Returning Unit rather than COROUTINE_SUSPENDED tells the caller the lambda finished
         // within this same call.
         return unit;
      }
   }
}
