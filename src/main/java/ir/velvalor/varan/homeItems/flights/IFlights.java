/*
 * Declares an empty interface with no methods.
 */
package ir.velvalor.varan.homeItems.flights;

public interface IFlights
{
}
