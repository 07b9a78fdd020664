/*
 * Declares an empty presenter class with no fields or methods.
 */
package ir.velvalor.varan.homeItems.train;

public class TrainPresenter {

}
