/*
 * Continuation for SettingsEmitter2.emit that records its resumed value and calls emit on the same
 * owner again with null and this frame.
 */
package app.settings2;

import kotlin.coroutines.Continuation;
import ue.ContinuationImpl;

public final class OneEmitResume8 extends ContinuationImpl {
   public final SettingsEmitter2 owner;
   public Object result;
   public int zeroResumeState;
   public Object spillV;
   public Object spillW;
   public Object spillU;
   public Object spillS;

   public OneEmitResume8(SettingsEmitter2 owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   /**
    * OR with Integer.MIN_VALUE keeps lower bits, so 0 becomes -2147483648; result is assigned
    * before the call.
    */
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.zeroResumeState |= Integer.MIN_VALUE;
      return this.owner.emit(null, this);
   }
}
