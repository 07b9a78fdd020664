/*
 * Carries one passenger's details for display: five strings and two flags, filled by the
 * constructor and each replaceable through its setter. Age and price are kept as text, so no
 * number is parsed or formatted here, and no field is validated.
 */
package ir.velvalor.varan.form.preBook.model;

public class CipPassengerDataBoxModel {
    private String fullName;
    private String ages;
    private String nationality;
    private String birDate;
    private boolean wheelChair;
    private boolean visaService;
    private String price;

    /**
     * Parameter order matches the fields; the two booleans sit between birDate and price, with
     * wheelChair before visaService.
     */
    public CipPassengerDataBoxModel(String fullName, String ages, String nationality, String birDate,
                                    boolean wheelChair, boolean visaService, String price) {
        this.fullName = fullName;
        this.ages = ages;
        this.nationality = nationality;
        this.birDate = birDate;
        this.wheelChair = wheelChair;
        this.visaService = visaService;
        this.price = price;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getAges() {
        return ages;
    }

    public void setAges(String ages) {
        this.ages = ages;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getBirDate() {
        return birDate;
    }

    public void setBirDate(String birDate) {
        this.birDate = birDate;
    }

    /**
     * Boolean fields use is-prefixed getters; with only this one constructor, both flags start as
     * whatever the caller passed in.
     */
    public boolean isWheelChair() {
        return wheelChair;
    }

    public void setWheelChair(boolean wheelChair) {
        this.wheelChair = wheelChair;
    }

    public boolean isVisaService() {
        return visaService;
    }

    public void setVisaService(boolean visaService) {
        this.visaService = visaService;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
