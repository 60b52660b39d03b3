/*
 * Stores a Set into a MutablePreferences as a two-argument suspend lambda. invoke has create build
 * a copy with the same repository, set and index, with the receiver as scope. That copy's
 * invokeSuspend then writes the set under one of three keys chosen by caseIndex. No step suspends,
 * so each call returns Unit or throws.
 */
package app.settings2;

import java.util.Set;

import kotlin.coroutines.Continuation;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ValueSetterLambda extends SuspendLambda implements Function2<Object, Object, Object> {

   public Object scope;
   // Selects which preference key this lambda writes.
   public final int caseIndex;
   public final SettingsRepository settings;
   /**
    * The same set reference goes to every copy and is passed to set unchanged. An empty set is
    * written as an empty value, not as a removal.
    */
   public final Set value;


   public ValueSetterLambda(SettingsRepository settings, Set value, Continuation completion, int caseIndex) {
      super(2, completion);
      this.caseIndex = caseIndex;
      this.settings = settings;
      this.value = value;
   }

   public final Continuation create(Object receiver, Continuation completion) {
      SettingsRepository repository;
      Set values;
      ValueSetterLambda lambda;
      switch(this.caseIndex) {
      case 0:
         repository = this.settings;
         values = this.value;
         lambda = new ValueSetterLambda(repository, values, completion, 0);
         lambda.scope = receiver;
         return lambda;
      case 1:
         repository = this.settings;
         values = this.value;
         lambda = new ValueSetterLambda(repository, values, completion, 1);
         lambda.scope = receiver;
         return lambda;
      // Every index other than 0 and 1 becomes 2 in the copy, which writes
      // getServersCollapsedSubscriptionsKey.
      default:
         repository = this.settings;
         values = this.value;
         lambda = new ValueSetterLambda(repository, values, completion, 2);
         lambda.scope = receiver;
         return lambda;
      }
   }

   public final Object invoke(Object receiver, Object completion) {
      Object result;
      switch(this.caseIndex) {
      case 0:
         result = ((ValueSetterLambda)this.create(receiver, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         break;
      case 1:
         result = ((ValueSetterLambda)this.create(receiver, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         break;
      default:
         result = ((ValueSetterLambda)this.create(receiver, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
      }

      return result;
   }

   /**
    * Index 0 writes getFavoriteFingerprintsKey, 1 writes getPerAppProxyAppsKey, and anything else
    * writes the default key. throwOnFailure rethrows a failed resume value before any write, and
    * scope must already be set by create.
    */
   public final Object invokeSuspend(Object result) {
      Object unit;
      switch(this.caseIndex) {
      case 0:
         ResultKt.throwOnFailure(result);
         ((MutablePreferences)this.scope).set(this.settings.getFavoriteFingerprintsKey(), this.value);
         unit = Unit.INSTANCE;
         break;
      case 1:
         ResultKt.throwOnFailure(result);
         ((MutablePreferences)this.scope).set(this.settings.getPerAppProxyAppsKey(), this.value);
         unit = Unit.INSTANCE;
         break;
      default:
         ResultKt.throwOnFailure(result);
         ((MutablePreferences)this.scope).set(this.settings.getServersCollapsedSubscriptionsKey(), this.value);
         unit = Unit.INSTANCE;
      }

      return unit;
   }
}
