/*
 * Holds three x,y points, each stored as a two-element float array.
 */
package imageutil;

public final class TouchPoints {

	public float[] pointA = new float[2], pointB = new float[2], pointC = new float[2];
}
