/*
 * Holds the app configuration that Gson fills from the JSON keys named in each @SerializedName,
 * and lets the whole object pass between Android components as a Parcelable. Each setting is a
 * field with a getter, and most also have a setter. Nested settings are their own Parcelable
 * types, so parcelling this object also parcels them. A Parcel carries no field names, so the
 * Parcel constructor must read values in exactly the order writeToParcel writes them; a new field
 * needs a write and a read at the same position in both.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlevex.api.model.config.lightningpaypopup.LighningPayPopup;
import com.torlevex.api.model.config.pizza.PizzaBundle;
import com.torlevex.api.model.config.storeclose.StoreClosingMessage;
import com.torlevex.api.model.deleteaccount.FeedbackKeyArea;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConfigModel implements Parcelable {

    /**
     * Null until Gson sets it, and stays null when the JSON has no such key.
     */
    @Expose
    @SerializedName("contrySpecificValidation")
    private List<CountrySpecificValidation> contrySpecificValidation = null;

    public List<CountrySpecificValidation> getContrySpecificValidation() {
        return contrySpecificValidation;
    }

    /**
     * Returns the same list as getContrySpecificValidation, so both spellings always agree and a
     * setter call affects callers of either.
     */
    public List<CountrySpecificValidation> getCountrySpecificValidation() {
        return contrySpecificValidation;
    }

    public void setContrySpecificValidation(List<CountrySpecificValidation> contrySpecificValidation) {
        this.contrySpecificValidation = contrySpecificValidation;
    }

    /**
     * Boxed, so a missing key stays null rather than 0; writeToParcel therefore puts a presence
     * byte before it.
     */
    @Expose
    @SerializedName("otpDigits")
    private Integer otpDigits;

    public Integer getOtpDigits() {
        return otpDigits;
    }

    public void setOtpDigits(Integer otpDigits) {
        this.otpDigits = otpDigits;
    }

    /**
     * Primitive, so a missing key leaves 0, which cannot be told apart from an explicit 0 in the
     * JSON.
     */
    @Expose
    @SerializedName("locationVicinity")
    private long locationVicinity;

    public long getLocationVicinity() {
        return locationVicinity;
    }

    public void setLocationVicinity(long locationVicinity) {
        this.locationVicinity = locationVicinity;
    }


    @Expose
    @SerializedName("errorMessages")
    private ErrorMessages errorMessages;

    public ErrorMessages getErrorMessages() {
        return errorMessages;
    }

    public void setErrorMessages(ErrorMessages errorMessages) {
        this.errorMessages = errorMessages;
    }


    @Expose
    @SerializedName("nutritionalInfo")
    private String nutritionalInfo;

    public String getNutritionalInfo() {
        return nutritionalInfo;
    }

    public void setNutritionalInfo(String nutritionalInfo) {
        this.nutritionalInfo = nutritionalInfo;
    }


    public String getPaymentSuccessUrl() {
        return paymentSuccessUrl;
    }

    public void setPaymentSuccessUrl(String paymentSuccessUrl) {
        this.paymentSuccessUrl = paymentSuccessUrl;
    }

    @Expose
    @SerializedName("paymentSuccessUrl")
    private String paymentSuccessUrl;

    public String getPaymentFailureUrl() {
        return paymentFailureUrl;
    }

    public void setPaymentFailureUrl(String paymentFailureUrl) {
        this.paymentFailureUrl = paymentFailureUrl;
    }

    @Expose
    @SerializedName("paymentFailureUrl")
    private String paymentFailureUrl;

    public String getSupportEmail() {
        return supportEmail;
    }

    public void setSupportEmail(String supportEmail) {
        this.supportEmail = supportEmail;
    }

    @Expose
    @SerializedName("supportEmail")
    private String supportEmail;

    /**
     * Held as an int, so the JSON value must be a number; a missing key reads as 0.
     */
    public int getCashondelivery() {
        return cashondelivery;
    }

    public void setCashondelivery(int cashondelivery) {
        this.cashondelivery = cashondelivery;
    }

    @Expose
    @SerializedName("cashondelivery")
    private int cashondelivery;

    /**
     * Returns null when the key was absent, so callers must null-check before unboxing.
     */
    public Boolean getMultiCountrySupportedAndroid() {
        return isMultiCountrySupportedAndroid;
    }

    public void setMultiCountrySupportedAndroid(Boolean multiCountrySupportedAndroid) {
        isMultiCountrySupportedAndroid = multiCountrySupportedAndroid;
    }

    @SerializedName("isMultiCountrySupportedAndroid")
    private Boolean isMultiCountrySupportedAndroid;


    public int getAddressShownTime() {
        return addressShownTime;
    }

    public void setAddressShownTime(int addressShownTime) {
        this.addressShownTime = addressShownTime;
    }

    @Expose
    @SerializedName("addressShownTime")
    private int addressShownTime;

    public String getTncUrl() {
        return tncUrl;
    }

    public void setTncUrl(String tncUrl) {
        this.tncUrl = tncUrl;
    }

    @Expose
    @SerializedName("tncUrl")
    private String tncUrl;


    public Constants getConstants() {
        return constants;
    }

    public void setConstants(Constants constants) {
        this.constants = constants;
    }

    @Expose
    @SerializedName("constants")
    private Constants constants;

    public BlobBaseUrl getBlobBaseUrl() {
        return blobBaseUrl;
    }

    public void setBlobBaseUrl(BlobBaseUrl blobBaseUrl) {
        this.blobBaseUrl = blobBaseUrl;
    }

    public long getImgEtagThreshold() {
        return imgEtagThreshold;
    }

    public void setImgEtagThreshold(long imgEtagThreshold) {
        this.imgEtagThreshold = imgEtagThreshold;
    }

    @Expose
    @SerializedName("blobBaseUrl")
    private BlobBaseUrl blobBaseUrl;

    @Expose
    @SerializedName("imgEtagThreshold")
    private long imgEtagThreshold;


    @SerializedName("liveTrackLottie")
    private LiveTrackLottie liveTrackLottie;

    public LiveTrackLottie getLiveTrackLottie() {
        return liveTrackLottie;
    }

    public void setLiveTrackLottie(LiveTrackLottie liveTrackLottie) {
        this.liveTrackLottie = liveTrackLottie;
    }

    /**
     * No setter exists, so this value is set only by Gson or by the Parcel constructor.
     */
    public KioskQrLoginMessage getKioskQrLoginMessage() {
        return kioskQrLoginMessage;
    }

    /**
     * The JSON key is plural while the field is singular; renaming either side breaks the mapping.
     */
    @SerializedName("kioskQrLoginMessages")
    private KioskQrLoginMessage kioskQrLoginMessage;


    public long getSplashExpireTime() {
        return splashExpireTime;
    }

    public void setSplashExpireTime(long splashExpireTime) {
        this.splashExpireTime = splashExpireTime;
    }

 @Expose
 @SerializedName("splashExpireTime")
 private long splashExpireTime;


 @Expose
 @SerializedName("contactlessVisble")
 private boolean contactlessVisble;

 @Expose
 @SerializedName("contactlessClikable")
 private boolean contactlessClikable;

    public boolean isContactlessVisble() {
        return contactlessVisble;
    }

    public void setContactlessVisble(boolean contactlessVisble) {
        this.contactlessVisble = contactlessVisble;
    }

    public boolean isContactlessClikable() {
        return contactlessClikable;
    }

    public void setContactlessClikable(boolean contactlessClikable) {
        this.contactlessClikable = contactlessClikable;
    }


    public CouponReasons getCouponReasons() {
        return couponReasons;
    }

    public void setCouponReasons(CouponReasons couponReasons) {
        this.couponReasons = couponReasons;
    }

    @Expose
    @SerializedName("couponReasons")
    private CouponReasons couponReasons;


    public CouponErrorReasons getCouponErrorReasons() {
        return couponErrorReasons;
    }

    public void setCouponErrorReasons(CouponErrorReasons couponErrorReasons) {
        this.couponErrorReasons = couponErrorReasons;
    }

    @SerializedName("couponErrorReasons")
    private CouponErrorReasons couponErrorReasons;


    public String getNonServicableCountryError() {
        return nonServicableCountryError;
    }

    public void setNonServicableCountryError(String nonServicableCountryError) {
        this.nonServicableCountryError = nonServicableCountryError;
    }

    @SerializedName("nonServicableCountryError")
    private String nonServicableCountryError;


    /**
     * Separate from googleApiKeyAndroid; each getter returns only its own key's value, with no
     * fallback between them.
     */
    public String getGoogleApiKey() {
        return googleApiKey;
    }

    public void setGoogleApiKey(String googleApiKey) {
        this.googleApiKey = googleApiKey;
    }

    @SerializedName("googleApiKey")
    private String googleApiKey;



 @Expose
 @SerializedName("qr_alignment_delay")
 private long qrAlignmentDelay;

    public long getQrAlignmentDelay() {
        return qrAlignmentDelay;
    }

    public void setQrAlignmentDelay(long qrAlignmentDelay) {
        this.qrAlignmentDelay = qrAlignmentDelay;
    }

    @SerializedName("verifyYourNumberToEnable")
    private String verifyYourNumberToEnable;

    public String getVerifyYourNumberToEnable() {
        return verifyYourNumberToEnable;
    }

    public void setVerifyYourNumberToEnable(String verifyYourNumberToEnable) {
        this.verifyYourNumberToEnable = verifyYourNumberToEnable;
    }

    @SerializedName("addLocalNumber")
    private String addLocalNumber;

    public String getAddLocalNumber() {
        return addLocalNumber;
    }

    public void setAddLocalNumber(String addLocalNumber) {
        this.addLocalNumber = addLocalNumber;
    }

    /**
     * Separate from Constants.comingSoonText; the two come from different JSON levels and neither
     * falls back to the other here.
     */
    @SerializedName("comingSoonText")
    private String comingSoonText;

    public String getComingSoonText() {
        return comingSoonText;
    }

    public void setComingSoonText(String comingSoonText) {
        this.comingSoonText = comingSoonText;
    }

    /**
     * Package-private rather than private, so classes in this package can reach it directly. It is
     * also independent of the copy inside Constants.
     */
    @SerializedName("defaultPromotionMessage")
    DefaultPromotionMessage defaultPromotionMessage;

    public DefaultPromotionMessage getDefaultPromotionMessage() {
        return defaultPromotionMessage;
    }

    public void setDefaultPromotionMessage(DefaultPromotionMessage defaultPromotionMessage) {
        this.defaultPromotionMessage = defaultPromotionMessage;
    }

    @SerializedName("paymentMethod")
    private List<PaymentMethod> paymentMethod;

    public List<PaymentMethod> getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(List<PaymentMethod> paymentMethod) {
        this.paymentMethod = paymentMethod;
    }


    @SerializedName("variantConfig")
    private List<PizzaBundle> variantConfig;

    public List<PizzaBundle> getVariantConfig() {
        return variantConfig;
    }

    public void setVariantConfig(List<PizzaBundle> variantConfig) {
        this.variantConfig = variantConfig;
    }


    @Expose
    @SerializedName("lightningPayPopUp")
    private LighningPayPopup lightningPayPopUp;

    @SerializedName("feedbackKeyAreas")
    private List<FeedbackKeyArea> feedbackKeyAreas;


    public void setLightningPayPopUp(LighningPayPopup lightningPayPopUp) {
        this.lightningPayPopUp = lightningPayPopUp;
    }

    public LighningPayPopup getLightningPayPopUp() {
        return lightningPayPopUp;
    }

    public List<FeedbackKeyArea> getFeedbackKeyAreas() {
        return feedbackKeyAreas;
    }

    public void setFeedbackKeyAreas(List<FeedbackKeyArea> feedbackKeyAreas) {
        this.feedbackKeyAreas = feedbackKeyAreas;
    }


    public StoreClosingMessage getStoreClosingMessage() {
        return storeClosingMessage;
    }

    public void setStoreClosingMessage(StoreClosingMessage storeClosingMessage) {
        this.storeClosingMessage = storeClosingMessage;
    }

    @Expose
    @SerializedName("storeClosingMessage")
    private StoreClosingMessage storeClosingMessage;

    public boolean isUseKFCareConfig() {
        return useKFCareConfig;
    }

    public void setUseKFCareConfig(boolean useKFCareConfig) {
        this.useKFCareConfig = useKFCareConfig;
    }

    @SerializedName("useKFCareConfig")
    private boolean useKFCareConfig;

    public Integer getMaxOrderStatusRetry() {
        return maxOrderStatusRetry;
    }

    public void setMaxOrderStatusRetry(Integer maxOrderStatusRetry) {
        this.maxOrderStatusRetry = maxOrderStatusRetry;
    }

    @SerializedName("maxOrderStatusRetry")
    private Integer maxOrderStatusRetry;


    public String getKfCareWebUrl() {
        return kfCareWebUrl;
    }

    public void setKfCareWebUrl(String kfCareWebUrl) {
        this.kfCareWebUrl = kfCareWebUrl;
    }

    @SerializedName("kfCareWebUrl")
    private String kfCareWebUrl;

    public MultiStepper getMultiStepper() {
        return multiStepper;
    }

    public void setMultiStepper(MultiStepper multiStepper) {
        this.multiStepper = multiStepper;
    }

    @SerializedName("multiStepper")
    private MultiStepper multiStepper;

    /**
     * Filled from the JSON key "amr"; the Java name itself never appears in the JSON.
     */
    @SerializedName("amr")
    private SolmeNo solmeNo;

    public SolmeNo getSolmeNo() {
        return solmeNo;
    }

    public void setSolmeNo(SolmeNo solmeNo) {
        this.solmeNo = solmeNo;
    }

    @SerializedName("googleApiKeyAndroid")
    private String googleApiKeyAndroid;

    public String getGoogleApiKeyAndroid() {
        return googleApiKeyAndroid;
    }

    public void setGoogleApiKeyAndroid(String googleApiKeyAndroid) {
        this.googleApiKeyAndroid = googleApiKeyAndroid;
    }

    /**
     * Gson and other callers start from here, with every field at its Java default: null, 0 or
     * false.
     */
    public ConfigModel() {


    }

    @Override
    public int describeContents() {
        // Nothing here writes file descriptors, so no content flags are reported.
        return 0;
    }

    /*
     *
     * @param in  used to parcel data
     */

    public ConfigModel(Parcel in) {
        // Reads the presence byte from writeToParcel: 0 means otpDigits was null, and any other
        // value means an int follows.
        if (in.readByte() == 0) {
            otpDigits = null;
        } else {
            otpDigits = in.readInt();
        }
        // readParcelable returns null where null was written, so each nested object comes back
        // null if it was null before parcelling.
        liveTrackLottie=in.readParcelable(LiveTrackLottie.class.getClassLoader());
        // createTypedArrayList uses the element type's CREATOR to build a new list, and returns
        // null when a null list was written.
        contrySpecificValidation = in.createTypedArrayList(CountrySpecificValidation.CREATOR);
        errorMessages=in.readParcelable(ErrorMessages.class.getClassLoader());
        blobBaseUrl=in.readParcelable(BlobBaseUrl.class.getClassLoader());
        this.locationVicinity = in.readLong();
        nutritionalInfo=in.readString();
        paymentSuccessUrl=in.readString();
        paymentFailureUrl=in.readString();
        supportEmail=in.readString();
        cashondelivery=in.readInt();
        addressShownTime=in.readInt();
        imgEtagThreshold=in.readLong();
        tncUrl=in.readString();
        constants=in.readParcelable(Constants.class.getClassLoader());
        kioskQrLoginMessage=in.readParcelable(KioskQrLoginMessage.class.getClassLoader());
        this.splashExpireTime = in.readLong();
        // Each boolean travels as one byte, and any non-zero byte reads back as true.
        this.contactlessVisble = in.readByte() != 0;
        this.contactlessClikable = in.readByte() != 0;
        this.couponReasons=in.readParcelable(CouponReasons.class.getClassLoader());
        this.couponErrorReasons=in.readParcelable(CouponErrorReasons.class.getClassLoader());
        this.nonServicableCountryError=in.readString();
        this.googleApiKey=in.readString();
        this.qrAlignmentDelay = in.readLong();
        this.verifyYourNumberToEnable=in.readString();
        this.addLocalNumber=in.readString();
        this.comingSoonText=in.readString();
        this.defaultPromotionMessage=in.readParcelable(DefaultPromotionMessage.class.getClassLoader());
        this.paymentMethod = in.createTypedArrayList(PaymentMethod.CREATOR);
        this.variantConfig = in.createTypedArrayList(PizzaBundle.CREATOR);
        this.lightningPayPopUp = in.readParcelable(LighningPayPopup.class.getClassLoader());
        this.feedbackKeyAreas = in.createTypedArrayList(FeedbackKeyArea.CREATOR);
        this.storeClosingMessage=in.readParcelable(StoreClosingMessage.class.getClassLoader());
        this.useKFCareConfig=in.readByte() != 0;
        // readValue can tell null from a number, so a missing retry count stays null instead of
        // becoming 0.
        this.maxOrderStatusRetry=(Integer) in.readValue(Integer.class.getClassLoader());
        this.kfCareWebUrl=in.readString();
        this.multiStepper=in.readParcelable(MultiStepper.class.getClassLoader());
        this.solmeNo=in.readParcelable(SolmeNo.class.getClassLoader());
        this.googleApiKeyAndroid=in.readString();
        // These last three reads mirror the last three writes. Reading any value out of order
        // would shift every read after it.
        this.luckyDrawFormLabels=in.readParcelable(LuckyDrawLabel.class.getClassLoader());
        this.isMultiCountrySupportedAndroid=(Boolean) in.readValue(Boolean.class.getClassLoader());
        // readSerializable uses Java serialization, so CategorySpecificDiscountSettings and
        // everything it holds must be Serializable. A written null reads back as null.
        this.categorySpecificDiscountSettings=(com.sydevan.me.data.model.categoryspecificcoupon.CategorySpecificDiscountSettings) in.readSerializable();
    }

    /**
     * Android looks up this static field by name when unparcelling. createFromParcel hands off to
     * the Parcel constructor, and newArray only allocates an empty array of the given size.
     */
    public static final Creator<ConfigModel> CREATOR = new Creator<ConfigModel>() {
        @Override
        public ConfigModel createFromParcel(Parcel in) {
            return new ConfigModel(in);
        }

        @Override
        public ConfigModel[] newArray(int size) {
            return new ConfigModel[size];
        }
    };


    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes a 0 or 1 marker before the value. For 6 it writes 1 and then 6; for null it
        // writes only 0.
        if (otpDigits == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(otpDigits);
        }
        // The flags in i are passed on, so nested objects see the same write context as this one.
        parcel.writeParcelable(liveTrackLottie,i);
        // writeTypedList writes a length and then each element through its own writeToParcel. A
        // null list is written as length -1.
        parcel.writeTypedList(contrySpecificValidation);
        parcel.writeParcelable(errorMessages, i);
        parcel.writeParcelable(blobBaseUrl,i);
        parcel.writeLong(locationVicinity);
        parcel.writeString(nutritionalInfo);
        parcel.writeString(paymentSuccessUrl);
        parcel.writeString(paymentFailureUrl);
        parcel.writeString(supportEmail);
        parcel.writeInt(cashondelivery);
        parcel.writeInt(addressShownTime);
        parcel.writeLong(imgEtagThreshold);
        parcel.writeString(tncUrl);
        parcel.writeParcelable(constants,i);
        // Written here to match the read order in ConfigModel(Parcel)
        parcel.writeParcelable(kioskQrLoginMessage,i);
        parcel.writeLong(splashExpireTime);
        parcel.writeByte((byte) (contactlessVisble ? 1 : 0));
        parcel.writeByte((byte) (contactlessClikable ? 1 : 0));
        parcel.writeParcelable(couponReasons,i);
        parcel.writeParcelable(couponErrorReasons,i);
        parcel.writeString(nonServicableCountryError);
        parcel.writeString(googleApiKey);
        parcel.writeLong(qrAlignmentDelay);
        parcel.writeString(verifyYourNumberToEnable);
        parcel.writeString(addLocalNumber);
        parcel.writeString(comingSoonText);
        parcel.writeParcelable(defaultPromotionMessage,i);
        parcel.writeTypedList(paymentMethod);
        parcel.writeTypedList(variantConfig);
        parcel.writeParcelable(lightningPayPopUp,i);
        parcel.writeTypedList(feedbackKeyAreas);
        parcel.writeParcelable(storeClosingMessage,i);
        parcel.writeByte((byte) (useKFCareConfig ? 1 : 0));
        // writeValue records the value's type, which lets readValue restore either null or an
        // Integer.
        parcel.writeValue(maxOrderStatusRetry);
        parcel.writeString(kfCareWebUrl);
        parcel.writeParcelable(multiStepper,i);
        parcel.writeParcelable(solmeNo,i);
        parcel.writeString(googleApiKeyAndroid);
        parcel.writeParcelable(luckyDrawFormLabels,i);
        parcel.writeValue(isMultiCountrySupportedAndroid);
        // Written last, through Java serialization rather than Parcelable, to match the final
        // readSerializable.
        parcel.writeSerializable(categorySpecificDiscountSettings);
    }

    /** The labels of the lucky draw's form fields, in English and Arabic. */
    @SerializedName("luckyDrawFormLabels")
    private LuckyDrawLabel luckyDrawFormLabels;

    /**
     * No setter exists, so this value is set only by Gson or by the Parcel constructor.
     */
    public LuckyDrawLabel getLuckyDrawFormLabels() {
        return luckyDrawFormLabels;
    }

    /** The messages of a coupon for some categories: the minimum still to add and the saving. */
    @SerializedName("categorySpecificDiscountSettings")
    private com.sydevan.me.data.model.categoryspecificcoupon.CategorySpecificDiscountSettings categorySpecificDiscountSettings;

    /**
     * Uses the fully qualified type name because this type is not imported.
     */
    public com.sydevan.me.data.model.categoryspecificcoupon.CategorySpecificDiscountSettings getCategorySpecificDiscountSettings() {
        return categorySpecificDiscountSettings;
    }
}
