/*
 * Declares no methods; it serves only as a type.
 */
package rate;

public interface RateListener {
}
