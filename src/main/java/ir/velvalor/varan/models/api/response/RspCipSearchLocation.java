package ir.velvalor.varan.models.api.response;

/**
 * cip/search-location answers in the same shape as cip/search-airport.
 */
public class RspCipSearchLocation extends RspCipAirportName {
}
