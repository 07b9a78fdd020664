/*
 * Holds a version response made of name, code, date and success and error flags, with getters for
 * name and code only.
 */
package ir.velvalor.varan.models.api.response;

public class AppVersion {

    public String version_name, date;
    public int version_code;
    public boolean success, error;

    public String getVersion_name() {
        return version_name;
    }

    public int getVersion_code() {
        return version_code;
    }
}
