package ir.velvalor.varan.models;

/**
 * Drawer header data: the user's full name and credit, both as display text.
 */
public class UserProfileInfo {
    private String fullName;
    private String credit;

    public UserProfileInfo(String fullName, String credit) {
        this.fullName = fullName;
        this.credit = credit;
    }

    public String getFullName() {
        return fullName;
    }

    public String getCredit() {
        return credit;
    }
}
