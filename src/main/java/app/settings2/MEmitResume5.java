/*
 * Continuation frame bound to one FragmentEmitter; on resumption it stores the result and calls
 * that emitter's emit again with a null value and this frame.
 */
package app.settings2;

import kotlin.coroutines.Continuation;
import ue.ContinuationImpl;

public final class MEmitResume5 extends ContinuationImpl {
   public final FragmentEmitter owner;
   public Object result;
   public int zeroResumeState;
   public Object spillV;
   public Object spillW;
   public Object spillU;
   public Object spillS;

   public MEmitResume5(FragmentEmitter owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   /**
    * OR with Integer.MIN_VALUE flips only the sign bit: 1 becomes -2147483647, and a second OR
    * changes nothing more.
    */
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.zeroResumeState |= Integer.MIN_VALUE;
      return this.owner.emit(null, this);
   }
}
