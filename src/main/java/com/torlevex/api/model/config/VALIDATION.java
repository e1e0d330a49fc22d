/*
 * Holds twenty-six message strings for validation errors and alerts, each filled by Gson from the
 * upper-case JSON key in its SerializedName, and copies them through an Android Parcel. The Parcel
 * constructor reads the strings in the exact order writeToParcel writes them, so adding, removing
 * or moving a field means changing both lists together. Eight fields, from iNVALIDPHONENO to
 * eMPTYNAME, each have two getter and setter pairs whose names differ only in the case of one
 * letter, and both pairs read and write the same field. A key missing from the JSON leaves its
 * field null.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VALIDATION implements Parcelable {
    @SerializedName("INVALID_PHONE_NO")
    @Expose
    private String iNVALIDPHONENO;
    @SerializedName("INVALID_EMAIL")
    @Expose
    private String iNVALIDEMAIL;
    @SerializedName("INVALID_OTP")
    @Expose
    private String iNVALIDOTP;
    /**
     * The incoming JSON must use the key INAVLID_NAME as written here; any other spelling is
     * ignored by Gson and leaves this field null.
     */
    @SerializedName("INAVLID_NAME")
    @Expose
    private String iNAVLIDNAME;
    @SerializedName("EMPTY_PHONE_NO")
    @Expose
    private String eMPTYPHONENO;
    @SerializedName("EMPTY_EMAIL")
    @Expose
    private String eMPTYEMAIL;
    @SerializedName("EMPTY_OTP")
    @Expose
    private String eMPTYOTP;
    @SerializedName("EMPTY_NAME")
    @Expose
    private String eMPTYNAME;
    /**
     * Unlike the eight fields above, this one has a single getter and setter pair.
     */
    @SerializedName("INVALID_COUNTRY_CODE")
    @Expose
    private String iNVALIDCOUNTRYCODE;
    /**
     * From here on the Java names no longer follow the JSON keys letter for letter (for example
     * EMPTY_FLAT_NO fills emptyFlatName), so search by key when tracing a config value.
     */
    @SerializedName("EMPTY_BUILDING_NAME")
    @Expose
    private String emptyBuildName;
    @SerializedName("EMPTY_FLAT_NO")
    @Expose
    private String emptyFlatName;
    @SerializedName("EMPTY_ORDER_NO")
    @Expose
    private String emptyOrderNo;
    @SerializedName("EMPTY_MAP_LOCATION")
    @Expose
    private String emptyMapLocation;
    @SerializedName("EMPTY_BAY_CAR_NO")
    @Expose
    private String emptyBayCarNo;
    /**
     * INVALID_QR, UNABLE_TO_READ_QR and QR_ALIGNMENT_ERROR are single strings; the ALERT_ keys
     * after them come in sets whose names end in HEADER, DESC and two button suffixes, each stored
     * in a separate field.
     */
    @SerializedName("INVALID_QR")
    @Expose
    private String invalidQR;
    @SerializedName("UNABLE_TO_READ_QR")
    @Expose
    private String unableTOReadQR;
    @SerializedName("QR_ALIGNMENT_ERROR")
    @Expose
    private String qrAlignmentError;
    /**
     * The four ALERT_INVALID_STORE keys are filled independently, so any of them may be null while
     * the others are set.
     */
    @SerializedName("ALERT_INVALID_STORE_HEADER")
    @Expose
    private String alertInvalidStoreHeader;
    @SerializedName("ALERT_INVALID_STORE_DESC")
    @Expose
    private String alertInvalidStoreDescription;
    @SerializedName("ALERT_INVALID_STORE_NEGATIVE_BTN")
    @Expose
    private String alertInvalidStoreNegBtn;
    @SerializedName("ALERT_INVALID_STORE_POSITIVE_BTN")
    @Expose
    private String alertInvalidStorePosBtn;
    @SerializedName("ALERT_UNABLE_TO_READ_QR_HEADER")
    @Expose
    private String alertUnableTOReadQRHeader;
    @SerializedName("ALERT_UNABLE_TO_READ_QR_DESC")
    @Expose
    private String alertUnableToReadQRDes;
    @SerializedName("ALERT_UNABLE_TO_READ_QR_POS_BTN")
    @Expose
    private String alertUnableToReadQRPosBtn;
    @SerializedName("ALERT_UNABLE_TO_READ_QR_NEG_BTN")
    @Expose
    private String alertUnableToReadQRNegBtn;
    /**
     * Declared and parcelled last, although its accessors come first below; what matters is its
     * position in the Parcel, not where it sits in the source.
     */
    @SerializedName("INVALID_REGISTRATION_NO")
    @Expose
    private String invalidRegistrationNumber;

    public String getInvalidRegistrationNumber() {
        return invalidRegistrationNumber;
    }

    public void setInvalidRegistrationNumber(String invalidRegistrationNumber) {
        this.invalidRegistrationNumber = invalidRegistrationNumber;
    }

    /**
     * getiNVALIDPHONENO and getINVALIDPHONENO below return the same field, and both setters
     * overwrite it, so a value set through either name is seen through the other.
     */
    public String getiNVALIDPHONENO() {
        return iNVALIDPHONENO;
    }

    public void setiNVALIDPHONENO(String iNVALIDPHONENO) {
        this.iNVALIDPHONENO = iNVALIDPHONENO;
    }

    public String getINVALIDPHONENO() {
        return iNVALIDPHONENO;
    }

    public void setINVALIDPHONENO(String iNVALIDPHONENO) {
        this.iNVALIDPHONENO = iNVALIDPHONENO;
    }

    public String getiNVALIDEMAIL() {
        return iNVALIDEMAIL;
    }

    public void setiNVALIDEMAIL(String iNVALIDEMAIL) {
        this.iNVALIDEMAIL = iNVALIDEMAIL;
    }

    public String getINVALIDEMAIL() {
        return iNVALIDEMAIL;
    }

    public void setINVALIDEMAIL(String iNVALIDEMAIL) {
        this.iNVALIDEMAIL = iNVALIDEMAIL;
    }

    public String getiNVALIDOTP() {
        return iNVALIDOTP;
    }

    public void setiNVALIDOTP(String iNVALIDOTP) {
        this.iNVALIDOTP = iNVALIDOTP;
    }

    public String getINVALIDOTP() {
        return iNVALIDOTP;
    }

    public void setINVALIDOTP(String iNVALIDOTP) {
        this.iNVALIDOTP = iNVALIDOTP;
    }

    public String getiNAVLIDNAME() {
        return iNAVLIDNAME;
    }

    public void setiNAVLIDNAME(String iNAVLIDNAME) {
        this.iNAVLIDNAME = iNAVLIDNAME;
    }

    public String getINAVLIDNAME() {
        return iNAVLIDNAME;
    }

    public void setINAVLIDNAME(String iNAVLIDNAME) {
        this.iNAVLIDNAME = iNAVLIDNAME;
    }

    /**
     * The EMPTY_ accessors from here down to eMPTYNAME follow the same doubled pattern, with a
     * lower-case and an upper-case e after get or set.
     */
    public String geteMPTYPHONENO() {
        return eMPTYPHONENO;
    }

    public void seteMPTYPHONENO(String eMPTYPHONENO) {
        this.eMPTYPHONENO = eMPTYPHONENO;
    }

    public String getEMPTYPHONENO() {
        return eMPTYPHONENO;
    }

    public void setEMPTYPHONENO(String eMPTYPHONENO) {
        this.eMPTYPHONENO = eMPTYPHONENO;
    }

    public String geteMPTYEMAIL() {
        return eMPTYEMAIL;
    }

    public void seteMPTYEMAIL(String eMPTYEMAIL) {
        this.eMPTYEMAIL = eMPTYEMAIL;
    }

    public String getEMPTYEMAIL() {
        return eMPTYEMAIL;
    }

    public void setEMPTYEMAIL(String eMPTYEMAIL) {
        this.eMPTYEMAIL = eMPTYEMAIL;
    }

    public String geteMPTYOTP() {
        return eMPTYOTP;
    }

    public void seteMPTYOTP(String eMPTYOTP) {
        this.eMPTYOTP = eMPTYOTP;
    }

    public String getEMPTYOTP() {
        return eMPTYOTP;
    }

    public void setEMPTYOTP(String eMPTYOTP) {
        this.eMPTYOTP = eMPTYOTP;
    }

    public String geteMPTYNAME() {
        return eMPTYNAME;
    }

    public void seteMPTYNAME(String eMPTYNAME) {
        this.eMPTYNAME = eMPTYNAME;
    }

    public String getEMPTYNAME() {
        return eMPTYNAME;
    }

    public void setEMPTYNAME(String eMPTYNAME) {
        this.eMPTYNAME = eMPTYNAME;
    }

    public String getiNVALIDCOUNTRYCODE() {
        return iNVALIDCOUNTRYCODE;
    }

    public void setiNVALIDCOUNTRYCODE(String iNVALIDCOUNTRYCODE) {
        this.iNVALIDCOUNTRYCODE = iNVALIDCOUNTRYCODE;
    }

    /**
     * Accessor names match the Java fields, not the JSON keys, so getEmptyBuildName returns the
     * EMPTY_BUILDING_NAME text.
     */
    public String getEmptyBuildName() {
        return emptyBuildName;
    }

    public void setEmptyBuildName(String emptyBuildName) {
        this.emptyBuildName = emptyBuildName;
    }

    public String getEmptyFlatName() {
        return emptyFlatName;
    }

    public void setEmptyFlatName(String emptyFlatName) {
        this.emptyFlatName = emptyFlatName;
    }

    public String getEmptyOrderNo() {
        return emptyOrderNo;
    }

    public void setEmptyOrderNo(String emptyOrderNo) {
        this.emptyOrderNo = emptyOrderNo;
    }

    public String getEmptyMapLocation() {
        return emptyMapLocation;
    }

    public void setEmptyMapLocation(String emptyMapLocation) {
        this.emptyMapLocation = emptyMapLocation;
    }

    public String getEmptyBayCarNo() {
        return emptyBayCarNo;
    }

    public void setEmptyBayCarNo(String emptyBayCarNo) {
        this.emptyBayCarNo = emptyBayCarNo;
    }

    public String getInvalidQR() {
        return invalidQR;
    }

    public void setInvalidQR(String invalidQR) {
        this.invalidQR = invalidQR;
    }

    public String getUnableTOReadQR() {
        return unableTOReadQR;
    }

    public void setUnableTOReadQR(String unableTOReadQR) {
        this.unableTOReadQR = unableTOReadQR;
    }

    public String getQrAlignmentError() {
        return qrAlignmentError;
    }

    public void setQrAlignmentError(String qrAlignmentError) {
        this.qrAlignmentError = qrAlignmentError;
    }

    public String getAlertInvalidStoreHeader() {
        return alertInvalidStoreHeader;
    }

    public void setAlertInvalidStoreHeader(String alertInvalidStoreHeader) {
        this.alertInvalidStoreHeader = alertInvalidStoreHeader;
    }

    public String getAlertInvalidStoreDescription() {
        return alertInvalidStoreDescription;
    }

    public void setAlertInvalidStoreDescription(String alertInvalidStoreDescription) {
        this.alertInvalidStoreDescription = alertInvalidStoreDescription;
    }

    public String getAlertInvalidStoreNegBtn() {
        return alertInvalidStoreNegBtn;
    }

    public void setAlertInvalidStoreNegBtn(String alertInvalidStoreNegBtn) {
        this.alertInvalidStoreNegBtn = alertInvalidStoreNegBtn;
    }

    public String getAlertInvalidStorePosBtn() {
        return alertInvalidStorePosBtn;
    }

    public void setAlertInvalidStorePosBtn(String alertInvalidStorePosBtn) {
        this.alertInvalidStorePosBtn = alertInvalidStorePosBtn;
    }

    /**
     * Getter and setter names here mix TO and To to match each field as declared, so the two
     * spellings are not interchangeable.
     */
    public String getAlertUnableTOReadQRHeader() {
        return alertUnableTOReadQRHeader;
    }

    public void setAlertUnableTOReadQRHeader(String alertUnableTOReadQRHeader) {
        this.alertUnableTOReadQRHeader = alertUnableTOReadQRHeader;
    }

    public String getAlertUnableToReadQRDes() {
        return alertUnableToReadQRDes;
    }

    public void setAlertUnableToReadQRDes(String alertUnableToReadQRDes) {
        this.alertUnableToReadQRDes = alertUnableToReadQRDes;
    }

    public String getAlertUnableToReadQRPosBtn() {
        return alertUnableToReadQRPosBtn;
    }

    public void setAlertUnableToReadQRPosBtn(String alertUnableToReadQRPosBtn) {
        this.alertUnableToReadQRPosBtn = alertUnableToReadQRPosBtn;
    }

    public String getAlertUnableToReadQRNegBtn() {
        return alertUnableToReadQRNegBtn;
    }

    public void setAlertUnableToReadQRNegBtn(String alertUnableToReadQRNegBtn) {
        this.alertUnableToReadQRNegBtn = alertUnableToReadQRNegBtn;
    }


    /**
     * Rebuilds the object from a Parcel written by writeToParcel, reading the twenty-six strings
     * in the same sequence. A null written with writeString is read back as null, and reading out
     * of order would put each text in the wrong field.
     */
    public VALIDATION(Parcel in) {
        iNVALIDPHONENO = in.readString();
        iNVALIDEMAIL = in.readString();
        iNVALIDOTP = in.readString();
        iNAVLIDNAME = in.readString();
        eMPTYPHONENO = in.readString();
        eMPTYEMAIL = in.readString();
        eMPTYOTP = in.readString();
        eMPTYNAME = in.readString();
        // Reads from here on keep matching the declaration order above, which writeToParcel
        // repeats line for line.
        iNVALIDCOUNTRYCODE = in.readString();
        emptyBuildName = in.readString();
        emptyFlatName = in.readString();
        emptyOrderNo = in.readString();
        emptyMapLocation = in.readString();
        emptyBayCarNo = in.readString();
        invalidQR = in.readString();
        unableTOReadQR = in.readString();
        qrAlignmentError = in.readString();
        alertInvalidStoreHeader = in.readString();
        alertInvalidStoreDescription = in.readString();
        alertInvalidStoreNegBtn = in.readString();
        alertInvalidStorePosBtn = in.readString();
        alertUnableTOReadQRHeader = in.readString();
        alertUnableToReadQRDes = in.readString();
        alertUnableToReadQRPosBtn = in.readString();
        alertUnableToReadQRNegBtn = in.readString();
        // A new field must be added at the same position both here and in writeToParcel.
        invalidRegistrationNumber = in.readString();
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild instances from a Parcel
     * and to allocate typed arrays of them.
     */
    public static final Creator<VALIDATION> CREATOR = new Creator<VALIDATION>() {
        @Override
        public VALIDATION createFromParcel(Parcel in) {
            return new VALIDATION(in);
        }

        @Override
        public VALIDATION[] newArray(int size) {
            return new VALIDATION[size];
        }
    };

    /**
     * Returns zero because the object holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field as a string, nulls included, in the order the Parcel constructor reads
     * them; flags is not passed on because only strings are written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(iNVALIDPHONENO);
        dest.writeString(iNVALIDEMAIL);
        dest.writeString(iNVALIDOTP);
        dest.writeString(iNAVLIDNAME);
        dest.writeString(eMPTYPHONENO);
        dest.writeString(eMPTYEMAIL);
        dest.writeString(eMPTYOTP);
        dest.writeString(eMPTYNAME);
        dest.writeString(iNVALIDCOUNTRYCODE);
        dest.writeString(emptyBuildName);
        dest.writeString(emptyFlatName);
        dest.writeString(emptyOrderNo);
        dest.writeString(emptyMapLocation);
        dest.writeString(emptyBayCarNo);
        dest.writeString(invalidQR);
        dest.writeString(unableTOReadQR);
        dest.writeString(qrAlignmentError);
        dest.writeString(alertInvalidStoreHeader);
        dest.writeString(alertInvalidStoreDescription);
        dest.writeString(alertInvalidStoreNegBtn);
        dest.writeString(alertInvalidStorePosBtn);
        dest.writeString(alertUnableTOReadQRHeader);
        dest.writeString(alertUnableToReadQRDes);
        dest.writeString(alertUnableToReadQRPosBtn);
        dest.writeString(alertUnableToReadQRNegBtn);
        // Must stay the last write, paired with the last read of invalidRegistrationNumber in the
        // constructor.
        dest.writeString(invalidRegistrationNumber);
    }
}
