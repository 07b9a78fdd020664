/*
 * Holds the values for a profile edit, set once through the constructor. There are no getters or
 * setters, so the private fields can only be read reflectively, for example by serialization that
 * uses the field names as they stand.
 */
package ir.velvalor.varan.models.api.request;

public class ReqEditProfile {
    private String name;
    private String lastname;
    private int sex;
    private String company_name;
    private String email;
    private String mobile;
    private String address;
    private String mobile_code;
    private String factor_code;

    public ReqEditProfile(String name, String lastname, int sex, String company_name, String email, String mobile, String address, String mobile_code, String factor_code) {
        this.name = name;
        this.lastname = lastname;
        this.sex = sex;
        this.company_name = company_name;
        this.email = email;
        this.mobile = mobile;
        this.address = address;
        this.mobile_code = mobile_code;
        this.factor_code = factor_code;
    }

}
