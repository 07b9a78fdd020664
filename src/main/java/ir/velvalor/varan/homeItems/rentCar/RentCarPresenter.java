/*
 * Declares an empty presenter class with no fields or methods.
 */
package ir.velvalor.varan.homeItems.rentCar;

public class RentCarPresenter {

}
