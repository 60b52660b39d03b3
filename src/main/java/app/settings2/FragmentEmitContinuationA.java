/*
 * Holds the saved state of a FragmentEmitter emit call across suspension, and on resume passes
 * control back into that emit with this object.
 */
package app.settings2;

import kotlin.coroutines.Continuation;

import ue.ContinuationImpl;

public final class FragmentEmitContinuationA extends ContinuationImpl {

   // Locals kept across suspension by the owner's emit.
   public Object firstSpill;
   public Object secondSpill;
   public Object thirdSpill;
   public Object fourthSpill;
   public Object result;
   public int labelBits;
   public final FragmentEmitter owner;


   public FragmentEmitContinuationA(FragmentEmitter owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   /**
    * Saves the resume value in result, sets the sign bit of labelBits, then calls emit with a null
    * value and itself, returning what emit returns.
    */
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.labelBits |= Integer.MIN_VALUE;
      return this.owner.emit(null, this);
   }
}
