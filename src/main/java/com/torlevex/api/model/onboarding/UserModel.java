/*
 * Holds one user's profile as Gson reads it from and writes it to JSON, and lets it pass between
 * Android components as a Parcelable. Gson fills the fields through their @SerializedName keys.
 * writeToParcel and the Parcel constructor copy the same twenty fields in one fixed order, and
 * both sides must keep that order. Several accessor pairs share a field: getNumber, getPhnNo and
 * getPhoneNumber all read phnNo, and getcCode and getCountryCode both read cCode, so a write
 * through either setter shows in every matching getter.
 */
package com.torlevex.api.model.onboarding;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlevex.api.model.marketing_consent.Consents;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserModel implements Parcelable {
    /**
     * Android rebuilds instances from a parcel through this public static CREATOR.
     * createFromParcel hands the parcel to the Parcel constructor, and newArray returns an array
     * of the requested size whose slots are all null.
     */
    public static final Parcelable.Creator<UserModel> CREATOR = new Parcelable.Creator<UserModel>() {
        @Override
        public UserModel createFromParcel(Parcel source) {
            return new UserModel(source);
        }

        @Override
        public UserModel[] newArray(int size) {
            return new UserModel[size];
        }
    };
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("phnNo")
    private String phnNo;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("language")
    private String language;
    /**
     * profileStep, phnVerified, emailVerified and isGuest are kept as int rather than boolean,
     * both in JSON and in the parcel, where they go through writeInt and readInt.
     */
    @Expose
    @SerializedName("profileStep")
    private int profileStep;
    @Expose
    @SerializedName("phnVerified")
    private int phnVerified;
    @Expose
    @SerializedName("emailVerified")
    private int emailVerified;
    @Expose
    @SerializedName("cCode")
    private String cCode;
    @Expose
    @SerializedName("socialKey")
    private String socialKey;
    @Expose
    @SerializedName("country")
    private String country;
    /**
     * The JSON key is "_id", while getId and setId expose it as id.
     */
    @Expose
    @SerializedName("_id")
    private String id;
    @Expose
    @SerializedName("cartId")
    private String cartId;
    @Expose
    @SerializedName("isGuest")
    private int isGuest;
    @Expose
    @SerializedName("medium")
    private String medium;
    @Expose
    @SerializedName("createdAt")
    private long createdAt;
    @Expose
    @SerializedName("otpId")
    private String otpId;
    @Expose
    @SerializedName("blockedLightningCms")
    private boolean blockedLightningCms;
    @Expose
    @SerializedName("isNewUser")
    private boolean isNewUser;
    @Expose
    @SerializedName("isSocialGuest")
    private boolean isSocialGuest;
    @Expose
    @SerializedName("consents")
    private Consents consents;

    /**
     * Gson uses this no-argument constructor when one exists. Until a field is set, strings and
     * consents stay null, numbers stay 0 and flags stay false.
     */
    public UserModel() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, because a parcel carries no
     * field names. Adding, dropping or moving a read on only one side shifts every later value
     * into the wrong field.
     */
    public UserModel(Parcel in) {
        this.name = in.readString();
        this.phnNo = in.readString();
        this.email = in.readString();
        this.language = in.readString();
        this.profileStep = in.readInt();
        this.phnVerified = in.readInt();
        this.emailVerified = in.readInt();
        this.cCode = in.readString();
        this.socialKey = in.readString();
        this.country = in.readString();
        this.id = in.readString();
        this.cartId = in.readString();
        this.isGuest = in.readInt();
        this.medium = in.readString();
        this.createdAt = in.readLong();
        this.otpId = in.readString();
        // Each boolean travels as one byte, 1 for true and 0 for false, and any non-zero byte
        // reads back as true.
        this.blockedLightningCms = in.readByte() != 0;
        this.isNewUser = in.readByte() != 0;
        this.isSocialGuest = in.readByte() != 0;
        // Consents is read with its own class loader so the nested Parcelable class can be found;
        // a null written by writeToParcel comes back as null.
        this.consents = in.readParcelable(Consents.class.getClassLoader());
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isBlockedLightningCms() {
        return blockedLightningCms;
    }

    public void setBlockedLightningCms(boolean blockedLightningCms) {
        this.blockedLightningCms = blockedLightningCms;
    }

    public String getCartId() {
        return cartId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return phnNo;
    }

    public void setNumber(String number) {
        this.phnNo = number;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getSocialKey() {
        return socialKey;
    }

    public void setSocialKey(String socialKey) {
        this.socialKey = socialKey;
    }

    public void setProfileStep(int profileStep) {
        this.profileStep = profileStep;
    }

    public void setEmailVerified(int emailVerified) {
        this.emailVerified = emailVerified;
    }

    public int getProfileStep() {
        return profileStep;
    }

    public int getPhnVerified() {
        return phnVerified;
    }

    public void setPhnVerified(int phnVerified) {
        this.phnVerified = phnVerified;
    }

    public int getEmailVerified() {
        return emailVerified;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public int getIsGuest() {
        return isGuest;
    }

    public void setIsGuest(int isGuest) {
        this.isGuest = isGuest;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public String getOtpId() {
        return otpId;
    }

    public void setOtpId(String otpId) {
        this.otpId = otpId;
    }

    public String getPhnNo() {
        return phnNo;
    }

    public void setPhnNo(String phnNo) {
        this.phnNo = phnNo;
    }

    public String getcCode() {
        return cCode;
    }

    public void setcCode(String cCode) {
        this.cCode = cCode;
    }


    /**
     * Returns the primitive field boxed as a Boolean, so the result is never null.
     */
    public Boolean getNewUser() {
        return isNewUser;
    }

    /**
     * The argument is unboxed into a primitive field, so passing null throws a
     * NullPointerException.
     */
    public void setNewUser(Boolean newUser) {
        isNewUser = newUser;
    }

    public boolean getIsSocialGuest() {
        return isSocialGuest;
    }

    public void setIsSocialGuest(boolean socialGuest) {
        this.isSocialGuest = socialGuest;
    }

    public String getMedium() {
        return medium;
    }

    public void setMedium(String medium) {
        this.medium = medium;
    }

    public String getCountryCode() {
        return cCode;
    }

    public void setCountryCode(String cCode) {
        this.cCode = cCode;
    }

    public Consents getConsents() {
        return consents;
    }

    public void setConsents(Consents consents) {
        this.consents = consents;
    }

    @Override
    public int describeContents() {
        // Returning 0 tells Android that the flattened data holds no special objects such as file
        // descriptors.
        return 0;
    }

    /**
     * Writes the fields in the same order the Parcel constructor reads them, and passes the flags
     * on to the nested consents.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.phnNo);
        dest.writeString(this.email);
        dest.writeString(this.language);
        dest.writeInt(this.profileStep);
        dest.writeInt(this.phnVerified);
        dest.writeInt(this.emailVerified);
        dest.writeString(this.cCode);
        dest.writeString(this.socialKey);
        dest.writeString(this.country);
        dest.writeString(this.id);
        dest.writeString(this.cartId);
        dest.writeInt(this.isGuest);
        dest.writeString(this.medium);
        dest.writeLong(this.createdAt);
        dest.writeString(this.otpId);
        dest.writeByte((byte) (this.blockedLightningCms ? 1 : 0));
        dest.writeByte((byte) (this.isNewUser ? 1 : 0));
        dest.writeByte((byte) (this.isSocialGuest ? 1 : 0));
        dest.writeParcelable(this.consents, flags);
    }

    /** The number of this profile (getPhnNo). */
    public String getPhoneNumber() {
        // None of the three phnNo getters trims or formats the value, so all three return the
        // identical string.
        return phnNo;
    }
}
