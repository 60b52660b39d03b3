/*
 * Resumption frame for FragmentEmitter.emit: it saves the resumed value, marks its state field,
 * and calls emit again with null and itself.
 */
package app.settings2;

import kotlin.coroutines.Continuation;
import ue.ContinuationImpl;

public final class MEmitResume6 extends ContinuationImpl {
   public final FragmentEmitter owner;
   public Object result;
   public int zeroResumeState;
   public Object spillV;
   public Object spillW;
   public Object spillU;
   public Object spillS;

   public MEmitResume6(FragmentEmitter owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   /**
    * The OR keeps the lower state bits and sets the sign bit, so 2 becomes -2147483646; the call's
    * return value is passed straight back.
    */
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.zeroResumeState |= Integer.MIN_VALUE;
      return this.owner.emit(null, this);
   }
}
