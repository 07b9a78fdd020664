/*
 * Declares an empty class with no fields or methods.
 */
package ir.velvalor.varan.homeItems.flights;

public class FlightsModel
{
}
