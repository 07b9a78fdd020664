/*
 * Stores user, session and booking state as key/value pairs in the SharedPreferences passed to the
 * constructor, through one Editor obtained once and reused by every setter. Each setter commits
 * right away, so writes are synchronous, and a method that writes several keys commits each key
 * separately. Getters read straight from the preferences and fall back to an empty string, false,
 * -1 or a fixed default when a key is missing. setUserInfo fills the same keys that the login
 * getters and the greeting builders read, and logout keeps a chosen subset of them across a clear.
 */
package ir.velvalor.varan.db;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import ir.velvalor.varan.R;
import ir.velvalor.varan.models.api.response.RspUserInfo;

/**
 * The lint suppression is for the deliberate use of commit, which blocks until the values are
 * written, instead of the asynchronous apply.
 */
@SuppressLint("ApplySharedPref")
public class Prefs {

    private static final String CIP_PASSENGERS_ADT = "CIP_PASSENGERS_ADT";
    private static final String CIP_PASSENGERS_CHD = "CIP_PASSENGERS_CHD";
    private static final String CIP_PASSENGERS_INF = "CIP_PASSENGERS_INF";
    private static final String CIP_CIP_DATE = "CIP_DATE";

    private static final String COUNTRY_SAVED = "COUNTRY_SAVED";

    private static final String EMAIL = "EMAIL";
    private static final String MOBILE = "MOBILE";

    private static final String DEFAULT_EMAIL = "";
    private static final String DEFAULT_MOBILE = "";
    private static final String CIP_CIP_API_DATE = "CIP_CIP_API_DATE";
    private static final String INC_CREDIT_SESSION_ID = "INC_CREDIT_SESSION_ID";
    private static final String INS_PERSON_INFO_DATA_LIST = "INS_PERSON_INFO_DATA_LIST";
    private static final String USER_ID = "USER_ID";
    private static final String USER_EMAIL_2 = "USER_EMAIL_2";
    private static final String SESSION_ID = "SESSION_ID";


    /**
     * Every read goes through this preferences instance, so values are visible as soon as a commit
     * returns.
     */
    private SharedPreferences preferences;
    /**
     * One shared editor holds pending changes across calls. A commit writes every change still
     * pending on it, not only the put just before it.
     */
    private SharedPreferences.Editor editor;


    private final String USERNAME = "USERNAME";
    private final String PASSWORD = "PASSWORD";
    private final String USER_EMAIL = "USER_EMAIL";
    private final String USER_FULL_NAME = "USER_FULL_NAME";
    private final String USER_SEX = "USER_SEX";
    private final String AUTH = "AUTH";
    private final String TOKEN = "TOKEN";
    private final String LOGGED_IN = "LOGGED_IN";
    private final String COUNTRY_ABB = "COUNTRY_ABB";
    private final String COUNTRY_CODE = "COUNTRY_CODE";

    private final String DEFAULT_USERNAME = "";
    private final String DEFAULT_PASSWORD = "";

    private final String INS_START_DATE = "INS_START_DATE";


    public Prefs(SharedPreferences preferences) {
        this.preferences=preferences;
        this.editor=preferences.edit();
    }


    /**
     * Five separate commits, so a failure partway through leaves the earlier keys written and the
     * later ones unchanged. The mobile value goes under MOBILE, not under USERNAME.
     */
    void saveUsername(String countryAbb, String countryCode, String userName, String email, String mobile) {
        editor.putString(COUNTRY_ABB, countryAbb).commit();
        editor.putString(COUNTRY_CODE, countryCode).commit();
        editor.putString(USERNAME, userName).commit();
        editor.putString(USER_EMAIL, email).commit();
        editor.putString(MOBILE, mobile).commit();
    }

    String getUsername() {
        return preferences.getString(USERNAME, DEFAULT_USERNAME);
    }
    public String getCountryCode() {
        // Returns "+98" when no country code has been saved. Because logout and setUserInfo
        // rewrite this key, an empty value may be stored and returned instead of the default.
        return preferences.getString(COUNTRY_CODE, "+98");
    }


    /**
     * Returns "ir" only while the key is absent, not when an empty string was stored.
     */
    String getCountryAbb() { return preferences.getString(COUNTRY_ABB, "ir");
    }


    public void saveEmail(String email) {
        editor.putString(USER_EMAIL, email).commit();
    }
    public String getEmail() {
        return preferences.getString(USER_EMAIL, DEFAULT_EMAIL);
    }

    public void saveMobil(String mobile) {
        editor.putString(MOBILE, mobile).commit();
    }
    public String getMobile() {
        return preferences.getString(MOBILE, DEFAULT_MOBILE);
    }


    void savePassword(String password) {
        editor.putString(PASSWORD, password).commit();
    }

    String getPassword() {
        return preferences.getString(PASSWORD, DEFAULT_PASSWORD);
    }


    public void saveAuth(String auth) {
        // The value is trimmed before storing, so a null auth throws a NullPointerException here.
        editor.putString(AUTH, auth.trim()).commit();
    }

    public String getAuth() {
        // The stored value, or a fixed fallback string when none exists, is trimmed again on read.
        return preferences.getString(AUTH, "a2Fza2FzfCs5ODAwMDAwMDAwMDA=").trim();
    }


    public void saveToken(String token) {
        editor.putString(TOKEN, token).commit();
    }
    public String getToken() { return preferences.getString(TOKEN, "");
    }


    public void setLoggedIn(boolean isLoggedIn) {
        editor.putBoolean(LOGGED_IN, isLoggedIn).commit();
    }

    public boolean isLoggedIn() {
        return preferences.getBoolean(LOGGED_IN, false);
    }


    /**
     * A flag that callers set once the country table has been filled. hasCountries reports false
     * until the flag is set.
     */
    public void setSaveCountries(boolean isCountryTableFull) {
        editor.putBoolean(COUNTRY_SAVED, isCountryTableFull).commit();
    }

    public boolean hasCountries() {
        return preferences.getBoolean(COUNTRY_SAVED, false);
    }


    /**
     * Copies the user fields from the response's single item. The mobile number is written under
     * both USERNAME and MOBILE, and the full name is the first name and the last name joined by
     * one space, the form the greeting methods test for blank.
     */
    public void setUserInfo(RspUserInfo userInfo) {
        RspUserInfo.Item item=userInfo.getItems();
        editor.putInt(USER_ID, item.getUser_id()).commit();
        editor.putString(COUNTRY_ABB, item.getAbb()).commit();
        editor.putString(COUNTRY_CODE, item.getMobile_code()).commit();
        editor.putString(USERNAME, item.getMobile()).commit();
        editor.putString(MOBILE, item.getMobile()).commit();
        editor.putString(USER_EMAIL, item.getEmail()).commit();
        editor.putString(USER_FULL_NAME, item.getName()+" "+item.getLastname()).commit();
        editor.putInt(USER_SEX, item.getSex()).commit();

    }

    public String getUserInfoString(Context context) {
        // Phone is the country code written directly before the username with no separator. For
        // example, code "+98" and username "123" give "+98123".
        String phone=preferences.getString(COUNTRY_CODE,"")+preferences.getString(USERNAME,"");
        String email=preferences.getString(USER_EMAIL,"");
        // A stored sex of 1 selects the mr_ string, and any other value selects mrs_. A missing
        // value counts as 1.
        int sex= preferences.getInt(USER_SEX,1)==1 ?R.string.mr_ :R.string.mrs_;
        String sexS=context.getString(sex);
        String fullName=preferences.getString(USER_FULL_NAME,"");
        String name="";
        // The title and name are added only when the full name is not blank. Otherwise the result
        // begins with a single space before the welcome text.
        if(!fullName.trim().isEmpty()) name=sexS+" "+fullName;

       return name+" "+ context.getString(R.string.welcome)+"\n"+email+"\n"+phone;
    }

    public int getUserId() {
        // Returns -1 when setUserInfo has never stored a user id.
        return preferences.getInt(USER_ID,-1);
    }

    public String getUserFullNameForProfile(Context context) {

        // Builds the same title and name prefix as getUserInfoString, without the email and phone
        // lines.
        int sex= preferences.getInt(USER_SEX,1)==1 ?R.string.mr_ :R.string.mrs_;
        String sexS=context.getString(sex);
        String fullName=preferences.getString(USER_FULL_NAME,"");
        String name="";
        if(!fullName.trim().isEmpty()) name=sexS+" "+fullName;
        return name+" "+context.getString(R.string.welcome);
    }


    // Clears everything but the stored login details
    void logout() {
        // The kept values must be read before clear. After clear, the editor would make the next
        // commit erase them.
        String abb=preferences.getString(COUNTRY_ABB,"");
        String code=preferences.getString(COUNTRY_CODE,"");
        String u_name=preferences.getString(USERNAME,"");
        String us_email=preferences.getString(USER_EMAIL,"");
        String us_pass=preferences.getString(PASSWORD,"");
        // clear only takes effect with the first commit that follows, and that commit applies the
        // clear before the puts, so the five re-added keys survive. MOBILE, TOKEN, AUTH, LOGGED_IN
        // and the other keys are dropped.
        editor.clear();
        editor.putString(COUNTRY_ABB, abb).commit();
        editor.putString(COUNTRY_CODE, code).commit();
        editor.putString(USERNAME, u_name).commit();
        editor.putString(USER_EMAIL, us_email).commit();
        editor.putString(PASSWORD, us_pass).commit();
    }

    String getUserEmail() {
        return preferences.getString(USER_EMAIL,"");
    }

    public void saveHotelSessionId(String sessionId) {
        editor.putString(SESSION_ID, sessionId).commit();
    }

    String getHotelSessionId(){
        return preferences.getString(SESSION_ID,"");
    }

    public void saveInsStartDate(String sin_start_date) {
        editor.putString(INS_START_DATE, sin_start_date).commit();
    }

    public String getInsStartDate(){
        return preferences.getString(INS_START_DATE,"");
    }

    public void saveCipAdtPassengerSize(String passengers_size) {
        // Passenger counts are stored as strings, and each CIP getter returns an empty string when
        // nothing was saved.
        editor.putString(CIP_PASSENGERS_ADT, passengers_size).commit();
    }

    public String getCipAdtPassengerSize(){
        return preferences.getString(CIP_PASSENGERS_ADT,"");
    }
    public void saveCipChdPassengerSize(String passengers_size) {
        editor.putString(CIP_PASSENGERS_CHD, passengers_size).commit();
    }

    public String getCipChdPassengerSize(){
        return preferences.getString(CIP_PASSENGERS_CHD,"");
    }
    public void saveCipInfPassengerSize(String passengers_size) {
        editor.putString(CIP_PASSENGERS_INF, passengers_size).commit();
    }

    public String getCipInfPassengerSize(){
        return preferences.getString(CIP_PASSENGERS_INF,"");
    }

    /**
     * Writes the display date and the API date under two keys in two commits. Callers read them
     * back separately with getCipDate and getCipApiDate.
     */
    public void saveCipDate(String date, String apiDate) {
        editor.putString(CIP_CIP_DATE, date).commit();
        editor.putString(CIP_CIP_API_DATE, apiDate).commit();
    }
    public String getCipDate(){
        return preferences.getString(CIP_CIP_DATE,"");
    }

    public String getCipApiDate(){
        return preferences.getString(CIP_CIP_API_DATE,"");
    }

    public void saveIncCreditSessionId(String saveIncCreditSessionId) {
        editor.putString(INC_CREDIT_SESSION_ID, saveIncCreditSessionId).commit();
    }

    public String getIncCreditSessionId(){
        return preferences.getString(INC_CREDIT_SESSION_ID,"");
    }
}
