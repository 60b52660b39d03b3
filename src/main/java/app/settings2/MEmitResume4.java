/*
 * Resumes FragmentEmitter.emit: invokeSuspend saves its argument in result, marks zeroResumeState,
 * then calls emit again with null.
 */
package app.settings2;

import kotlin.coroutines.Continuation;
import ue.ContinuationImpl;

public final class MEmitResume4 extends ContinuationImpl {
   public final FragmentEmitter owner;
   public Object result;
   public int zeroResumeState;
   public Object spillV;
   public Object spillW;
   public Object spillU;
   public Object spillS;

   public MEmitResume4(FragmentEmitter owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   /**
    * Setting Integer.MIN_VALUE by OR leaves lower bits untouched, so 0 becomes -2147483648; result
    * is assigned before the call so it is already set.
    */
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.zeroResumeState |= Integer.MIN_VALUE;
      return this.owner.emit(null, this);
   }
}
