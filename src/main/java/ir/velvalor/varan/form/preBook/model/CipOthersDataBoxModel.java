package ir.velvalor.varan.form.preBook.model;

/**
 * A pets or suite entry for one box: name, count and price, all display text.
 */
public class CipOthersDataBoxModel {
    private String name;
    private String number;
    private String price;

    public CipOthersDataBoxModel(String name, String number, String price) {
        this.name = name;
        this.number = number;
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getPrice() {
        return price;
    }
}
