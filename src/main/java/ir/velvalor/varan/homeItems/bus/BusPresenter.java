/*
 * Declares an empty class that has no fields or methods.
 */
package ir.velvalor.varan.homeItems.bus;

public class BusPresenter {
}
