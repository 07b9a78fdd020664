/*
 * Holds hotel search suggestions as two lists, cities and hotels, filled by Gson from the "city"
 * and "hotel" keys. Each Item can be passed through a Parcel and builds its own display text.
 * Whether an Item is a city is inferred from its fields, not from the list it came from.
 */
package ir.velvalor.varan.models.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RspHotelList {
    public List<Item> city;
    public List<Item> hotel;

    public List<Item> getCities() {
        return city;
    }

    public List<Item> getHotels() {
        return hotel;
    }

    /**
     * Fields are public and read by Gson and by the Parcel code directly. The Parcel constructor
     * reads the seven strings in the same order writeToParcel writes them.
     */
    public static class Item implements Parcelable {
        public String id;
        public String name_en;
        public String name_fa;
        public String country_name_en;
        public String country_name_fa;
        public String city_name_en;
        public String city_name_fa;

        /**
         * Builds an item with only id and name_en; with a null id, getTitleString returns just
         * name_en.
         */
        public Item(String id, String name_en) {
            this.id = id;
            this.name_en = name_en;
        }

        protected Item(Parcel in) {
            id = in.readString();
            name_en = in.readString();
            name_fa = in.readString();
            country_name_en = in.readString();
            country_name_fa = in.readString();
            city_name_en = in.readString();
            city_name_fa = in.readString();
        }

        public static final Creator<Item> CREATOR = new Creator<Item>() {
            @Override
            public Item createFromParcel(Parcel in) {
                return new Item(in);
            }

            @Override
            public Item[] newArray(int size) {
                return new Item[size];
            }
        };

        /**
         * An item counts as a city when both city name fields are null, since a hotel row names
         * the city it sits in.
         */
        public boolean isCity() {
            return city_name_en == null && city_name_fa == null;
        }

        /**
         * With a null id, returns name_en alone. A city gives its name plus the country, for
         * example "Shiraz - Iran", and a hotel gives its name plus its city. Any missing part
         * shows up as the text "null" through string concatenation.
         */
        public String getTitleString(boolean isPersian) {
            String city;
            if (id == null) {
                city = name_en;
            } else if (isCity()) {
                city = isPersian ? name_fa + " - " + country_name_fa : name_en + " - " + country_name_en;
            } else {
                city = isPersian ? name_fa + " - " + city_name_fa : name_en + " - " + city_name_en;
            }
            return city;
        }

        public String getId() {
            return id;
        }


        /**
         * Returns an empty bitmask of CONTENTS_FILE_DESCRIPTOR-style flags, since the item holds
         * only strings.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name_en);
            dest.writeString(name_fa);
            dest.writeString(country_name_en);
            dest.writeString(country_name_fa);
            dest.writeString(city_name_en);
            dest.writeString(city_name_fa);
        }

        /**
         * For a city, returns its own name; for a hotel, returns its city's name. The English name
         * is preferred and the Persian one used when the English one is null.
         */
        public String getCityForBackground() {
            if (isCity())
                return name_en == null ? name_fa : name_en;
            else
                return city_name_en == null ? city_name_fa : city_name_en;
        }
    }
}
