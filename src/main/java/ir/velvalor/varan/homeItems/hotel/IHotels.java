/*
 * Declares an empty interface with no methods for implementers to provide.
 */
package ir.velvalor.varan.homeItems.hotel;

public interface IHotels {
}
