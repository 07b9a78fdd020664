package ir.velvalor.varan.models;

/**
 * One row of the lounge price breakdown. A null title puts the row under the previous heading;
 * prices are unformatted integer text.
 */
public class CipPriceDetModel {
    private String title;
    private String name;
    private String finalPrice;
    private String priceWithoutDis;

    public CipPriceDetModel(String title, String name, String finalPrice, String priceWithoutDis) {
        this.title = title;
        this.name = name;
        this.finalPrice = finalPrice;
        this.priceWithoutDis = priceWithoutDis;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getFinalPrice() {
        return finalPrice;
    }

    public String getPriceWithoutDis() {
        return priceWithoutDis;
    }
}
