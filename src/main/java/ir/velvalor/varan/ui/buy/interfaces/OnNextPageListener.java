package ir.velvalor.varan.ui.buy.interfaces;

/**
 * A page of the buy form: validates its fields and writes them into the request for that page.
 */
public interface OnNextPageListener {

    boolean isAllFieldsValid();

    Object getFields(int page, Object request);
}
