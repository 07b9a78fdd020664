/*
 * Holds one country record: a numeric id plus two name strings, with public fields and no
 * behaviour.
 */
package ir.velvalor.varan.homeItems.insurance.other;

public class CountryItem {
    public int id;
    public String name_fa;
    public String name_en;
}
