/*
 * Describes one row of the Room table "airport". Each row holds city, airport and country codes,
 * names in plain and Fa-suffixed forms, an order value, a cip_available value and an iata_code.
 * There is no logic here, only fields with getters and setters. Room stores the fields as columns
 * named exactly as the fields are written, including mixed-case ones such as CityCode and
 * AirportNameFa.
 */
package ir.velvalor.varan.db.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import io.reactivex.annotations.NonNull;

@Entity(tableName = "airport")
public class Airport {
    /**
     * With autoGenerate set, Room treats an int id still at its default 0 as unset and assigns a
     * new one on insert. The constructor never touches id, and setId lets Room put the stored
     * value back when it reads a row.
     */
    @PrimaryKey(autoGenerate = true)
    @NonNull
    private int id;
    /**
     * order and cip_available are boxed Integer rather than int, so either can hold null, and Room
     * stores those columns as nullable.
     */
    private Integer order;
    private String CityCode;
    private String CityName;
    private String TypeCode;
    private String CityNameFa;
    private String AirportCode;
    private String AirportName;
    private String CountryCode;
    private String AirportNameFa;
    private String CountryNameFa;
    private Integer cip_available;
    private String iata_code;

    /**
     * Sets every field except id, which stays 0 until Room assigns one. Arguments are taken in the
     * same order as the field declarations above, so two swapped String arguments compile but land
     * in the wrong columns.
     */
    public Airport(Integer order, String cityCode, String cityName, String typeCode, String cityNameFa, String airportCode, String airportName, String countryCode, String airportNameFa, String countryNameFa, Integer cip_available, String iata_code) {
        this.order = order;
        CityCode = cityCode;
        CityName = cityName;
        TypeCode = typeCode;
        CityNameFa = cityNameFa;
        AirportCode = airportCode;
        AirportName = airportName;
        CountryCode = countryCode;
        AirportNameFa = airportNameFa;
        CountryNameFa = countryNameFa;
        this.cip_available = cip_available;
        this.iata_code = iata_code;
    }
    @NonNull
    public int getId() {
        return id;
    }

    public void setId(@NonNull int id) {
        this.id = id;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public String getCityCode() {
        return CityCode;
    }

    public void setCityCode(String cityCode) {
        CityCode = cityCode;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public String getTypeCode() {
        return TypeCode;
    }

    public void setTypeCode(String typeCode) {
        TypeCode = typeCode;
    }

    public String getCityNameFa() {
        return CityNameFa;
    }

    public void setCityNameFa(String cityNameFa) {
        CityNameFa = cityNameFa;
    }

    public String getAirportCode() {
        return AirportCode;
    }

    public void setAirportCode(String airportCode) {
        AirportCode = airportCode;
    }

    public String getAirportName() {
        return AirportName;
    }

    public void setAirportName(String airportName) {
        AirportName = airportName;
    }

    public String getCountryCode() {
        return CountryCode;
    }

    public void setCountryCode(String countryCode) {
        CountryCode = countryCode;
    }

    public String getAirportNameFa() {
        return AirportNameFa;
    }

    public void setAirportNameFa(String airportNameFa) {
        AirportNameFa = airportNameFa;
    }

    public String getCountryNameFa() {
        return CountryNameFa;
    }

    public void setCountryNameFa(String countryNameFa) {
        CountryNameFa = countryNameFa;
    }

    public Integer getCip_available() {
        return cip_available;
    }

    public void setCip_available(Integer cip_available) {
        this.cip_available = cip_available;
    }

    public String getIata_code() {
        return iata_code;
    }

    public void setIata_code(String iata_code) {
        this.iata_code = iata_code;
    }
}
