/*
 * Resumes SettingsEmitter2.emit: invokeSuspend saves its argument, marks zeroResumeState, then
 * calls emit again with null and this frame.
 */
package app.settings2;

import kotlin.coroutines.Continuation;
import ue.ContinuationImpl;

public final class OneEmitResume4 extends ContinuationImpl {
   public final SettingsEmitter2 owner;
   public Object result;
   public int zeroResumeState;
   public Object spillV;
   public Object spillW;
   public Object spillU;
   public Object spillS;

   public OneEmitResume4(SettingsEmitter2 owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   /**
    * Only the sign bit is set, so 0 becomes -2147483648 while nonzero lower bits stay as they
    * were.
    */
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.zeroResumeState |= Integer.MIN_VALUE;
      return this.owner.emit(null, this);
   }
}
