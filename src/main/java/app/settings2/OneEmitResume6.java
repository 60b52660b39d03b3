/*
 * Resumption frame for SettingsEmitter2.emit: it saves the resumed value, marks its state, and
 * calls emit again with null and itself as continuation.
 */
package app.settings2;

import kotlin.coroutines.Continuation;
import ue.ContinuationImpl;

public final class OneEmitResume6 extends ContinuationImpl {
   public final SettingsEmitter2 owner;
   public Object result;
   public int zeroResumeState;
   public Object spillV;
   public Object spillW;
   public Object spillU;
   public Object spillS;

   public OneEmitResume6(SettingsEmitter2 owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   /**
    * Setting the sign bit by OR keeps any lower state, so 2 becomes -2147483646; emit's return
    * value passes straight back.
    */
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.zeroResumeState |= Integer.MIN_VALUE;
      return this.owner.emit(null, this);
   }
}
