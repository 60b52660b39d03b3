/*
 * Writes a fixed PlanRefreshContinuation into a state holder when invoked; the switch has only a
 * default branch, so every variant value does the same write and returns oe.c0_2.a.
 */
package app.ui;

public final class StateAssigner implements df.a_2 {
   // Selects which callback body runs.
   public final int variant;
   public final o2.z0_2 state;
   public final PlanRefreshContinuation value;

   public StateAssigner(PlanRefreshContinuation value, o2.z0_2 state, int variant) {
      this.variant = variant;
      this.value = value;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      int variant = this.variant;
      PlanRefreshContinuation value = this.value;
      o2.z0_2 state = this.state;
      switch (variant) {
         default:
            state.setValue(value);
            return oe.c0_2.a;
      }
   }
}
