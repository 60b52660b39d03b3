/*
 * Continuation for SettingsEmitter.emit that stores the resumed value in result and calls emit on
 * the same owner again with a null value.
 */
package app.settings2;

import kotlin.coroutines.Continuation;
import ue.ContinuationImpl;

public final class ZeroEmitResume3 extends ContinuationImpl {
   public final SettingsEmitter owner;
   public Object result;
   public int zeroResumeState;
   public Object spillV;
   public Object spillW;
   public Object spillU;
   public Object spillS;

   public ZeroEmitResume3(SettingsEmitter owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   /**
    * OR with Integer.MIN_VALUE changes only the top bit, so 3 becomes -2147483645, and applying it
    * twice has no further effect.
    */
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.zeroResumeState |= Integer.MIN_VALUE;
      return this.owner.emit(null, this);
   }
}
