package ir.velvalor.varan.form.preBook.model;

/**
 * A greeter or see-off companion entry for one box; the price is display text.
 */
public class CipAttInfoModel {
    private String fullName;
    private String price;

    public CipAttInfoModel(String fullName, String price) {
        this.fullName = fullName;
        this.price = price;
    }

    public String getFullName() {
        return fullName;
    }

    public String getPrice() {
        return price;
    }
}
