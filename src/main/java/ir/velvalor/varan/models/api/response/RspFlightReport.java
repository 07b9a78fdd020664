/*
 * Holds one page of a flight report response: paging details, a total count, and a list of Item
 * rows. Each Item describes one passenger ticket, with booking, baggage, identity and price fields
 * held as strings. From outside the class, only items and total can be read. The nested Item is
 * marked for Parceler so its companion wrapper can move it through a Parcel. Item exposes getters
 * plus two derived values, a display name and a summed price.
 */
package ir.velvalor.varan.models.api.response;

import java.util.List;

import org.parceler.Parcel;

public class RspFlightReport {




    private String currentPage;

    /**
     * getItems returns this same list reference, so a caller that changes the list changes the
     * report.
     */
    private List<Item> items;

    private String lastPage;

    private String nextPageUrl;

    private String perPage;

    private String prevPageUrl;

    private int total;

 public    List<Item> getItems(){
        return items;
    }
 public int getTotal(){
        return total;
 }


    /**
     * Fields are package-private rather than private so the Parcelable wrapper in this package can
     * read and assign them directly. Any field the wrapper touches must keep that visibility.
     */
    @Parcel
    public static class Item{


        String date;

        String destBagId;

        String code;

        String surName;

        String homeland;

        String eticketno;

        String title;

        String type;
        String referenceId;

        String totalTax;

        String airlineNameEn;

        String issuanceDate;
        String deptBagBehav;

        String destBagText;

        String email;

        String passportNo;

        String address;

        String combinationId;

        String givenName;

        String mobile;

        String destBagBehav;

        String fullName;

        String tref;

        String deptBagAmount;

        String relationId;

        String recommendationId;

        String deptBagText;

        String totalSoto;

        String transactionDate;

        String birthDate;

        String userId;

        String agencyName;

        String lastname;

        String destBagBehavTxt;

        String totalAmount;

        String deptBagId;

        String nationalId;

        String nationality;

        String name;

        String passengerId;

        String deptBagBehavTxt;

        String invoiceId;

        String passportExpireDate;

        String destBagAmount;

        /**
         * passengerStatus is the only int field in Item. Every other field is a String.
         */
        int passengerStatus;



         /**
          * Joins four fields as "title surName / givenName type". For example, title T, surName S,
          * givenName G and type X give "T S / G X". A null field shows up as the text null,
          * because string concatenation converts null that way.
          */
         public String getName(){
             return title + " " + surName  + " / " + givenName + " " + type;
         }
        public String getBirthDate(){
             return birthDate;
        }


         public String getAirlineNameEn(){
             return  airlineNameEn;
         }
         public String getEticketno(){
             return eticketno;
         }

         public String getReferenceId(){
             return referenceId;
         }

         public String getDate(){
             return date;
         }

         public String getIssuanceDate(){
             return issuanceDate;
         }

         public String getTransactionDate(){
             return transactionDate;
         }
         public String getTref(){
             return tref;
         }

         /**
          * Parses three strings as longs and returns their sum as text; for example, amount 1000,
          * soto 50 and tax 200 give "1250". If any of them is null or not a whole number,
          * Long.parseLong throws NumberFormatException and no price is returned.
          */
         public String getPrice(){
            long amount = Long.parseLong(totalAmount);
            long soto = Long.parseLong(totalSoto);
            long tax = Long.parseLong(totalTax);

          // Prefixing an empty string turns the long sum into a String without a separate
          // conversion call.
          return "" + ( amount + soto + tax);
         }

         public int getPassengerStatus(){
             return passengerStatus;
         }

         public String getPassengerId(){
             return passengerId;
         }

         public String getFullName(){
             return fullName;
         }
         public String getNationalId(){
             return nationalId;
         }
         public String getPassportNo(){
             return passportNo;
         }
         public String getPassportExpireDate(){
             return  passportExpireDate;
         }
         public String getTotalAmount(){
             return totalAmount;
         }
         public String getTotalSoto(){
             return totalSoto;
         }
         public String getTotalTax(){
             return totalTax;
         }
         public String getRelationId(){
             return relationId;
         }
         public String getAddress(){
             return address;
         }
         public  String getRecommendationId(){
             return recommendationId;
         }
         public  String getCombinationId(){
             return combinationId;
         }
         public String getType(){
             return type;
         }
     }




}
