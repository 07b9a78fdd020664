/*
 * Declares the HTTP endpoints the app calls as a Retrofit interface, which Retrofit implements at
 * runtime. The RxJava return types mean each request runs only when the returned Observable or
 * Single is subscribed. Request models marked @Body are serialized by the configured converter,
 * and simple inputs travel as query, form or path parameters. Every method except authenticate
 * sends a token query parameter. Methods that return Response wrappers hand non-2xx replies to the
 * caller as values rather than error signals, and JsonElement results leave parsing to the caller.
 * Several endpoints are declared twice, with different body, result or wrapper types.
 */
package ir.velvalor.varan.api;

import com.google.gson.JsonElement;

import io.reactivex.Observable;
import io.reactivex.Single;

import ir.velvalor.varan.homeItems.flights.entity.ReqAvailabilityModel;
import ir.velvalor.varan.models.api.request.ReqBaggageInfo;
import ir.velvalor.varan.models.api.request.ReqBankSign;
import ir.velvalor.varan.models.api.request.ReqChangePass;
import ir.velvalor.varan.models.api.request.ReqCipBook;
import ir.velvalor.varan.models.api.request.ReqCipPreCancel;
import ir.velvalor.varan.models.api.request.ReqCipReserve;
import ir.velvalor.varan.models.api.request.ReqCipSearch;
import ir.velvalor.varan.models.api.request.ReqCreditCharge;
import ir.velvalor.varan.models.api.request.ReqDFChangeStatus;
import ir.velvalor.varan.models.api.request.ReqDFRule;
import ir.velvalor.varan.models.api.request.ReqDoInsBook;
import ir.velvalor.varan.models.api.request.ReqDoInsPdf;
import ir.velvalor.varan.models.api.request.ReqDoInsPreCancel;
import ir.velvalor.varan.models.api.request.ReqDoInsReserve;
import ir.velvalor.varan.models.api.request.ReqEditProfile;
import ir.velvalor.varan.models.api.request.ReqFAvailability;
import ir.velvalor.varan.models.api.request.ReqFBankData;
import ir.velvalor.varan.models.api.request.ReqFChangeStatus;
import ir.velvalor.varan.models.api.request.ReqFDetail;
import ir.velvalor.varan.models.api.request.ReqFRule;
import ir.velvalor.varan.models.api.request.ReqFoInsBook;
import ir.velvalor.varan.models.api.request.ReqFoInsPdf;
import ir.velvalor.varan.models.api.request.ReqFoInsPreCancel;
import ir.velvalor.varan.models.api.request.ReqFoInsReserve;
import ir.velvalor.varan.models.api.request.ReqHotelBook;
import ir.velvalor.varan.models.api.request.ReqHotelPreBook;
import ir.velvalor.varan.models.api.request.ReqHotelSearch;
import ir.velvalor.varan.models.api.request.ReqInsSearch;
import ir.velvalor.varan.models.api.request.ReqSearchRoute;
import ir.velvalor.varan.models.api.request.ReqTransferBook;
import ir.velvalor.varan.models.api.request.ReqTransferPreBook;
import ir.velvalor.varan.models.api.request.ReqUserApi;
import ir.velvalor.varan.models.api.response.AppVersion;
import ir.velvalor.varan.models.api.response.RspAirPorts;
import ir.velvalor.varan.models.api.response.RspBaggageInfo;
import ir.velvalor.varan.models.api.response.RspBankSign;
import ir.velvalor.varan.models.api.response.RspChangePass;
import ir.velvalor.varan.models.api.response.RspCipAirportName;
import ir.velvalor.varan.models.api.response.RspCipBook;
import ir.velvalor.varan.models.api.response.RspCipPreCancel;
import ir.velvalor.varan.models.api.response.RspCipReport;
import ir.velvalor.varan.models.api.response.RspCipReserve;
import ir.velvalor.varan.models.api.response.RspCipSearch;
import ir.velvalor.varan.models.api.response.RspCipSearchAirlineName;
import ir.velvalor.varan.models.api.response.RspCipSearchLocation;
import ir.velvalor.varan.models.api.response.RspCore;
import ir.velvalor.varan.models.api.response.RspCredit;
import ir.velvalor.varan.models.api.response.RspCreditCharge;
import ir.velvalor.varan.models.api.response.RspDFChangeStatus;
import ir.velvalor.varan.models.api.response.RspDFlightRule;
import ir.velvalor.varan.models.api.response.RspDoInsBook;
import ir.velvalor.varan.models.api.response.RspDoInsCityList;
import ir.velvalor.varan.models.api.response.RspDoInsPdf;
import ir.velvalor.varan.models.api.response.RspDoInsPreCancel;
import ir.velvalor.varan.models.api.response.RspDoInsReport;
import ir.velvalor.varan.models.api.response.RspDoInsReserve;
import ir.velvalor.varan.models.api.response.RspDoInsSearch;
import ir.velvalor.varan.models.api.response.RspDomesticFlight;
import ir.velvalor.varan.models.api.response.RspEditProfile;
import ir.velvalor.varan.models.api.response.RspFBankData;
import ir.velvalor.varan.models.api.response.RspFChangeStatus;
import ir.velvalor.varan.models.api.response.RspFDetail;
import ir.velvalor.varan.models.api.response.RspFRule;
import ir.velvalor.varan.models.api.response.RspFlight;
import ir.velvalor.varan.models.api.response.RspFlightDReport;
import ir.velvalor.varan.models.api.response.RspFlightReport;
import ir.velvalor.varan.models.api.response.RspFoInsBook;
import ir.velvalor.varan.models.api.response.RspFoInsCountryList;
import ir.velvalor.varan.models.api.response.RspFoInsPdf;
import ir.velvalor.varan.models.api.response.RspFoInsPreCancel;
import ir.velvalor.varan.models.api.response.RspFoInsReport;
import ir.velvalor.varan.models.api.response.RspFoInsReserve;
import ir.velvalor.varan.models.api.response.RspFoInsSearch;
import ir.velvalor.varan.models.api.response.RspForeignHotelSearch;
import ir.velvalor.varan.models.api.response.RspForgetPass;
import ir.velvalor.varan.models.api.response.RspHotelBook;
import ir.velvalor.varan.models.api.response.RspHotelList;
import ir.velvalor.varan.models.api.response.RspHotelPreBook;
import ir.velvalor.varan.models.api.response.RspHotelReport;
import ir.velvalor.varan.models.api.response.RspIncCredit;
import ir.velvalor.varan.models.api.response.RspSearchAirline;
import ir.velvalor.varan.models.api.response.RspSearchLocation;
import ir.velvalor.varan.models.api.response.RspSearchRoute;
import ir.velvalor.varan.models.api.response.RspSignUp;
import ir.velvalor.varan.models.api.response.RspTicketRefund;
import ir.velvalor.varan.models.api.response.RspToken;
import ir.velvalor.varan.models.api.response.RspTrack;
import ir.velvalor.varan.models.api.response.RspTransferBook;
import ir.velvalor.varan.models.api.response.RspTransferPreBook;
import ir.velvalor.varan.models.api.response.RspTransferReport;
import ir.velvalor.varan.models.api.response.RspUserInfo;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Paths below are relative and resolve against the Retrofit base URL. No method has a body: each
 * annotation alone defines the verb, the path and how every argument is bound.
 */
@SuppressWarnings("ALL")
public interface VelvalorApi {

    //airport list request
    @GET("airportlists")
    Observable<RspAirPorts> airportsList(@Query("token") String token, @Query("type") String type, @Query("q") String q);

    /**
     * Form-encoded POST that sends the password argument as the field auth and the caller's value
     * as the Origin header. It is the only call here with no token query parameter.
     */
    @FormUrlEncoded
    @POST("authenticate")
    Observable<RspToken> authenticate(@Field("auth") String pass,@Header("Origin") String mAndroidManifestHeader);

    //Flight Search Request

    @GET("userinfo")
    Observable<RspUserInfo> getUserInfo(@Query("token") String token);

    @GET("search-airline")
    Observable<RspSearchAirline> searchAirline(@Query("token") String token, @Query("keyword") String keyword);

    /**
     * Shares the getflightavailability path with getFoFlightAvailabilities below but takes the
     * ReqFAvailability body. The Observable emits the single reply and then completes.
     */
    @POST("getflightavailability")
    Observable<RspFlight> getFlightAvailability(@Body ReqFAvailability fAvailability, @Query("token") String token);

    /**
     * Same endpoint and result type as getFlightAvailability, with a ReqAvailabilityModel body
     * instead. A Single emits exactly one value or one error, which matches one HTTP reply.
     */
    @POST("getflightavailability")
    Single<RspFlight> getFoFlightAvailabilities(@Body ReqAvailabilityModel body, @Query("token") String token);

    /**
     * Typed variant; the converter maps the reply straight to RspFDetail, and a non-2xx status
     * reaches the subscriber as an error.
     */
    @POST("getflightdetail")
    Observable<RspFDetail> getFlightDetail(@Body ReqFDetail reqFDetail, @Query("token") String token);

    /**
     * Same request as getFlightDetail, but the body is left as an untyped JsonElement inside a
     * Response. The caller can read the status code and pick fields by hand, and a non-2xx reply
     * arrives through onNext rather than onError.
     */
    @POST("getflightdetail")
    Observable<Response<JsonElement>> getFlightDetailTemp(@Body ReqFDetail reqFDetail, @Query("token") String token);

    /**
     * Rules lookup; the reply converts straight to RspFRule, with no Response wrapper.
     */
    @POST("getflightrules")
    Observable<RspFRule> getFlightRules(@Body ReqFRule reqFRule, @Query("token") String token);

    /**
     * Because of the Response wrapper, the caller must check isSuccessful() before calling body(),
     * which is null when the status is not 2xx.
     */
    @POST("flightchangestatus")
    Observable<Response<RspFChangeStatus>> flightchangestatus(@Body ReqFChangeStatus request, @Query("token") String token);

    /**
     * Sign-up also uses a Response wrapper, so a rejected request can be told apart by status code
     * and read through errorBody().
     */
    @POST("user")
    Observable<Response<RspSignUp>> signUp(@Body ReqUserApi request, @Query("token") String token);

    /**
     * changePass and editProfile both PUT to user/{userId}. The int id is written into the path,
     * and the two calls differ only in body and result types.
     */
    @PUT("user/{userId}")
    Observable<RspChangePass> changePass(@Path("userId") int userId, @Body ReqChangePass request, @Query("token") String token);

    /**
     * Same path and verb as changePass; only the ReqEditProfile body and the RspEditProfile result
     * differ.
     */
    @PUT("user/{userId}")
    Observable<RspEditProfile> editProfile(@Path("userId") int userId, @Body ReqEditProfile request, @Query("token") String token);

    @POST("forgetpass")
    Observable<RspForgetPass> forgetPass(@Query("username") String userName, @Query("token") String token);

    /**
     * Wrapped in Response like the status-change calls, so the caller checks the status before
     * using the body.
     */
    @POST("getbaggageinfo")
    Observable<Response<RspBaggageInfo>> getBaggageInfo(@Body ReqBaggageInfo request, @Query("token") String token);

    /**
     * Takes only the token; nothing else narrows the request.
     */
    @GET("credit")
    Observable<RspCredit> credit(@Query("token") String token);

    /**
     * The type string is passed through unchanged as a query parameter.
     */
    @GET("core")
    Observable<RspCore> core(@Query("token") String token, @Query("type") String type);


    /**
     * Paged report. Because page is a primitive int it is always sent, so a caller that wants the
     * first page must pass whatever number the server treats as first.
     */
    @GET("reports/flightsOutbound")
    Observable<RspFlightReport> flightsReport(@Query("page") int page, @Query("token") String token);


    /**
     * Same request and result types as getDFlightBankData; only the path differs.
     */
    @POST("getflightbankdata")
    Observable<RspFBankData> getFlightBankData(@Body ReqFBankData request, @Query("token") String token);


    /**
     * Path twin of getFlightBankData, with the same ReqFBankData body and RspFBankData result.
     */
    @POST("getdflightbankdata")
    Observable<RspFBankData> getDFlightBankData(@Body ReqFBankData request, @Query("token") String token);


    /**
     * JSON body plus the token in the query; the reply converts to RspBankSign.
     */
    @POST("mobile/sign")
    Observable<RspBankSign> getBankSign(@Body ReqBankSign request, @Query("token") String token);

    /**
     * Observable variant for getdflightavailability, taking the ReqFAvailability body.
     */
    @POST("getdflightavailability")
    Observable<RspDomesticFlight> getDFlightAvailability(@Body ReqFAvailability request, @Query("token") String token);

    /**
     * Single variant of the same endpoint with a ReqAvailabilityModel body, mirroring the
     * getflightavailability pair above.
     */
    @POST("getdflightavailability")
    Single<RspDomesticFlight> getDoFlightAvailabilities(@Body ReqAvailabilityModel request, @Query("token") String token);

    /**
     * Typed rules call; any non-2xx status surfaces as an error in the stream.
     */
    @POST("getdflightrules")
    Observable<RspDFlightRule> getDFlightRules(@Body ReqDFRule reqDFRule, @Query("token") String token);

    /**
     * Response-wrapped like flightchangestatus; body() is null unless isSuccessful() is true.
     */
    @POST("dflightchangestatus")
    Observable<Response<RspDFChangeStatus>> dflightchangestatus(@Body ReqDFChangeStatus request, @Query("token") String token);

    @FormUrlEncoded
    @PUT("ticketrefund/{passengerId}")
    Observable<RspTicketRefund> refundTicket(@Field("status") int status, @Path("passengerId") String passengerId, @Query("token") String token);

    /**
     * Paged like flightsReport, with the same always-present int page parameter.
     */
    @GET("reports/flightsDomestic")
    Observable<RspFlightDReport> dFlightsReport(@Query("page") int page, @Query("token") String token);

    //--------------------------------------
    //  hotel request
    //--------------------

    @GET("HotelList")
    Observable<RspHotelList> hotelList(@Query("token") String token, @Query("search") String mStateId, @Query("locale[]") String local);

    /**
     * Hotel search returns a raw JsonElement in a Response, so the caller decides how to parse the
     * result and handles non-2xx statuses itself.
     */
    @POST("HotelSearch")
    Observable<Response<JsonElement>> getHotels(@Body ReqHotelSearch reqHotelSearch, @Query("token") String token);

    /**
     * hotelId is substituted and encoded into the path, and session_id is passed through as a
     * query parameter.
     */
    @GET("HotelRooms/{hotelId}")
    Observable<RspForeignHotelSearch> hotelRooms(@Path("hotelId") String hotelId, @Query("token") String token, @Query("session_id") String session_id);

    /**
     * Each hotel call takes its own request model and returns its own response type.
     */
    @POST("HotelPreBook")
    Observable<RspHotelPreBook> hotelPreBook(@Body ReqHotelPreBook reqHotelPreBook, @Query("token") String token);

    /**
     * Typed reply; a failed status reaches the subscriber as an error rather than as a value.
     */
    @POST("HotelBook")
    Observable<RspHotelBook> hotelBook(@Body ReqHotelBook reqHotelBook, @Query("token") String token);

    /**
     * The local and foreign hotel reports share RspHotelReport and differ only in path.
     */
    @GET("reports/hotel-local")
    Observable<RspHotelReport> domesticHotelReports( @Query("page") int page, @Query("token") String token);

    /**
     * Same page and token binding as domesticHotelReports.
     */
    @GET("reports/hotel-foreign")
    Observable<RspHotelReport> foreignHotelReports( @Query("page") int page, @Query("token") String token);

    //--------------------------------------
    //  transfer request
    //------------------------


    @POST("transfers/searchroutes")
    Observable<RspSearchRoute> searchRoutes(@Body ReqSearchRoute reqSearchRoute, @Query("token") String token);


    /**
     * The name is sent as a query parameter and URL-encoded by Retrofit.
     */
    @GET("transfers/searchlocation")
    Observable<RspSearchLocation> searchLocation(@Query("token") String token, @Query("name") String name);

    /**
     * JSON body plus token; the reply converts to RspTransferPreBook.
     */
    @POST("transfers/prebook")
    Observable<RspTransferPreBook> transferPreBook(@Body ReqTransferPreBook reqTransferPreBook, @Query("token") String token);

    /**
     * Separate request model from the prebook call, sent to its own path.
     */
    @POST("transfers/book")
    Observable<RspTransferBook> transferBook(@Body ReqTransferBook reqTransferBook, @Query("token") String token);


    /**
     * Paged like the other report calls, with page always sent.
     */
    @GET("reports/transfers")
    Observable<RspTransferReport> transferReports(@Query("page") int page, @Query("token") String token);


    /**
     * Guest ticket lookup; the invoice code and mobile number are both query parameters alongside
     * the token.
     */
    @GET("reports/guest/tickets")
    Observable<RspTrack> trackTickets(@Query("token") String token, @Query("invoice_code") String invoiceCode, @Query("mobile") String mobile);

    //--------------------------------------
    //  credit request
    //------------------------

    @POST("credits/create")
    Observable<RspIncCredit> incCredits(@Query("token") String token, @Query("amount") String credit, @Query("email") String email, @Query("mobile") String mobile);

    /**
     * Mixes query parameters with a JSON body in one POST. Each argument is bound by its
     * annotation, so parameter order does not affect the request.
     */
    @POST("credits/charge")
    Observable<RspCreditCharge> creditCharge(@Query("token") String token,@Query("lang") String lang, @Body ReqCreditCharge request);


    //--------------------------------------
    //  airway request
    //------------------------


    @GET("cip/search-airport")
    Observable<RspCipAirportName> airportNameCip(@Query("token") String token);

    /**
     * Takes only the token and returns the airline list type for this group.
     */
    @GET("cip/search-airline")
    Observable<RspCipSearchAirlineName> airlineNameCip(@Query("token") String token);

    /**
     * Keyword-driven location search; a null keyword drops that parameter.
     */
    @GET("cip/search-location")
    Observable<RspCipSearchLocation> searchCipLocation(@Query("token") String token, @Query("keyword") String keyword);

    /**
     * Each call in this group sends its own request model as the JSON body.
     */
    @POST("cip/search")
    Observable<RspCipSearch> searchCip(@Body ReqCipSearch request, @Query("token") String token);

    /**
     * Posts to cip/prebook and returns RspCipReserve.
     */
    @POST("cip/prebook")
    Observable<RspCipReserve> reserveCip(@Body ReqCipReserve request, @Query("token") String token);

    /**
     * Posts to cip/book and returns RspCipBook.
     */
    @POST("cip/book")
    Observable<RspCipBook> bookCip(@Body ReqCipBook request, @Query("token") String token);

    /**
     * Posts to cip/pre-cancel and returns RspCipPreCancel.
     */
    @POST("cip/pre-cancel")
    Observable<RspCipPreCancel> preCancelCip(@Body ReqCipPreCancel request, @Query("token") String token);

    /**
     * Retrofit keeps the fixed query string in the path and appends the token after it, giving
     * reports/cip?perPage=100&orderBy=date&orderType=desc&token=... . No page argument exists, so
     * only that one page of 100 is requested.
     */
    @GET("reports/cip?perPage=100&orderBy=date&orderType=desc")
    Observable<RspCipReport> reportCip(@Query("token") String token);


    /**
     * ReqInsSearch is also the body of searchDoInsurance; the two differ in path and response
     * type.
     */
    @POST("insurance/search")
    Observable<RspFoInsSearch> searchFoInsurance(@Body ReqInsSearch reqInsSearch, @Query("token") String token);

    /**
     * Token-only list call.
     */
    @GET("insurance/country-list")
    Observable<RspFoInsCountryList> foInsCountryList(@Query("token") String token);

    /**
     * Insurance prebook, book, pdf and pre-cancel each pair their own request model with their own
     * response type.
     */
    @POST("insurance/prebook")
    Observable<RspFoInsReserve> reserveFoInsurance(@Body ReqFoInsReserve request, @Query("token") String token);

    /**
     * Posts to insurance/book and returns RspFoInsBook.
     */
    @POST("insurance/book")
    Observable<RspFoInsBook> bookFoInsurance(@Body ReqFoInsBook request, @Query("token") String token);

    /**
     * The PDF call still returns a converted response object, RspFoInsPdf, rather than a raw byte
     * stream.
     */
    @POST("insurance/pdf")
    Observable<RspFoInsPdf> pdfFoInsurance(@Body ReqFoInsPdf request, @Query("token") String token);

    /**
     * Same fixed perPage=100, date-descending query string as reportCip, with the token appended.
     */
    @GET("reports/insurances?perPage=100&orderBy=date&orderType=desc")
    Observable<RspFoInsReport> reportFoInsurance(@Query("token") String token);


    /**
     * Posts to insurance/pre-cancel and returns RspFoInsPreCancel.
     */
    @POST("insurance/pre-cancel")
    Observable<RspFoInsPreCancel> preCancelFoInsurance(@Body ReqFoInsPreCancel request, @Query("token") String token);

    //--------------------------------------
    //  domestic-insurance request
    //------------------------

    @POST("domestic-insurance/search")
    Observable<RspDoInsSearch> searchDoInsurance(@Body ReqInsSearch request, @Query("token") String token);

    /**
     * Token-only list call for this group.
     */
    @GET("domestic-insurance/city-list")
    Observable<RspDoInsCityList> doInsCityList(@Query("token") String token);

    /**
     * The domestic-insurance calls mirror the insurance ones above under the domestic-insurance
     * path, each with its own model types.
     */
    @POST("domestic-insurance/prebook")
    Observable<RspDoInsReserve> reserveDoInsurance(@Body ReqDoInsReserve request, @Query("token") String token);

    /**
     * Posts to domestic-insurance/book and returns RspDoInsBook.
     */
    @POST("domestic-insurance/book")
    Observable<RspDoInsBook> bookDoInsurance(@Body ReqDoInsBook request, @Query("token") String token);

    /**
     * Returns the converted RspDoInsPdf object.
     */
    @POST("domestic-insurance/pdf")
    Observable<RspDoInsPdf> pdfDoInsurance(@Body ReqDoInsPdf request, @Query("token") String token);

    /**
     * Fixed query string as in reportCip; at most one page of 100 is requested.
     */
    @GET("reports/domestic-insurances?perPage=100&orderBy=date&orderType=desc")
    Observable<RspDoInsReport> reportDoInsurance(@Query("token") String token);

    /**
     * Posts to domestic-insurance/pre-cancel and returns RspDoInsPreCancel.
     */
    @POST("domestic-insurance/pre-cancel")
    Observable<RspDoInsPreCancel> preCancelDoInsurance(@Body ReqDoInsPreCancel request, @Query("token") String token);


    /**
     * Version check that also needs a token, so it can only run after one is available.
     */
    @GET("mobile/checkversion")
    Observable<AppVersion> checkVersion(@Query("token") String token);
}
