/*
 * Evaluates a damped spring's closed-form motion: stepState takes a position and a velocity,
 * advances them by t milliseconds toward target using angularFrequency and dampingRatio, and
 * returns both packed into one long. The work is done on the offset from target, with time in
 * seconds, and a branch on dampingRatio picks the overdamped, critically damped or underdamped
 * solution. All three fields must be set before calling.
 */
package app.motion;

public final class SpringSimulation {
    public double angularFrequency;
    public float dampingRatio;
    public float target;

    public final long stepState(float x, float v0, long t) {
        float xTarget = x - this.target;
        double timeInSeconds = (double) t / 1000.0d;
        double coeffC1;
        double coeffC2;
        double r1;
        double r2;
        double displacement;
        double velocity;
        // Each branch picks its coefficients so that, at t = 0, displacement equals xTarget and
        // velocity equals v0.
        if (dampingRatio > 1.0f) {
            double discriminant = Math.sqrt(((double) dampingRatio * dampingRatio) - 1.0d);
            double p1 = -this.dampingRatio * this.angularFrequency;
            r1 = p1 - (this.angularFrequency * discriminant);
            r2 = p1 + (discriminant * this.angularFrequency);
            coeffC1 = ((r1 * xTarget) - v0) / (r1 - r2);
            coeffC2 = xTarget - coeffC1;
            double exp1 = Math.exp(r1 * timeInSeconds);
            double term1 = coeffC2 * exp1;
            double exp2 = Math.exp(timeInSeconds * r2);
            displacement = term1 + (coeffC1 * exp2);
            velocity = (exp1 * (coeffC2 * r1)) + (exp2 * (coeffC1 * r2));
        } else if (dampingRatio == 1.0f) {
            // Critical damping example: angularFrequency 10, target 0, x 1, v0 0 and t 100 give C1
            // = 10 and exp(-1) of about 0.368, so the displacement is about 0.736 and the velocity
            // about -3.68.
            coeffC2 = xTarget;
            coeffC1 = (this.angularFrequency * coeffC2) + v0;
            double exp = Math.exp(-this.angularFrequency * timeInSeconds);
            displacement = ((coeffC2 + (timeInSeconds * coeffC1)) * exp);
            velocity = (exp * (coeffC2 + (timeInSeconds * coeffC1)) * (-this.angularFrequency)) + (exp * coeffC1);
        } else {
            coeffC2 = xTarget;
            coeffC1 = ((this.dampingRatio * this.angularFrequency) * coeffC2) + v0;
            double dampedFreq = this.angularFrequency * Math.sqrt(1.0d - ((double) this.dampingRatio * this.dampingRatio));
            double dampedFreqTime = dampedFreq * timeInSeconds;
            double coeffC3 = (1.0d / dampedFreq) * coeffC1;
            double expDamping = Math.exp(timeInSeconds * (-this.dampingRatio * this.angularFrequency));
            displacement = expDamping * ((Math.sin(dampedFreqTime) * coeffC3) + (Math.cos(dampedFreqTime) * coeffC2));
            velocity = expDamping * ((Math.cos(dampedFreqTime) * (dampedFreq * coeffC3)) + (Math.sin(dampedFreqTime) * (-dampedFreq * coeffC2))) + (displacement * (-this.dampingRatio * this.angularFrequency));
        }
        // high 32 bits: position, low 32 bits: velocity
        long packedDisplacement = Float.floatToRawIntBits((float) (displacement + this.target));
        // The mask keeps the sign extension of a negative velocity from overwriting the position
        // bits.
        return (packedDisplacement << 32) | (Float.floatToRawIntBits((float) velocity) & 0xffffffffL);
    }
}
