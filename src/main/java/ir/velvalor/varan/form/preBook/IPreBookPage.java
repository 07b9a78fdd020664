package ir.velvalor.varan.form.preBook;

/**
 * Receives the result of validating the pre-book form.
 */
public interface IPreBookPage {

    /**
     * @param isValid whether the form is valid
     */
    void rspDoIsValid(boolean isValid);
}
