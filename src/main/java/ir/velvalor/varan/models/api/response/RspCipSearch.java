/*
 * Maps the lounge search reply: a result holding a list of lounges, each with an id, session,
 * Persian name, trip and flight types, a description list and a price list. Gson fills every field
 * by its @SerializedName key. The price list splits into base passenger prices, chosen by
 * nationality and then by age group, and optional extras priced by age group, by ADT only, per
 * item or per transfer car. The outer wrapper is not itself Serializable; only Result and the
 * classes under it are.
 */
package ir.velvalor.varan.models.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Lounge search result. A Cip travels through Intent extras and Bundles, so it and every class
 * under it are Serializable. Optional price parts (wheelchairs, visa services, attendances,
 * transfers, pets, suites and every pure_* price) may be null.
 */
public class RspCipSearch {

    /**
     * Only the result is mapped; unlike RspCipBook, no success flag is read for this reply.
     */
    @SerializedName("result")
    @Expose
    private Result result;

    public Result getResult() {
        return result;
    }

    /**
     * A whole Result, with all its lounges, can be written with Java serialization. Any field
     * added under it must also be Serializable, or writing it throws NotSerializableException.
     */
    public static class Result implements Serializable {
        @SerializedName("cips")
        @Expose
        private List<Cip> cips;

        public List<Cip> getCips() {
            return cips;
        }

        /**
         * Every field is a boxed type or a reference, so a key missing from the JSON leaves it
         * null. For example, unboxing a missing id into an int throws NullPointerException.
         */
        public static class Cip implements Serializable {
            @SerializedName("id")
            @Expose
            private Integer id;
            @SerializedName("session")
            @Expose
            private String session;
            @SerializedName("name_fa")
            @Expose
            private String nameFa;
            @SerializedName("trip_type")
            @Expose
            private String tripType;
            @SerializedName("flight_type")
            @Expose
            private String flightType;
            @SerializedName("data")
            @Expose
            private Data data;
            @SerializedName("price_list")
            @Expose
            private PriceList priceList;

            public Integer getId() {
                return id;
            }

            public String getSession() {
                return session;
            }

            public String getNameFa() {
                return nameFa;
            }

            public String getTripType() {
                return tripType;
            }

            public String getFlightType() {
                return flightType;
            }

            public Data getData() {
                return data;
            }

            public PriceList getPriceList() {
                return priceList;
            }

            /**
             * description is a list of separate strings rather than one text block, and it may be
             * null or empty.
             */
            public static class Data implements Serializable {
                @SerializedName("description")
                @Expose
                private List<String> description;

                public List<String> getDescription() {
                    return description;
                }
            }

            /**
             * passengers is the only base price. The other six fields are extras, each with its
             * own shape: wheelchairs and visaServices by age group, attendances with ADT only,
             * transfers and suites as lists, and pets as one Item.
             */
            public static class PriceList implements Serializable {
                @SerializedName("passengers")
                @Expose
                private Passengers passengers;
                @SerializedName("wheelchairs")
                @Expose
                private AgePrice wheelchairs;
                @SerializedName("visa_services")
                @Expose
                private AgePrice visaServices;
                @SerializedName("attendances")
                @Expose
                private Attendances attendances;
                /**
                 * Each entry is a Transfer, so it can carry a car on top of the Item fields.
                 */
                @SerializedName("transfers")
                @Expose
                private List<Transfer> transfers;
                /**
                 * pets is a single Item, not a list, so a lounge offers at most one pet price.
                 */
                @SerializedName("pets")
                @Expose
                private Item pets;
                /**
                 * Suites come as a list of Item, each with its own id, price and description.
                 */
                @SerializedName("suites")
                @Expose
                private List<Item> suites;

                public Passengers getPassengers() {
                    return passengers;
                }

                public AgePrice getWheelchairs() {
                    return wheelchairs;
                }

                public AgePrice getVisaServices() {
                    return visaServices;
                }

                public Attendances getAttendances() {
                    return attendances;
                }

                public List<Transfer> getTransfers() {
                    return transfers;
                }

                public Item getPets() {
                    return pets;
                }

                public List<Item> getSuites() {
                    return suites;
                }

                /**
                 * Base prices for Iranian ("ir") and other passengers.
                 */
                public static class Passengers implements Serializable {
                    /**
                     * Finding a base price takes two steps: first ir or other, then ADT, CHD or
                     * INF within that AgePrice.
                     */
                    @SerializedName("ir")
                    @Expose
                    private AgePrice ir;
                    @SerializedName("other")
                    @Expose
                    private AgePrice other;

                    public AgePrice getIr() {
                        return ir;
                    }

                    public AgePrice getOther() {
                        return other;
                    }
                }

                /**
                 * Prices by age group; the pure_* prices are the ones before discount.
                 */
                public static class AgePrice implements Serializable {
                    @SerializedName("ADT")
                    @Expose
                    private Integer aDT;
                    @SerializedName("CHD")
                    @Expose
                    private Integer cHD;
                    @SerializedName("INF")
                    @Expose
                    private Integer iNF;
                    /**
                     * Each pure_* value pairs with the price of the same group. For example,
                     * pure_ADT 1000000 against ADT 900000 leaves a difference of 100000.
                     */
                    @SerializedName("pure_ADT")
                    @Expose
                    private Integer pureADT;
                    @SerializedName("pure_CHD")
                    @Expose
                    private Integer pureCHD;
                    @SerializedName("pure_INF")
                    @Expose
                    private Integer pureINF;

                    /**
                     * The getters return Integer, so a caller that unboxes a missing price into an
                     * int gets a NullPointerException.
                     */
                    public Integer getADT() {
                        return aDT;
                    }

                    public Integer getCHD() {
                        return cHD;
                    }

                    public Integer getINF() {
                        return iNF;
                    }

                    public Integer getPureADT() {
                        return pureADT;
                    }

                    public Integer getPureCHD() {
                        return pureCHD;
                    }

                    public Integer getPureINF() {
                        return pureINF;
                    }
                }

                /**
                 * Attendances have only an ADT price and its pure_ADT, with no CHD or INF. The
                 * getter getPure_ADT keeps the field's snake-case name.
                 */
                public static class Attendances implements Serializable {
                    @SerializedName("ADT")
                    @Expose
                    private Integer adt;
                    @SerializedName("pure_ADT")
                    @Expose
                    private Integer pure_ADT;

                    public Integer getAdt() {
                        return adt;
                    }

                    public Integer getPure_ADT() {
                        return pure_ADT;
                    }
                }

                /**
                 * A priced extra: the pets entry, one suite (id and description too) or, extended,
                 * one transfer car.
                 */
                public static class Item implements Serializable {
                    @SerializedName("id")
                    @Expose
                    private Integer id;
                    @SerializedName("price")
                    @Expose
                    private Integer price;
                    @SerializedName("pure_price")
                    @Expose
                    private Integer purePrice;
                    @SerializedName("description")
                    @Expose
                    private String description;

                    public Integer getId() {
                        return id;
                    }

                    public Integer getPrice() {
                        return price;
                    }

                    public Integer getPurePrice() {
                        return purePrice;
                    }

                    public String getDescription() {
                        return description;
                    }
                }

                /**
                 * Transfer inherits id, price, purePrice and description from Item and adds a car.
                 * Because Item is Serializable, Transfer is Serializable too.
                 */
                public static class Transfer extends Item {
                    @SerializedName("car")
                    @Expose
                    private Car car;

                    public Car getCar() {
                        return car;
                    }

                    /**
                     * Car has to implement Serializable itself; a Transfer holding a
                     * non-serializable car would make serializing the whole Cip fail.
                     */
                    public static class Car implements Serializable {
                        @SerializedName("model")
                        @Expose
                        private String model;

                        public String getModel() {
                            return model;
                        }
                    }
                }
            }
        }
    }
}
