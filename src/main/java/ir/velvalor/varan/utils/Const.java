/*
 * Holds the app's shared constants: status codes, int selectors for service, trip and passenger
 * kinds, and String keys whose values repeat their own names. It also holds the service endpoint
 * and payment gateway settings and the URL templates for site images and downloads. Nearly all
 * fields are static final literals or concatenations of them, so they are compile-time constants
 * that the compiler copies into each class that uses them. After a change, every user must be
 * rebuilt. REQ_OBJECT, FINAL_AMOUNT and HEADER_TICKET lack final, so they are ordinary mutable
 * statics that any class can reassign at run time.
 */
package ir.velvalor.varan.utils;

public class Const {
    /**
     * Insurance statuses are the Strings "0" to "3", not ints, so callers must compare them with
     * equals() against a received status string, not numerically.
     */
    public static final String STATUS_INS_ISSUED = "0";
    public static final String STATUS_INS_WAITING_FOR_CANCELLATION = "1";
    public static final String STATUS_INS_CANCELED = "2";
    public static final String STATUS_INS_NON_CANCELLABLE = "3";
    private static final String BEHGARD_COM = "https://api.example/api/v2.0/";
    /**
     * Ends with a slash, so any path appended to it should be relative and have no leading slash,
     * or the joined URL gets a doubled separator.
     */
    public static final String BASE_URL = "https://api.example/api/v2.0/";
    private static final String SHAPARAK_MELLAT = "https://bpm.shaparak.ir/pgwchannel/startpay.mellat";
    private static final String SHAPARAK_PASARGAD = "https://pep.shaparak.ir/gateway.aspx";
    /**
     * Picks one of the two private gateway endpoints by reference. BANK_NAME below is a separate
     * literal, so switching BANK_GATEWAY to the other endpoint means changing BANK_NAME by hand as
     * well.
     */
    public static final String BANK_GATEWAY = SHAPARAK_MELLAT;
    public static final String BANK_NAME = "Mellat";
    public static final String BANK_CALLBACK_URL_FROM_BANK_TO_SITE = "https://portal.example/return";
    public static final String DEFAULT_AUTH = "a2Fza2FzfCs5ODAwMDAwMDAwMDA=";
    /**
     * Passenger-type codes that Utils.getTitleOf and getAgeRangeOf switch on. PASSENGER_TYPE_ADT,
     * PASSENGER_TYPE_CHD and PASSENGER_TYPE_INF further down hold the same strings, so values from
     * either set match those switches.
     */
    public static final String ADT = "ADT";
    public static final String CHD = "CHD";
    public static final String INF = "INF";

    public static final String KEY_PAYMENT_PRICE = "KEY_PAYMENT_PRICE";
    public static final String SERVICE_TYPE = "SERVICE_TYPE";
    public static final String SUB_SERVICE_TYPE = "SUB_SERVICE_TYPE";

    /**
     * Four distinct selectors, 0 to 3, compared as plain ints, so a new one needs an unused
     * number.
     */
    public static final int QUEST_BAGGAGE_INFO = 0;
    public static final int QUEST_FEE_DETAIL = 1;
    public static final int QUEST_FLIGHT_RULE = 2;
    public static final int QUEST_FLIGHT_DETAIL = 3;

    /**
     * Here ALL is 0 and DOMESTIC is 1, while KEY_FLIGHT_TYPE_ALL and KEY_FLIGHT_TYPE_DOMESTIC
     * below use 1 and 0. A value from one pair must never be tested against the other pair.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_DOMESTIC = 1;
    /**
     * Unlike the int selectors beside it, this is the String "9", so it is compared with equals().
     */
    public static final String TYPE_COUNTRY = "9";

    public static final String KEY_IS_MULTI_WAYS = "KEY_IS_MULTI_WAYS";
    public static final String RSP_FLIGHT_RULE = "RSP_FLIGHT_RULE";
    public static final int HEADER_ID = -1;
    public static final String KEY_IS_DOMESTIC = "KEY_IS_DOMESTIC";
    public static final String KEY_MY_CREDIT = "KEY_MY_CREDIT";
    public static final String BUY_WITH_CREDIT = "BUY_WITH_CREDIT";

    public static final int KEY_FLIGHT_TYPE_ALL = 1;
    public static final int KEY_FLIGHT_TYPE_DOMESTIC = 0;
    public static final String KEY_D_FLIGHT_RULES = "KEY_D_FLIGHT_RULES";
    public static final String KEY_FLIGHT_RULES_ADT = "KEY_FLIGHT_RULES_ADT";
    public static final String KEY_FLIGHT_RULES_CHD = "KEY_FLIGHT_RULES_CHD";
    public static final String KEY_FLIGHT_RULES_INF = "KEY_FLIGHT_RULES_INF";
    public static final String KEY_FILTER_RATES_SELECTED = "KEY_FILTER_RATES_SELECTED";
    public static final String KEY_FILTER_RATES_ALL = "KEY_FILTER_RATES_ALL";

    /**
     * Root of every site URL below: BASE_URL_WP, MOBILE_URL, the image templates and
     * APP_DOWNLOAD_LINK are all concatenated from it. Changing it moves all of them together, and
     * the concatenations are folded into constants at compile time.
     */
    public static final String ORIGIN = "https://portal.example";
    private static final String BASE_URL_WP = ORIGIN;
    public static final String MOBILE_URL = BASE_URL_WP + "/mobile";

    private static final String IMAGES_URL_BASE = BASE_URL_WP + "/wp-content/themes/theme/images/";
    /**
     * Image URLs are templates: callers swap the token for a name. For example,
     * IMAGES_URL_FLAGS.replace(IMAGE_NAME_REGEX, "ir") ends in "/images/flags/png/ir.png". The
     * token contains no regex metacharacters, so replace and replaceAll give the same result.
     */
    public static final String IMAGES_URL_FLAGS = IMAGES_URL_BASE + "flags/png/<<IMAGE_NAME_REGEX>>.png";
    public static final String IMAGES_URL_TRANSFER = IMAGES_URL_BASE + "transfer/org/<<IMAGE_NAME_REGEX>>.png";
    public static final String IMAGES_URL_TRANSFER_CAR = IMAGES_URL_BASE + "transfer/car/<<IMAGE_NAME_REGEX>>.png";
    private static final String IMAGES_URL_AIRLINES = IMAGES_URL_BASE + "airlines/";
    public static final String EXTERNAL_IMAGES_URL = IMAGES_URL_AIRLINES + "external/<<IMAGE_NAME_REGEX>>.png";
    public static final String INTERNAL_IMAGES_URL = IMAGES_URL_AIRLINES + "internal/<<IMAGE_NAME_REGEX>>.png";
    /**
     * This is the only template ending in .jpg, so background names must refer to JPEG files.
     */
    public static final String IMAGES_URL_BACKGROUND = IMAGES_URL_BASE+ "bg/<<IMAGE_NAME_REGEX>>.jpg";
    /**
     * The templates above spell the token out literally instead of using this field, so a change
     * to the token must be made in this field and in every template, or replacements will silently
     * find nothing.
     */
    public static final String IMAGE_NAME_REGEX = "<<IMAGE_NAME_REGEX>>";

    public static final String APP_DOWNLOAD_LINK = BASE_URL_WP+"/wp-content/themes/theme/downloads/";
    public static final String DOMAIN_NAME = "varancip";
    public static final String APP_NAME = "APP_NAME";
    /**
     * Derived names are "varancip_db" and "varancip_prefs". Renaming DOMAIN_NAME changes them, so
     * a database or preferences file opened by the old name would no longer be found.
     */
    public static final String DB_NAME = DOMAIN_NAME +"_db";
    public static final String PREFS_NAME = DOMAIN_NAME +"_prefs";
    /**
     * Evaluates to "/velvalor/varancip/", with slashes on both ends, so it can sit between a root
     * path and a file name without extra separators.
     */
    public static final String APP_DIR = "/velvalor/"+ DOMAIN_NAME +"/";

    public static final String SUPPORT_CALL_NUMBER = "09120000000";

    public static final String TYPE = "TYPE";
    /**
     * Service type selectors: INTERNAL 0, EXTERNAL 1, COUNTRY 2, HOTEL 3, TRANSFER 4, FO_INSURANCE
     * 6, DO_INSURANCE 7; 5 is not used here. The KEY_* codes further down reuse some of these
     * numbers.
     */
    public static final int COUNTRY = 2;
    public static final int EXTERNAL = 1;
    public static final int INTERNAL = 0;
    public static final int TRANSFER = 4;
    public static final int FO_INSURANCE = 6;
    public static final int DO_INSURANCE = 7;
    public static final int HOTEL = 3;


    /**
     * Flight is 0 and hotel is 1, a numbering separate from the service selectors above.
     */
    public static final int OBJECT_TYPE_HOTEL = 1;
    public static final int OBJECT_TYPE_FLIGHT = 0;
    public static final String KEY_OBJECT = "KEY_OBJECT";
    public static final String KEY_TYPE = "KEY_TYPE";
    public static final String KEY_OBJECT_TYPE = "KEY_OBJECT_TYPE";
    // Baggage modes
    public static final int BAG_NONE = 0;
    /**
     * Five baggage modes, 0 to 4, with 0 meaning no baggage entry.
     */
    public static final int BAG_PER_PAX = 1;
    public static final int BAG_PER_PAX_IN_OUT = 2;
    public static final int BAG_GROUP_PAX = 3;
    public static final int BAG_GROUP_PAX_IN_OUT = 4;
    /**
     * Default country values used when nothing else is chosen; the dialing code is stored without
     * a plus sign.
     */
    public static final String DEFAULT_COUNTRY_NAME = "IRAN";
    public static final String DEFAULT_COUNTRY_ABB = "ir";
    public static final String DEFAULT_COUNTRY_CODE = "98";


    public static final String COUNTRY_ABB = "COUNTRY_ABB";
    public static final String COUNTRY_CODE = "COUNTRY_CODE";

    /**
     * Not final, so it is a mutable static field rather than a compile-time constant, and a
     * reassignment anywhere changes the key for all readers.
     */
    public static String REQ_OBJECT = "REQ_OBJECT";
    public static final String KEY_ONLINE_RESERVE = "KEY_ONLINE_RESERVE";
    public static final String BAGGAGE_TYPE = "BAGGAGE_TYPE";
    public static final String AIRPORT_ITEM = "AIRPORT_ITEM";
    public static final String AIRPORT_NAME = "AIRPORT_NAME";
    public static final String HOTEL_ITEM = "HOTEL_ITEM";
    public static final String HOTEL_NAME = "HOTEL_NAME";
    public static final String NEED_SIGN_FOR_BUY_TICKET = "NEED_SIGN_FOR_BUY_TICKET";
    public static final String INC_CITY_ID = "INC_CITY_ID";
    public static final String INC_CITY_NAME_EN = "INC_CITY_NAME_EN";
    public static final String INC_CITY_NAME_FA = "INC_CITY_NAME_FA";
    public static final String INC_CITY_ABB = "INC_CITY_ABB";
    public static final String INC_CITY_PROVINCE = "INC_PROVINCE_ID";
    public static final String INC_CONT_ABB = "INC_CONT_ABB";
    public static final String INC_CONT_ID = "INC_CONT_ID";
    public static final String INC_CONT_NAME_EN = "INC_CONT_NAME_EN";
    public static final String INC_CONT_NAME_FA = "INC_CONT_NAME_FA";
    public static final String KEY_NO_OF_ROOMS = "KEY_NO_OF_ROOMS";
    /**
     * Direction index: outbound is 0 and inbound is 1.
     */
    public static final int BOUND_OUT = 0;
    public static final int BOUND_IN = 1;
    public static final int STATUS_REFUND = 1;
    /**
     * CIP codes 8 and 10 extend the service numbering above without clashing with its values.
     */
    public static final int KEY_CIP = 8;
    public static final int KEY_CIP_INC_CREDIT = 10;

    /**
     * These codes overlap the selectors above: insurance 7 and 6 equal DO_INSURANCE and
     * FO_INSURANCE, and transfer 4 equals TRANSFER. Hotel-domestic 2, however, equals COUNTRY and
     * hotel-foreign 3 equals HOTEL, so a switch mixing both sets cannot tell those pairs apart.
     */
    public static final int KEY_HOTEL_TYPE_DOMESTIC = 2;
    public static final int KEY_HOTEL_TYPE_FOREIGN = 3;
    public static final int KEY_INSURANCE_DOMESTIC = 7;
    public static final int KEY_INSURANCE_FOREIGN = 6;
    public static final int KEY_TRANSFER_ROUTE = 4;

    public static final String KEY_BAGGAGE_INFO = "KEY_BAGGAGE_INFO";
    public static final String COUNTRY_ITEM = "COUNTRY_ITEM";
    /**
     * Request codes identify which started screen a returned result belongs to, so each must
     * differ from the others.
     */
    public static final int INTENT_REQUEST_CODE_NATIONALITY = 684646464;
    public static final String INTENT_REQUEST_CODE_COUNTRY_ID = "INTENT_REQUEST_CODE_COUNTRY_ID";
    public static final String INTENT_REQUEST_CODE_COUNTRY_TEXT = "INTENT_REQUEST_CODE_COUNTRY_TEXT";
    public static final String INTENT_REQUEST_CODE_COUNTRY_CODE = "INTENT_REQUEST_CODE_COUNTRY_CODE";
    public static final String INTENT_REQUEST_CODE_COUNTRY_COUNTRY_EN = "INTENT_REQUEST_CODE_COUNTRY_COUNTRY_EN";
    public static final int INTENT_REQUEST_CODE_AIRPORT = 5425;
    public static final String WHICH_QUEST = "WHICH_QUEST";
    public static final String PASSENGER_TYPE = "PASSENGER_TYPE";
    public static final String PASSENGER_TYPE_ADT = "ADT";
    public static final String PASSENGER_TYPE_CHD = "CHD";
    public static final String PASSENGER_TYPE_INF = "INF";
    public static final String LIST = "LIST";

    /**
     * Like HEADER_TICKET below, it is not final, so its value can be reassigned at run time.
     */
    public static String FINAL_AMOUNT = "FINAL_AMOUNT";
    public static final String INVOICE_NUMBER = "INVOICE_NUMBER";
    public static String HEADER_TICKET = "HEADER_TICKET";
    public static final String ITEM = "ITEM";
    public static final String LOCATION_CODE = "LOCATION_CODE";
    public static final String TRANSFER_LOCATION = "TRANSFER_LOCATION";
    public static final String TRANSFER_RETURN_INVOICE_NUMBER = "TRANSFER_RETURN_INVOICE_NUMBER";
    public static final String PASSWORD = "PASSWORD";
    public static final String MOBILE = "MOBILE";
    public static final String SESSION_ID = "SESSION_ID";
    public static final String PICTURE = "PICTURE";
    public static final String PICTURES = "PICTURES";
    public static final String TITLE = "TITLE";
    public static final String CIP_INTENT_AIRPORT_CODE = "CIP_INTENT_AIRPORT_CODE";
    public static final String CIP_INTENT_AIRPORT_NAME_FA = "CIP_INTENT_AIRPORT_NAME_FA";
    public static final String CIP_INTENT_AIRPORT_NAME_EN = "CIP_INTENT_AIRPORT_NAME_EN";
    public static final String CIP_INTENT_CITY_NAME_EN = "CIP_INTENT_CITY_NAME_EN";
    public static final String CIP_INTENT_AIRPORT_NAME_CODE = "CIP_INTENT_AIRPORT_NAME_CODE";
    public static final String CIP_INTENT_AIRLINE_NAME_FA = "CIP_INTENT_AIRLINE_NAME_FA";
    public static final String CIP_INTENT_AIRLINE_NAME_EN = "CIP_INTENT_AIRLINE_NAME_EN";
    public static final String CIP_INTENT_AIRLINE_IATA_CODE = "CIP_INTENT_AIRLINE_IATA_CODE";
    public static final String INTENT_SEARCH_TYPE = "INTENT_SEARCH_TYPE";
    public static final String KEY_BOUND = "KEY_BOUND";
    public static final String KEY_MUST_VIEW_REPORTS = "KEY_MUST_VIEW_REPORTS";
    public static final String KEY_WITH_SELECTED_TAB = "KEY_WITH_SELECTED_TAB";
    public static final String KEY_FLIGHT_DETAIL = "KEY_FLIGHT_DETAIL";
    public static final String LIST_OUTBOUND = "LIST_OUTBOUND";
    public static final String LIST_INBOUND = "LIST_INBOUND";
    public static final String IS_DOMESTIC = "IS_DOMESTIC";

    /**
     * Public profile links. telegram_link holds the same digit string as SUPPORT_CALL_NUMBER
     * rather than a web address.
     */
    public static final String aparat_link = "https://www.aparat.com/example.channel";
    public static final String facebook_link = "https://www.facebook.com/example.page";
    public static final String twitter_link = "https://twitter.com/example_account?lang=en";
    public static final String instagram_link = "https://www.instagram.com/example.account/";
    public static final String telegram_link = "09120000000";
    public static final String youtube_link = "https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID";
}
