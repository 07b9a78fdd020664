/*
 * Holds one saved passenger as a row of the Room table "passenger". The class is Serializable, so
 * a whole object can travel in an Intent or Bundle. Beyond plain fields, it works out the
 * passenger category stored in type. The constructor turns the Jalali birth date, kept as year,
 * month and day strings, into a Gregorian date with PersianDate. It then counts the full years of
 * age and maps them to INF, CHD or ADT. type is worked out only once, at construction; the
 * birth-date setters leave it unchanged unless setType is called.
 */
package ir.velvalor.varan.db.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.util.Log;

import io.reactivex.annotations.NonNull;

import java.io.Serializable;
import java.util.Calendar;

import saman.zamani.persiandate.PersianDate;

@Entity(tableName = "passenger")
public class Passenger implements Serializable {

    /**
     * Room assigns the id on insert while it is still 0, and the constructor never sets it.
     */
    @PrimaryKey(autoGenerate = true)
    @NonNull
    private int id;
    private String sex;
    private String name_fa;
    private String lastname_fa;
    private String nationality;
    private String bir_day;
    private String bir_month;
    private String bir_year;
    private String nat_id; //meli
    private String type;

    private String mobile_number;

    private String country_code;

    /**
     * getPersonType runs last because it reads the three birth fields set just above. A null or
     * non-numeric bir_year, bir_month or bir_day makes Integer.valueOf throw
     * NumberFormatException, so no Passenger is built.
     */
    public Passenger(String sex, String name_fa, String lastname_fa, String nationality, String bir_day, String bir_month, String bir_year, String nat_id, String mobile_number, String country_code) {
        this.sex = sex;
        this.name_fa = name_fa;
        this.lastname_fa = lastname_fa;
        this.nationality = nationality;
        this.bir_day = bir_day;
        this.bir_month = bir_month;
        this.bir_year = bir_year;
        this.nat_id = nat_id;
        this.mobile_number = mobile_number;
        this.country_code = country_code;
        this.type = getPersonType();
    }


    @NonNull
    public int getId() {
        return id;
    }

    public void setId(@NonNull int id) {
        this.id = id;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getName_fa() {
        return name_fa;
    }

    public void setName_fa(String name_fa) {
        this.name_fa = name_fa;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getNat_id() {
        return nat_id;
    }

    public void setNat_id(String nat_id) {
        this.nat_id = nat_id;
    }

    public String getLastname_fa() {
        return lastname_fa;
    }

    public void setLastname_fa(String lastname_fa) {
        this.lastname_fa = lastname_fa;
    }

    /**
     * This getter and setNat_name are a second name for the nationality field, the same value
     * getNationality and setNationality reach.
     */
    public String getNat_name() {
        return nationality;
    }

    public void setNat_name(String nat_name) {
        this.nationality = nat_name;
    }

    public String getBir_day() {
        return bir_day;
    }

    public void setBir_day(String bir_day) {
        this.bir_day = bir_day;
    }

    public String getBir_month() {
        return bir_month;
    }

    public void setBir_month(String bir_month) {
        this.bir_month = bir_month;
    }

    public String getBir_year() {
        return bir_year;
    }

    public void setBir_year(String bir_year) {
        this.bir_year = bir_year;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    private String getPersonType() {
        Calendar birth = Calendar.getInstance();
        Calendar today = Calendar.getInstance();
        PersianDate pDate = new PersianDate();
        // initJalaliDate takes year, month and day in that order. The getGrg* calls then read the
        // same day on the Gregorian calendar, with the month counted from 1.
        pDate.initJalaliDate(Integer.valueOf(bir_year), Integer.valueOf(bir_month), Integer.valueOf(bir_day));
        int year = pDate.getGrgYear();
        int month = pDate.getGrgMonth();
        int day = pDate.getGrgDay();
        // Calendar months count from 0 and getGrgMonth from 1.
        birth.set(Integer.valueOf(year), Integer.valueOf(month) - 1, Integer.valueOf(day));
        // Only year, month and day are compared below, so the time-of-day fields that both
        // calendars take from the current moment do not affect the age.
        int age = today.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        // Takes off one year when this year's birthday has not yet come, e.g. born on 20 July and
        // today is 30 May gives age minus one.
        if (today.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (today.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && today.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        Integer ageInt = new Integer(age);

        Log.i("passenger", "getPersonType: " + ageInt + "  " + age);
        // Worked cases: an age of 0 or 1 gives INF, 2 to 11 gives CHD, and 12 or more gives ADT.
        // Someone born 12 calendar years ago whose birthday has not yet come is age 11, so CHD. A
        // birth date in the future gives a negative age and so INF.
        if (ageInt < 2) return "INF";
        else if (ageInt < 12) return "CHD";
        else return "ADT";
    }

    public String getNationality() {
        return nationality;
    }

    public String getMobile_number() {
        return mobile_number;
    }

    public void setMobile_number(String mobile_number) {
        this.mobile_number = mobile_number;
    }

    public String getCountry_code() {
        return country_code;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }
}
