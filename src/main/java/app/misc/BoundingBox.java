/*
 * Immutable box holding min and max x and y plus a confidence score, each cast to Float from one
 * field of an e4.a_2.
 */
package app.misc;

public final class BoundingBox {
  public final Float confidenceScore;
  public final Float xMax;
  public final Float xMin;
  public final Float yMax;
  public final Float yMin;

  public BoundingBox(e4.a_2 source) {
    this.xMin = (Float)source.s;
    this.yMin = (Float)source.S;
    this.xMax = (Float)source.T;
    this.yMax = (Float)source.U;
    this.confidenceScore = (Float)source.V;
  }
}
