/*
 * Represents a polynomial over a GaloisField, with coefficients stored highest degree first and
 * leading zeros stripped, so zero is exactly {0}. That invariant lets isZero read only index 0 and
 * getDegree use the array length. addOrSubtract XORs aligned coefficients, and toString writes
 * each coefficient as a power of the field's generator through its log table.
 */
package app.galois;

import app.logging.Logger2;

public final class GenericGFPoly {
    public final int[] coefficients;
    public final GaloisField field;

    /**
     * Empty arrays are rejected. An array with one entry or a nonzero first entry is kept as
     * given; otherwise the part from the first nonzero entry is copied, so {0, 0, 3, 5} becomes
     * {3, 5} and {0, 0} becomes {0}.
     */
    public GenericGFPoly(GaloisField galoisField, int[] coefficients) {
        if (coefficients.length == 0) {
            Logger2.fail();
            throw null;
        }
        this.field = galoisField;
        int length = coefficients.length;
        if (length <= 1 || coefficients[0] != 0) {
            this.coefficients = coefficients;
            return;
        }
        int firstNonZero = 1;
        while (firstNonZero < length && coefficients[firstNonZero] == 0) {
            firstNonZero++;
        }
        if (firstNonZero == length) {
            this.coefficients = new int[]{0};
            return;
        }
        int[] newCoeffs = new int[length - firstNonZero];
        this.coefficients = newCoeffs;
        System.arraycopy(coefficients, firstNonZero, newCoeffs, 0, newCoeffs.length);
    }

    /**
     * In characteristic two, adding and subtracting are the same XOR. Mixing fields logs an error
     * and returns null, and a zero operand returns the other polynomial unchanged.
     */
    public final GenericGFPoly addOrSubtract(GenericGFPoly other) {
        if (!this.field.equals(other.field)) {
            Logger2.error("GenericGFPolys do not have same GenericGF field");
            return null;
        }
        if (isZero()) {
            return other;
        }
        if (other.isZero()) {
            return this;
        }
        int[] largerCoefficients = other.coefficients;
        int[] smallerCoefficients = this.coefficients;
        if (smallerCoefficients.length > largerCoefficients.length) {
            int[] temp = smallerCoefficients;
            smallerCoefficients = largerCoefficients;
            largerCoefficients = temp;
        }
        int[] result = new int[largerCoefficients.length];
        // The shorter array is aligned on the constant term, and the larger array's top terms are
        // copied as they are. For {1, 2, 3} plus {4, 5}, offset is 1 and the result is {1, 2^4 =
        // 6, 3^5 = 6}.
        int offset = largerCoefficients.length - smallerCoefficients.length;
        System.arraycopy(largerCoefficients, 0, result, 0, offset);
        for (int k = offset; k < largerCoefficients.length; k++) {
            result[k] = smallerCoefficients[k - offset] ^ largerCoefficients[k];
        }
        // The constructor strips leading zeros left when equal top terms cancel.
        return new GenericGFPoly(this.field, result);
    }

    public final int getDegree() {
        return this.coefficients.length - 1;
    }

    public final boolean isZero() {
        return this.coefficients[0] == 0;
    }

    public final String toString() {
        if (isZero()) {
            return "0";
        }
        StringBuilder result = new StringBuilder(getDegree() * 8);
        // Walks from the highest degree down and skips zero terms. A coefficient of 1 is written
        // only for the constant term. In GF256, {1, 2, 1} prints as x^2 + ax + 1, because
        // logTable[2] is 1 and logTable[1] is 0.
        for (int degree = getDegree(); degree >= 0; degree--) {
            int coefficient = this.coefficients[(this.coefficients.length - 1) - degree];
            if (coefficient != 0) {
                if (coefficient < 0) {
                    if (degree == getDegree()) {
                        result.append("-");
                    } else {
                        result.append(" - ");
                    }
                    coefficient = -coefficient;
                } else if (result.length() > 0) {
                    result.append(" + ");
                }
                if (degree == 0 || coefficient != 1) {
                    GaloisField galoisField = this.field;
                    if (coefficient == 0) {
                        galoisField.getClass();
                        Logger2.fail();
                        return null;
                    }
                    int alphaPower = galoisField.logTable[coefficient];
                    if (alphaPower == 0) {
                        result.append('1');
                    } else if (alphaPower == 1) {
                        result.append('a');
                    } else {
                        result.append("a");
                        result.append('^');
                        result.append(alphaPower);
                    }
                }
                if (degree != 0) {
                    if (degree == 1) {
                        result.append('x');
                    } else {
                        result.append("x");
                        result.append('^');
                        result.append(degree);
                    }
                }
            }
        }
        return result.toString();
    }
}
