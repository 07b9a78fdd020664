/*
 * Mutable holder with one getter and one setter per field. Nothing here validates input, so any
 * int is accepted as gender and any string as nationality.
 */
package ir.velvalor.varan.form.model;

/**
 * Form state of one lounge passenger, edited in place by the person form; nationality is "ir" or
 * "other", gender 1 male and 0 female.
 */
public class CipPassenger {
    private String name;
    private String family;
    private int gender;
    private String nationality;
    /**
     * Kept regardless of nationality; nothing here clears it when the nationality or visaService
     * changes.
     */
    private String visaNumber;
    private boolean wheelchair;
    private boolean visaService;

    /**
     * Parameters run name, family, gender, nationality, visaNumber, wheelchair, visaService. The
     * adjacent Strings (name and family) and the two trailing booleans can be swapped without a
     * compile error, so call sites must keep this exact order.
     */
    public CipPassenger(String name, String family, int gender, String nationality, String visaNumber,
                        boolean wheelchair, boolean visaService) {
        this.name = name;
        this.family = family;
        this.gender = gender;
        this.nationality = nationality;
        this.visaNumber = visaNumber;
        this.wheelchair = wheelchair;
        this.visaService = visaService;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFamily() {
        return family;
    }

    public void setFamily(String family) {
        this.family = family;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getVisaNumber() {
        return visaNumber;
    }

    public void setVisaNumber(String visaNumber) {
        this.visaNumber = visaNumber;
    }

    /**
     * Returns the stored flag as is; like visaService, it can be toggled at any time through its
     * setter.
     */
    public boolean getWheelchair() {
        return wheelchair;
    }

    public void setWheelchair(boolean wheelchair) {
        this.wheelchair = wheelchair;
    }

    public boolean getVisaService() {
        return visaService;
    }

    public void setVisaService(boolean visaService) {
        this.visaService = visaService;
    }
}
