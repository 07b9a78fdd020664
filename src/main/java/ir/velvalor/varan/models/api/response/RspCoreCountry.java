/*
 * Stores one country row both as a Room table entry and as a Parceler type.
 * RspCoreCountry$$Parcelable reads and writes these public fields by name, so any new field must
 * be added to its write and read at the same position.
 */
package ir.velvalor.varan.models.api.response;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import io.reactivex.annotations.NonNull;

import org.parceler.Parcel;

@Entity
@Parcel
public class RspCoreCountry {

    /**
     * With autoGenerate, the starting value of 0 marks the row as new, and Room assigns the key on
     * insert.
     */
    @PrimaryKey(autoGenerate = true)
    @NonNull
    public  int id_table=0;
    public int type, code, id;
    public String text, countryEn;

    public int getCode() {
        return code;
    }

    public String getCountryEn() {
        return countryEn;
    }

    public int getId() {
        return id;
    }

    @NonNull
    public int getId_table() {
        return id_table;
    }

    public void setId_table(int id_table) {
        this.id_table = id_table;
    }

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }
}
