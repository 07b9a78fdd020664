/*
 * Declares an empty class with no fields, constructors or methods.
 */
package ir.velvalor.varan.buy;

public class BuyPresenter {
}
