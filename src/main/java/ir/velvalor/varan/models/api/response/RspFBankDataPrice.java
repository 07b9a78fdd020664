/*
 * Holds price and quantity ints for each passenger type. There are no accessors, so nothing in
 * this class reads or writes them.
 */
package ir.velvalor.varan.models.api.response;

public class RspFBankDataPrice {

    private int soto_adt;

    private int soto_chd;

    private int soto_inf;

    private int tax_adt;

    private int tax_chd;

    private int tax_inf;

    private int final_adt;

    private int final_chd;

    private int final_inf;

    private int quentity_adult;

    private int quentity_child;

    private int quentity_infant;
}
