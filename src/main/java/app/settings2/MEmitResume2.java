/*
 * Holds a FragmentEmitter and, when resumed, saves the value it was given and calls owner.emit
 * again with null and this frame.
 */
package app.settings2;

import kotlin.coroutines.Continuation;
import ue.ContinuationImpl;

public final class MEmitResume2 extends ContinuationImpl {
   public final FragmentEmitter owner;
   public Object result;
   public int zeroResumeState;
   public Object spillV;
   public Object spillW;
   public Object spillU;
   public Object spillS;

   public MEmitResume2(FragmentEmitter owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   /**
    * The OR sets only the top bit and leaves lower bits intact; for example, 2 turns into
    * -2147483646 before emit is called again.
    */
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.zeroResumeState |= Integer.MIN_VALUE;
      return this.owner.emit(null, this);
   }
}
