package app.common;

/** The signed-in user's profile as one value: who it is, the country key and the brand. */
public class ProfileInfo {

    public final String email;
    public final String userId;
    public final String name;
    public final String phone;
    public final int guestFlag;
    public final String countryKey;
    public final String dialCode;
    public final String brand;

    public ProfileInfo(String email, String userId, String name, String phone, int guestFlag,
                       String countryKey, String dialCode, String brand) {
        this.email = email;
        this.userId = userId;
        this.name = name;
        this.phone = phone;
        this.guestFlag = guestFlag;
        this.countryKey = countryKey;
        this.dialCode = dialCode;
        this.brand = brand;
    }
}
