/*
 * Holds one flight offer: route, times, airline and airport names, plus per-passenger-type base,
 * customer and tax prices and seat counts. The fields are package-private so
 * RspDeparture$$Parcelable in the same package can copy them directly. Fee methods choose the base
 * or customer price with a flag and multiply by the passenger count.
 */
package ir.velvalor.varan.models.api.response;

import org.parceler.Parcel;

/**
 * Parceler needs the implicit no-arg constructor, which read uses before filling fields.
 */
@Parcel
public class RspDeparture {

    /* Capacity : ظرفیت صندلی ها  */

    String DeptDate, DeptDateJalali, OriginCityAbb, DestiCityAbb, FlightNo, PriceClass,
            IataCode, AirlineNameEn, Address, DeptTime, ArrivalDate, ArrivalTime, ArrivalDateJalali, AirlineNameFa,
            AirlineAbb, AirplaneName, TimePart, Office, FlightType, ElapsedTime, OriginAirportName, OriginAirportNameEn,
            DestiAirportName, DestiAirportNameEn, SubSystem, CabinClass, IsForeign, DeptDayWeekGregorian, DeptDayWeekJalali, RelId;
    /**
     * Main, Customer and Tax prices per adult, child and infant, kept as long so the fee products
     * below are computed in long.
     */
    long MainAdt, MainChd, MainInf, TaxAdt, TaxChd, TaxInf, CustomerAdt, CustomerChd, CustomerInf;
    /**
     * The Quantity fields are passenger counts and act as multipliers in the fee methods. A count
     * of 0 makes that fee 0.
     */
    int RecId, _index, DirectId, QuantityAdt, QuantityChd, QuantityInf, Capacity, ComId;

    public String getRelId() {
        return RelId;
    }

    public int getRecId() {
        return RecId;
    }

    public int getComId() {
        return ComId;
    }

    public String getOriginCityAbb() {
        return OriginCityAbb;
    }

    public String getDestiCityAbb() {
        return DestiCityAbb;
    }

    public String getPriceClass() {
        return PriceClass;
    }

    public String getIataCode() {
        return IataCode;
    }

    public String getAirlineNameEn() {
        return AirlineNameEn;
    }

    public String getAirplaneName() {
        return AirplaneName;
    }

    public String getFlightNo() {
        return FlightNo;
    }

    public String getDeptTime() {
        return DeptTime;
    }

    public String getDeptDate() {
        return DeptDate;
    }

    public String getDeptDateJalali() {
        return DeptDateJalali;
    }

    public String getArrivalDate() {
        return ArrivalDate;
    }

    public String getArrivalTime() {
        return ArrivalTime;
    }

    public String getArrivalDateJalali() {
        return ArrivalDateJalali;
    }

    public String getElapsedTime() {
        return ElapsedTime;
    }

    /**
     * Replaces the customer adult price, changing what getEachAdultPrice(false) and
     * getFee_adt(false) return.
     */
    public void setCustomerAdt(long customerAdt) {
        CustomerAdt = customerAdt;
    }

    /**
     * Replaces the main adult price used when customPrice is true.
     */
    public void setMainAdt(long mainAdt) {
        MainAdt = mainAdt;
    }

    public long getMainAdt() {
        return MainAdt;
    }

    public long getCustomerAdt() {
        return CustomerAdt;
    }

    public int getQuantityAdt() {
        return QuantityAdt;
    }

    public int getQuantityChd() {
        return QuantityChd;
    }

    public int getQuantityInf() {
        return QuantityInf;
    }

    public String getAddress() {
        return Address;
    }

    public String getFlightType() {
        return FlightType;
    }

    public String getOffice() {
        return Office;
    }

    public int getCapacity() {
        return Capacity;
    }

    public String getCabinClass() {
        return CabinClass;
    }

    /**
     * customPrice true adds TaxAdt to MainAdt, and false adds it to CustomerAdt. With MainAdt
     * 1000, CustomerAdt 1100 and TaxAdt 200, true gives 1200 and false gives 1300.
     */
    public long getEachAdultPrice(boolean customPrice) {
        return (customPrice) ? MainAdt + TaxAdt : CustomerAdt + TaxAdt;
    }

    /**
     * The per-adult price times QuantityAdt. With MainAdt 1000, TaxAdt 200 and QuantityAdt 3, true
     * gives (1000 + 200) * 3 = 3600. The int count is widened to long before multiplying.
     */
    public long getFee_adt(boolean customPrice) {

        return (customPrice) ?
                (MainAdt + TaxAdt) * QuantityAdt : (CustomerAdt +
                TaxAdt) *
                QuantityAdt;

    }

    /**
     * Same rule for children: (MainChd or CustomerChd) plus TaxChd, times QuantityChd.
     */
    public long getFee_chd(boolean customPrice) {

        return (customPrice) ?
                (MainChd + TaxChd) * QuantityChd : (CustomerChd +
                TaxChd) *
                QuantityChd;

    }

    /**
     * Same rule for infants. MainInf 100, TaxInf 10 and QuantityInf 2 with true give 220.
     */
    public long getFee_inf(boolean customPrice) {

        return (customPrice) ?
                (MainInf + TaxInf) * QuantityInf : (CustomerInf +
                TaxInf) *
                QuantityInf;

    }

}
