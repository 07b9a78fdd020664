/*
 * Holds one record with ids, counters, contact data and string timestamps, exposed through getters
 * only. The class never assigns a field itself, so an instance built with new keeps Java defaults:
 * 0 for the int fields and null for the strings.
 */
package ir.velvalor.varan.models.api.response;

public class RspFBankDataItem {

    /**
     * As a primitive int, a missing value reads as 0, never null, so 0 cannot be told apart from
     * absent.
     */
    private int id;

    private String code;

    private String date;

    private int status;

    private int user_id;

    private int counter;

    private int level_id;

    private int amount;

    /**
     * Dates here are plain strings; nothing in this class parses them or checks their format.
     */
    private String expire_date;

    private String tref;

    private int parent;

    private int group;

    private String email;

    private String mobile;

    private String created_at;

    private String updated_at;

    private String mobile_session;

    public int getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getDate() {
        return date;
    }

    public int getStatus() {
        return status;
    }

    public int getUser_id() {
        return user_id;
    }

    public int getCounter() {
        return counter;
    }

    public int getLevel_id() {
        return level_id;
    }

    public int getAmount() {
        return amount;
    }

    public String getExpire_date() {
        return expire_date;
    }

    public String getTref() {
        return tref;
    }

    public int getParent() {
        return parent;
    }

    public int getGroup() {
        return group;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public String getMobile_session() {
        return mobile_session;
    }
}
