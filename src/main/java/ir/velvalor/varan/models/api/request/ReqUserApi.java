/*
 * Holds a user's name, sex code, company, contact details, password with its confirmation and
 * address, all set once by the constructor with no accessors.
 */
package ir.velvalor.varan.models.api.request;

public class ReqUserApi {
    private String name, lastname, company, email, mobile, password, password_confirmation, address, mobile_code;
    private int sex;
    /**
     * The parameter order differs from the field declarations because sex comes third, between
     * lastname and company, so callers must follow this signature.
     */
    public ReqUserApi(String name, String lastname,int sex, String company, String email, String mobile, String password, String password_confirmation, String address, String mobile_code) {
        this.name = name;
        this.lastname = lastname;
        this.sex = sex;
        this.company = company;
        this.email = email;
        this.mobile = mobile;
        this.password = password;
        this.password_confirmation = password_confirmation;
        this.address = address;
        this.mobile_code = mobile_code;
    }
}
