/*
 * Gathers the data for a booking request: one string list per passenger attribute, two lists of
 * bag ids, contact details, the chosen combination and recommendation ids, and device and app
 * details. Callers create it with the no-args constructor, add entries to the lists the getters
 * return, and set the single values through setters. It implements Parcelable so the gathered data
 * can move between Android components. writeToParcel and the Parcel constructor share one field
 * order.
 */
package ir.velvalor.varan.models.api.request;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ReqFBankData implements Parcelable {

    private String app_version, os_version;
    private List<String> type;
    private List<String> title;
    private List<String> given_name;
    private List<String> sur_name;
    private List<String> passport_no;
    private List<String> birth_date;
    private List<String> passport_expire_date;
    private List<String> nationality;
    private List<String> national_id;
    private List<String> homeland;
    private List<Integer> dept_bag_id, desti_bag_id;
    private String email, mobile;
    private int combination_id, recommendation_id;
    private String relation_id, address;
    private String imei, device_brand, device_model;

    /**
     * Every list starts empty, so callers can add to the getters' results straight away without a
     * null check. The single String values stay null and the two ints stay 0 until their setters
     * run.
     */
    public ReqFBankData() {
        this.type = new ArrayList<>();
        this.title = new ArrayList<>();
        this.given_name = new ArrayList<>();
        this.sur_name = new ArrayList<>();
        this.passport_no = new ArrayList<>();
        this.birth_date = new ArrayList<>();
        this.passport_expire_date = new ArrayList<>();
        this.nationality = new ArrayList<>();
        this.national_id = new ArrayList<>();
        this.homeland = new ArrayList<>();
        this.dept_bag_id = new ArrayList<>();
        this.desti_bag_id = new ArrayList<>();
    }

    /**
     * Reads in writeToParcel's order: the ten string lists first, then the two bag id lists, then
     * email, mobile, the two ints, relation_id, address and the three device strings.
     * app_version and os_version come
     * last even though they are declared first. Changing the order in one method without the other
     * shifts every following value.
     */
    protected ReqFBankData(Parcel in) {
        // createStringArrayList returns a new ArrayList, or null where a null list was written, so
        // a copy holds null lists only if the original did.
        type = in.createStringArrayList();
        title = in.createStringArrayList();
        given_name = in.createStringArrayList();
        sur_name = in.createStringArrayList();
        passport_no = in.createStringArrayList();
        birth_date = in.createStringArrayList();
        passport_expire_date = in.createStringArrayList();
        nationality = in.createStringArrayList();
        national_id = in.createStringArrayList();
        homeland = in.createStringArrayList();
        dept_bag_id = new ArrayList<>();
        in.readList(dept_bag_id, Integer.class.getClassLoader());
        desti_bag_id = new ArrayList<>();
        in.readList(desti_bag_id, Integer.class.getClassLoader());
        email = in.readString();
        mobile = in.readString();
        // combination_id and recommendation_id are primitive ints, so an unset one travels as 0
        // rather than null.
        combination_id = in.readInt();
        recommendation_id = in.readInt();
        relation_id = in.readString();
        address = in.readString();
        imei = in.readString();
        device_brand = in.readString();
        device_model = in.readString();
        app_version = in.readString();
        os_version = in.readString();
    }

    public static final Creator<ReqFBankData> CREATOR = new Creator<ReqFBankData>() {
        @Override
        public ReqFBankData createFromParcel(Parcel in) {
            return new ReqFBankData(in);
        }

        @Override
        public ReqFBankData[] newArray(int size) {
            return new ReqFBankData[size];
        }
    };

    /**
     * Returns the live list, not a copy. Adding to it changes this request's contents and what
     * writeToParcel writes.
     */
    public List<String> getType() {
        return type;
    }

    public List<String> getTitle() {
        return title;
    }

    public List<String> getGiven_name() {
        return given_name;
    }

    public List<String> getSur_name() {
        return sur_name;
    }

    public List<String> getPassport_no() {
        return passport_no;
    }

    public List<String> getBirth_date() {
        return birth_date;
    }

    public List<String> getPassport_expire_date() {
        return passport_expire_date;
    }

    public List<String> getNationality() {
        return nationality;
    }

    public List<String> getNational_id() {
        return national_id;
    }

    public List<String> getHomeland() {
        return homeland;
    }

    public List<Integer> getDept_bag_id() {
        return dept_bag_id;
    }

    public List<Integer> getDesti_bag_id() {
        return desti_bag_id;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setRelation_id(String relation_id) {
        this.relation_id = relation_id;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setDevice_brand(String device_brand) {
        this.device_brand = device_brand;
    }

    public void setDevice_model(String device_model) {
        this.device_model = device_model;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public void setOs_version(String os_version) {
        this.os_version = os_version;
    }

    /**
     * The two ints have no getters, so apart from this object they are read back only through the
     * parcel.
     */
    public void setCombination_id(int combination_id) {
        this.combination_id = combination_id;
    }

    public void setRecommendation_id(int recommendation_id) {
        this.recommendation_id = recommendation_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeStringList writes the size and then each string. A null list is written as a marker
        // that createStringArrayList turns back into null.
        dest.writeStringList(type);
        dest.writeStringList(title);
        dest.writeStringList(given_name);
        dest.writeStringList(sur_name);
        dest.writeStringList(passport_no);
        dest.writeStringList(birth_date);
        dest.writeStringList(passport_expire_date);
        dest.writeStringList(nationality);
        dest.writeStringList(national_id);
        dest.writeStringList(homeland);
        dest.writeList(dept_bag_id);
        dest.writeList(desti_bag_id);
        dest.writeString(email);
        dest.writeString(mobile);
        dest.writeInt(combination_id);
        dest.writeInt(recommendation_id);
        dest.writeString(relation_id);
        dest.writeString(address);
        dest.writeString(imei);
        dest.writeString(device_brand);
        dest.writeString(device_model);
        dest.writeString(app_version);
        dest.writeString(os_version);
    }
}
