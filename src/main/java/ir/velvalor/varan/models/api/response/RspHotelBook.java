/*
 * Carries the result of a hotel booking request as Gson fills it from JSON keys that match the
 * field names: a status, a reference number and one BookingDetail per booked guest. isSuccess
 * combines the two flags.
 */
package ir.velvalor.varan.models.api.response;

import ir.velvalor.varan.models.api.request.ReqHotelPreBook;

import java.util.ArrayList;

public class RspHotelBook {

    private boolean error;
    private boolean success;
    private String booking_status;
    private String reference_number;
    private ArrayList<BookingDetail> booking_detail;

    public ArrayList<BookingDetail> getBooking_detail() {
        return booking_detail;
    }

    public String getBooking_status() {
        return booking_status;
    }

    public String getReference_number() {
        return reference_number;
    }

    public class BookingDetail {
        private ReqHotelPreBook.Guests.Guest guest;
        private String voucher_number;
        private int room_code;

        public ReqHotelPreBook.Guests.Guest getGuest() {
            return guest;
        }

        public String getVoucher_number() {
            return voucher_number;
        }
    }


    /**
     * Returns true only when success is true and error is false, so a response with both flags set
     * counts as a failure.
     */
    public boolean isSuccess() {
        return success && !error;
    }
}
