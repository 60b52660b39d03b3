/*
 * Holds a SettingsEmitter and, when resumed, stores the incoming result and calls owner.emit again
 * with a null value and this frame.
 */
package app.settings2;

import kotlin.coroutines.Continuation;
import ue.ContinuationImpl;

public final class ZeroEmitResume7 extends ContinuationImpl {
   public final SettingsEmitter owner;
   public Object result;
   public int zeroResumeState;
   public Object spillV;
   public Object spillW;
   public Object spillU;
   public Object spillS;

   public ZeroEmitResume7(SettingsEmitter owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   /**
    * Only the top bit changes, so 3 reads -2147483645 afterwards; repeating the OR changes nothing
    * more.
    */
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.zeroResumeState |= Integer.MIN_VALUE;
      return this.owner.emit(null, this);
   }
}
