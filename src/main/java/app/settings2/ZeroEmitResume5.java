/*
 * Continuation frame bound to one SettingsEmitter; on resumption it keeps the result and calls
 * that emitter's emit again with a null value.
 */
package app.settings2;

import kotlin.coroutines.Continuation;
import ue.ContinuationImpl;

public final class ZeroEmitResume5 extends ContinuationImpl {
   public final SettingsEmitter owner;
   public Object result;
   public int zeroResumeState;
   public Object spillV;
   public Object spillW;
   public Object spillU;
   public Object spillS;

   public ZeroEmitResume5(SettingsEmitter owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   /**
    * The OR leaves lower bits intact: 1 becomes -2147483647; result is stored first so it is set
    * when emit receives this frame.
    */
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.zeroResumeState |= Integer.MIN_VALUE;
      return this.owner.emit(null, this);
   }
}
