/*
 * Holds per-passenger-type final, tax and soto amounts and quantities, all as Strings.
 */
package ir.velvalor.varan.models.api.response;

public class RspDFBankDatePrice {

    private String final_adt, final_chd, final_inf, tax_adt, tax_chd, tax_inf, soto_adt, soto_chd, soto_inf,
        quentity_adult, quentity_child, quentity_infant;
}
