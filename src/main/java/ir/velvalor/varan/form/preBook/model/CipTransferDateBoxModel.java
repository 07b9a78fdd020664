/*
 * Holds its five values unchanged after construction: the constructor sets every field and only
 * getters follow.
 */
package ir.velvalor.varan.form.preBook.model;

/**
 * One transfer car for one box; every value is display text.
 */
public class CipTransferDateBoxModel {
    private String carName;
    private String address;
    private String time;
    private String phone;
    private String price;

    /**
     * Five String parameters in a row: car name, address, time, phone, price. A swapped pair still
     * compiles and silently mislabels the box.
     */
    public CipTransferDateBoxModel(String carName, String address, String time, String phone, String price) {
        this.carName = carName;
        this.address = address;
        this.time = time;
        this.phone = phone;
        this.price = price;
    }

    public String getCarName() {
        return carName;
    }

    public String getAddress() {
        return address;
    }

    public String getTime() {
        return time;
    }

    public String getPhone() {
        return phone;
    }

    public String getPrice() {
        return price;
    }
}
