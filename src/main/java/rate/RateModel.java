/*
 * Declares no methods; RateDialogBase holds its model under this type.
 */
package rate;

public interface RateModel {
}
