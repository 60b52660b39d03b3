/*
 * Resumption frame for FragmentEmitter.emit: it records the resumed result and calls emit on its
 * owner again with a null value and itself as continuation.
 */
package app.settings2;

import kotlin.coroutines.Continuation;
import ue.ContinuationImpl;

public final class MEmitResume1 extends ContinuationImpl {
   public final FragmentEmitter owner;
   public Object result;
   public int zeroResumeState;
   public Object spillV;
   public Object spillW;
   public Object spillU;
   public Object spillS;

   public MEmitResume1(FragmentEmitter owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   /**
    * The OR sets only the sign bit and keeps the lower bits, so a stored 1 becomes -2147483647;
    * result is stored before emit is called again.
    */
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.zeroResumeState |= Integer.MIN_VALUE;
      return this.owner.emit(null, this);
   }
}
