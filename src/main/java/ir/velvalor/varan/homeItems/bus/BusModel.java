/*
 * Declares an empty class with no fields or methods.
 */
package ir.velvalor.varan.homeItems.bus;

public class BusModel {
}
