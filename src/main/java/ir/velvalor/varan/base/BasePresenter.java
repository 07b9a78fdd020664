/*
 * Empty abstract base that presenters extend to take on the IBasePresenter contract.
 */
package ir.velvalor.varan.base;

public abstract class BasePresenter implements IBasePresenter {

}
