/*
 * Declares an empty model class with no fields or methods.
 */
package ir.velvalor.varan.homeItems.rentCar;

public class RentCarModel {

}
