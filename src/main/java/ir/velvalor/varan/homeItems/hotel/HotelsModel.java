/*
 * Declares an empty class with no state and no behaviour.
 */
package ir.velvalor.varan.homeItems.hotel;

public class HotelsModel {
}
