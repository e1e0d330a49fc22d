/*
 * Holds one coupon read from JSON through the Gson keys below, and carries it between Android
 * components as a Parcelable. The Parcel constructor and writeToParcel handle the same fields in
 * the same order, with a presence byte before each nullable boxed number, so changing one without
 * the other shifts every later read. The description, rule name and terms getters choose the
 * Arabic or English field by comparing the app language from CountryPrefManager with the Arabic
 * code from ConfigManager. equals and hashCode use the coupon id plus those language-chosen texts,
 * so whether two deals match depends on the language set when they are compared.
 */
package com.torlevex.api.model.promotions;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlevex.api.model.others.DaySlots;
import com.torlevex.preference.CountryPrefManager;

import java.util.List;
import java.util.Objects;

import app.common.ConfigManager;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Deal implements Parcelable {

    /**
     * Android rebuilds deals from a Parcel through this field, and the Parcelable contract
     * requires it to be public, static and named CREATOR; each call reads through the Deal(Parcel)
     * constructor.
     */
    public static final Creator<Deal> CREATOR = new Creator<Deal>() {
        @Override
        public Deal createFromParcel(Parcel in) {
            return new Deal(in);
        }

        @Override
        public Deal[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for Parcel code that
            // reads arrays of deals.
            return new Deal[size];
        }
    };


    @SerializedName("couponHidden")
    private int couponNameHidden;

    @SerializedName("orderType")
    private List<String> orderType;
    @Expose
    @SerializedName("categoryId")
    private int categoryId;


    /**
     * Has no JSON key, so it is set only through setViewType or the Parcel and is 0 until then.
     */
    private int viewType;
    /**
     * Starts at -1, so a payload without this key leaves -1 rather than 0; Gson keeps the
     * initializer because the class has a no-arg constructor it can call.
     */
    @Expose
    @SerializedName("lapseCouponType")
    private int lapseCouponType=-1;
    /**
     * Follows the same -1 default as lapseCouponType when the key is absent.
     */
    @Expose
    @SerializedName("couponErrorCode")
    private int couponErrorCode=-1;
    @Expose
    @SerializedName("minCartAmt")
    private double minCartAmount;
    @Expose
    @SerializedName("bucketId")
    private int bucketId;
    @Expose
    @SerializedName("bucketName")
    private String bucketName;
    @Expose
    @SerializedName("couponId")
    private String couponId;
    @Expose
    @SerializedName("couponCode")
    private String couponCode;
    @Expose
    @SerializedName("promotionType")
    private String promotionType;
    /**
     * Boxed so that a missing key stays null rather than 0; the Parcel code writes a flag byte
     * before this and the other boxed numbers to keep that null across a round trip.
     */
    @Expose
    @SerializedName("discountAmount")
    private Float discountAmount;
    @Expose
    @SerializedName("maxDiscountQty")
    private Double maxDiscountQty;
    @Expose
    @SerializedName("usesPerCoupon")
    private Integer usesPerCoupon;
    @Expose
    @SerializedName("usesPerCust")
    private Integer usesPerCust;
    @Expose
    @SerializedName("timesUsed")
    private Integer timesUsed;
    @Expose
    @SerializedName("dateFrom")
    private String dateFrom;
    @Expose
    @SerializedName("dateTo")
    private String dateTo;
    /**
     * Parcelled and set through setRuleName, but getRuleName returns ruleNameAr or ruleNameEn, so
     * this field does not affect getRuleName or equals.
     */
    @Expose
    @SerializedName("ruleName")
    private String ruleName;
    /**
     * Parcelled and set through setShortDesc, while getShortDesc returns shortDescAr or
     * shortDescEn instead.
     */
    @Expose
    @SerializedName("shortDesc")
    private String shortDesc;
    @Expose
    @SerializedName("activeFlag")
    private Integer activeFlag;
    @Expose
    @SerializedName("posId")
    private String posId;
    @Expose
    @SerializedName("maxDiscountAmt")
    private Double maxDiscountAmt;
    @Expose
    @SerializedName("isVisible")
    private Integer isVisible;
    /**
     * Parcelled as it is, but getTemsAndConds returns tncAr or tncEn rather than this field.
     */
    @Expose
    @SerializedName("termsAndConds")
    private String temsAndConds;
    @Expose
    @SerializedName("tnc_en")
    private String tncEn;
    @Expose
    @SerializedName("tnc_ar")
    private String tncAr;
    @Expose
    @SerializedName("shortDesc_en")
    private String shortDescEn;
    @Expose
    @SerializedName("shortDesc_ar")
    private String shortDescAr;
    @Expose
    @SerializedName("ruleName_en")
    private String ruleNameEn;
    @Expose
    @SerializedName("ruleName_ar")
    private String ruleNameAr;

    @SerializedName("specialInstrns")
    private SpecialInstructions specialInstructions;

    @Expose
    @SerializedName("surpriseMsg")
    private LanguageWiseString surpriseDialogMessage;

    @Expose
    @SerializedName("surpriseImg")
    private String surpriseDialogImage;
    @Expose
    @SerializedName("surpriseItemImg")
    private String surpriseItemImage;
    @Expose
    @SerializedName("surpriseTitle")
    private LanguageWiseString surpriseDialogTitle;

    @SerializedName("surpriseCoupon")
    private int isSupriseCoupon;
    @Expose
    @SerializedName("shippingMethod")
    private String shippingMethod;
    @Expose
    @SerializedName("conditions")
    private List<CategoryCondition> condition;

    @Expose
    @SerializedName("couponType")
    private String couponType;

    /**
     * Has no JSON key; set through setDisable and carried in the Parcel as a single byte.
     */
    private boolean isDisable;

    @Expose
    @SerializedName("day_slots")
    private DaySlots daySlots;

    @Expose
    @SerializedName("cardType")
    private String cardType;

    @Expose
    @SerializedName("paymentMethod")
    private int paymentMethod;
    @Expose
    @SerializedName("segmentName")
    private String segmentName;
    @Expose
    @SerializedName("baseCoupon")
    private String baseCoupon;
    @Expose
    @SerializedName("noonPayPromoid")
    private String noonPayPromoid;
    @Expose
    @SerializedName("isUserSpecific")
    private int isUserSpecific;
    @Expose
    @SerializedName("isSuccessDialogShow")
    private boolean isSuccessDialogShow;

    @SerializedName("loyaltyStatus")
    private int loyaltyStatus;
    @Expose
    @SerializedName("isValidCoupon")
    private boolean isValidCoupon;
    @Expose
    @SerializedName("isFreeItemAdded")
    private boolean isFreeItemAdded;
    @Expose
    @SerializedName("storeWise")
    private List<Integer> storeWise;


    /**
     * Used by Gson and by callers; leaves every field at its declared default, so lapseCouponType
     * and couponErrorCode start at -1 and the rest at 0, false or null.
     */
    public Deal() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. A Parcel holds no field names,
     * so a read added, removed or moved here without the same change there misreads every value
     * after it.
     */
    public Deal(Parcel in) {
        bucketId = in.readInt();
        bucketName = in.readString();
        couponId = in.readString();
        couponCode = in.readString();
        promotionType = in.readString();
        // A 0 byte marks a null written by writeToParcel; any other byte means the float follows.
        // Example: a null discountAmount was written as the 0 byte alone, so the next read is
        // already maxDiscountQty's flag.
        if (in.readByte() == 0) {
            discountAmount = null;
        } else {
            discountAmount = in.readFloat();
        }
        if (in.readByte() == 0) {
            maxDiscountQty = null;
        } else {
            maxDiscountQty = in.readDouble();
        }
        if (in.readByte() == 0) {
            usesPerCoupon = null;
        } else {
            usesPerCoupon = in.readInt();
        }
        if (in.readByte() == 0) {
            usesPerCust = null;
        } else {
            usesPerCust = in.readInt();
        }
        if (in.readByte() == 0) {
            timesUsed = null;
        } else {
            timesUsed = in.readInt();
        }
        dateFrom = in.readString();
        dateTo = in.readString();
        ruleName = in.readString();
        shortDesc = in.readString();
        if (in.readByte() == 0) {
            activeFlag = null;
        } else {
            activeFlag = in.readInt();
        }
        posId = in.readString();
        if (in.readByte() == 0) {
            maxDiscountAmt = null;
        } else {
            maxDiscountAmt = in.readDouble();
        }
        if (in.readByte() == 0) {
            isVisible = null;
        } else {
            isVisible = in.readInt();
        }
        temsAndConds = in.readString();
        tncEn = in.readString();
        tncAr = in.readString();
        shortDescEn = in.readString();
        shortDescAr = in.readString();
        ruleNameEn = in.readString();
        ruleNameAr = in.readString();
        // minCartAmount is a primitive double, so it is read with no flag byte before it.
        minCartAmount = in.readDouble();
        couponNameHidden = in.readInt();
        // Rebuilds the list written by writeStringList; a null list written there comes back null
        // here.
        orderType = in.createStringArrayList();
        viewType = in.readInt();
        isSupriseCoupon = in.readInt();
        // Nested parcelables are written with their class name, and the given class loader lets
        // the Parcel find that class to rebuild them.
        specialInstructions = in.readParcelable(SpecialInstructions.class.getClassLoader());
        surpriseDialogMessage = in.readParcelable(LanguageWiseString.class.getClassLoader());
        surpriseDialogImage = in.readString();
        surpriseItemImage = in.readString();
        surpriseDialogTitle = in.readParcelable(LanguageWiseString.class.getClassLoader());
        // Uses CategoryCondition.CREATOR to rebuild each element that writeTypedList wrote.
        condition = in.createTypedArrayList(CategoryCondition.CREATOR);
        shippingMethod = in.readString();
        couponType = in.readString();
        daySlots = in.readParcelable(DaySlots.class.getClassLoader());
        // Booleans travel as one byte, and any non-zero byte reads as true.
        isDisable = in.readByte()!=0;
        cardType = in.readString();
        paymentMethod = in.readInt();
        lapseCouponType = in.readInt();

        segmentName = in.readString();
        baseCoupon = in.readString();
        noonPayPromoid = in.readString();
        isUserSpecific = in.readInt();
        loyaltyStatus = in.readInt();
        isSuccessDialogShow=in.readByte() != 0;
        couponErrorCode = in.readInt();
        isValidCoupon=in.readByte() != 0;
        isFreeItemAdded=in.readByte() != 0;
        categoryId = in.readInt();
        // Pairs with writeList, the last value written; the class loader resolves the boxed
        // Integer values.
        storeWise = in.readArrayList(Integer.class.getClassLoader());
    }


    /**
     * Compares case-insensitively on the coupon id, then the short description and rule name for
     * the current app language. The result can therefore change when the language changes. A null
     * value on either side equals only a null value.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // instanceof is false for null, so null never equals a deal; subclasses of Deal pass this
        // check.
        if (!(obj instanceof Deal)) return false;

        Deal product = (Deal) obj;

        // Each pair goes through sameText: two nulls match, one null does not, and case is
        // ignored, so coupon ids SAVE10 and save10 count as equal. Short description and rule name
        // come from the language-choosing getters, not from the plain shortDesc and ruleName
        // fields.
        if (!sameText(this.getCouponId(), product.getCouponId()) ||
                !sameText(this.getShortDesc(), product.getShortDesc()) ||
                !sameText(this.getRuleName(), product.getRuleName())
        )
            return false;

        return true;
    }


    @Override
    public int hashCode() {
        // Folds each text the way equalsIgnoreCase compares characters, so deals that are equal
        // also hash alike: SAVE10 and save10 both fold to save10 and give the same Objects.hash
        // value. A null part adds 0 inside Objects.hash.
        return Objects.hash(foldCase(getCouponId()), foldCase(getShortDesc()), foldCase(getRuleName()));
    }

    private static boolean sameText(String a, String b) {
        // A null on the left matches only a null on the right; with a non-null left,
        // equalsIgnoreCase already returns false for a null argument.
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }

    private static String foldCase(String s) {
        if (s == null) return null;
        // Maps each char to upper and then to lower case, the same per-character test
        // equalsIgnoreCase uses, so both agree. Character methods ignore the default locale,
        // unlike String.toLowerCase(), and the length never changes.
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = Character.toLowerCase(Character.toUpperCase(chars[i]));
        }
        return new String(chars);
    }

    public Integer getActiveFlag() {
        return activeFlag;
    }

    public String getBaseCoupon() {
        return baseCoupon;
    }

    public int getBucketId() {
        return bucketId;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getCardType() {
        return cardType;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public List<CategoryCondition> getCondition() {
        return condition;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public int getCouponErrorCode() {
        return couponErrorCode;
    }

    public String getCouponId() {
        return couponId;
    }

    public int getCouponNameHidden() {
        return couponNameHidden;
    }

    public String getCouponType() {
        return couponType;
    }

    public String getDateFrom() {
        return dateFrom;
    }

    public String getDateTo() {
        return dateTo;
    }

    public DaySlots getDaySlots() {
        return daySlots;
    }

    public Float getDiscountAmount() {
        return discountAmount;
    }

    public int getIsSupriseCoupon() {
        return isSupriseCoupon;
    }

    public Integer getIsVisible() {
        return isVisible;
    }

    public int getLapseCouponType() {
        return lapseCouponType;
    }

    public int getLoyaltyStatus() {
        return loyaltyStatus;
    }

    public Double getMaxDiscountAmt() {
        return maxDiscountAmt;
    }

    public Double getMaxDiscountQty() {
        return maxDiscountQty;
    }

    public double getMinCartAmount() {
        return minCartAmount;
    }

    public String getNoonPayPromoid() {
        return noonPayPromoid;
    }

    public List<String> getOrderType() {
        return orderType;
    }

    public int getPaymentMethod() {
        return paymentMethod;
    }

    public String getPosId() {
        return posId;
    }

    public String getPromotionType() {
        return promotionType;
    }

    /**
     * Returns ruleNameAr only when the app language equals the configured Arabic code, ignoring
     * case; every other language gets ruleNameEn, which can be null even when the Arabic text is
     * set.
     */
    public String getRuleName() {
        return CountryPrefManager.Companion.getInstance().getLanguage().equalsIgnoreCase(ConfigManager.Companion.getInstance().getArabicLanguage()) ? ruleNameAr : ruleNameEn;
    }

    public String getRuleNameAr() {
        return ruleNameAr;
    }

    public String getRuleNameEn() {
        return ruleNameEn;
    }

    public String getSegmentName() {
        return segmentName;
    }

    public String getShippingMethod() {
        return shippingMethod;
    }

    /**
     * Makes the same language choice as getRuleName, between shortDescAr and shortDescEn; the
     * plain shortDesc field is not read here.
     */
    public String getShortDesc() {
        return CountryPrefManager.Companion.getInstance().getLanguage().equalsIgnoreCase(ConfigManager.Companion.getInstance().getArabicLanguage()) ? shortDescAr : shortDescEn;
    }


    public String getShortDescAr() {
        return shortDescAr;
    }

    public String getShortDescEn() {
        return shortDescEn;
    }

    public SpecialInstructions getSpecialInstructions() {
        return specialInstructions;
    }

    public List<Integer> getStoreWise() {
        return storeWise;
    }

    public String getSurpriseDialogImage() {
        return surpriseDialogImage;
    }

    public LanguageWiseString getSurpriseDialogMessage() {
        return surpriseDialogMessage;
    }

    public LanguageWiseString getSurpriseDialogTitle() {
        return surpriseDialogTitle;
    }

    public String getSurpriseItemImage() {
        return surpriseItemImage;
    }

    /**
     * Makes the same language choice between tncAr and tncEn; the value stored by setTemsAndConds
     * is not what this returns.
     */
    public String getTemsAndConds() {
        return CountryPrefManager.Companion.getInstance().getLanguage().equalsIgnoreCase(ConfigManager.Companion.getInstance().getArabicLanguage()) ? tncAr : tncEn;
    }

    public Integer getTimesUsed() {
        return timesUsed;
    }

    public String getTncAr() {
        return tncAr;
    }

    public String getTncEn() {
        return tncEn;
    }

    public Integer getUsesPerCoupon() {
        return usesPerCoupon;
    }

    public Integer getUsesPerCust() {
        return usesPerCust;
    }

    public int getViewType() {
        return viewType;
    }

    /**
     * Returns the same int as getCouponNameHidden, which is 0 when the key was absent.
     */
    public int isCouponNameHidden() {
        return couponNameHidden;
    }

    public boolean isDisable() {
        return isDisable;
    }

    public boolean isFreeItemAdded() {
        return isFreeItemAdded;
    }

    public boolean isSuccessDialogShow() {
        return isSuccessDialogShow;
    }

    /**
     * Returns the same field as getIsSupriseCoupon.
     */
    public int isSupriseCoupon() {
        return isSupriseCoupon;
    }

    public int isUserSpecific() {
        return isUserSpecific;
    }

    public boolean isValidCoupon() {
        return isValidCoupon;
    }


    public void setActiveFlag(Integer activeFlag) {
        this.activeFlag = activeFlag;
    }

    public void setBaseCoupon(String baseCoupon) {
        this.baseCoupon = baseCoupon;
    }

    public void setBucketId(int bucketId) {
        this.bucketId = bucketId;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCondition(List<CategoryCondition> condition) {
        this.condition = condition;
    }


    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setCouponErrorCode(int couponErrorCode) {
        this.couponErrorCode = couponErrorCode;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setCouponNameHidden(int couponNameHidden) {
        this.couponNameHidden = couponNameHidden;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public void setDateFrom(String dateFrom) {
        this.dateFrom = dateFrom;
    }


    public void setDateTo(String dateTo) {
        this.dateTo = dateTo;
    }

    public void setDaySlots(DaySlots daySlots) {
        this.daySlots = daySlots;
    }

    public void setDisable(boolean disable) {
        isDisable = disable;
    }

    public void setDiscountAmount(Float discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setFreeItemAdded(boolean freeItemAdded) {
        isFreeItemAdded = freeItemAdded;
    }

    public void setIsSupriseCoupon(int isSupriseCoupon) {
        this.isSupriseCoupon = isSupriseCoupon;
    }

    public void setIsVisible(Integer isVisible) {
        this.isVisible = isVisible;
    }

    public void setLapseCouponType(int lapseCouponType) {
        this.lapseCouponType = lapseCouponType;
    }

    public void setLoyaltyStatus(int loyaltyStatus) {
        this.loyaltyStatus = loyaltyStatus;
    }

    public void setMaxDiscountAmt(Double maxDiscountAmt) {
        this.maxDiscountAmt = maxDiscountAmt;
    }

    public void setMaxDiscountQty(Double maxDiscountQty) {
        this.maxDiscountQty = maxDiscountQty;
    }

    public void setMinCartAmount(double minCartAmount) {
        this.minCartAmount = minCartAmount;
    }

    public void setNoonPayPromoid(String noonPayPromoid) {
        this.noonPayPromoid = noonPayPromoid;
    }

    public void setOrderType(List<String> orderType) {
        this.orderType = orderType;
    }

    public void setPaymentMethod(int paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public void setPromotionType(String promotionType) {
        this.promotionType = promotionType;
    }


    /**
     * Stores only the parcelled field; getRuleName and equals read ruleNameAr or ruleNameEn, so
     * this call does not change them.
     */
    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public void setRuleNameAr(String ruleNameAr) {
        this.ruleNameAr = ruleNameAr;
    }

    public void setRuleNameEn(String ruleNameEn) {
        this.ruleNameEn = ruleNameEn;
    }

    public void setSegmentName(String segmentName) {
        this.segmentName = segmentName;
    }

    public void setShippingMethod(String shippingMethod) {
        this.shippingMethod = shippingMethod;
    }

    /**
     * Stores only the parcelled field; getShortDesc and equals read shortDescAr or shortDescEn.
     */
    public void setShortDesc(String shortDesc) {
        this.shortDesc = shortDesc;
    }

    public void setShortDescAr(String shortDescAr) {
        this.shortDescAr = shortDescAr;
    }

    public void setShortDescEn(String shortDescEn) {
        this.shortDescEn = shortDescEn;
    }

    public void setSpecialInstructions(SpecialInstructions specialInstructions) {
        this.specialInstructions = specialInstructions;
    }

    public void setStoreWise(List<Integer> storeWise) {
        this.storeWise = storeWise;
    }

    public void setSuccessDialogShow(boolean successDialogShow) {
        isSuccessDialogShow = successDialogShow;
    }

    /**
     * Writes the same field as setIsSupriseCoupon.
     */
    public void setSurpriseCoupon(int surpriseCoupon) {
        isSupriseCoupon = surpriseCoupon;
    }

    public void setSurpriseDialogImage(String surpriseDialogImage) {
        this.surpriseDialogImage = surpriseDialogImage;
    }

    public void setSurpriseDialogMessage(LanguageWiseString surpriseDialogMessage) {
        this.surpriseDialogMessage = surpriseDialogMessage;
    }

    public void setSurpriseDialogTitle(LanguageWiseString surpriseDialogTitle) {
        this.surpriseDialogTitle = surpriseDialogTitle;
    }

    public void setSurpriseItemImage(String surpriseItemImage) {
        this.surpriseItemImage = surpriseItemImage;
    }

    public void setTemsAndConds(String temsAndConds) {
        this.temsAndConds = temsAndConds;
    }

    public void setTimesUsed(Integer timesUsed) {
        this.timesUsed = timesUsed;
    }

    public void setTncAr(String tncAr) {
        this.tncAr = tncAr;
    }

    public void setTncEn(String tncEn) {
        this.tncEn = tncEn;
    }

    public void setUserSpecific(int userSpecific) {
        isUserSpecific = userSpecific;
    }

    public void setUsesPerCoupon(Integer usesPerCoupon) {
        this.usesPerCoupon = usesPerCoupon;
    }

    public void setUsesPerCust(Integer usesPerCust) {
        this.usesPerCust = usesPerCust;
    }

    public void setValidCoupon(boolean validCoupon) {
        isValidCoupon = validCoupon;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public int describeContents() {
        // 0 declares that the written contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of writes here is the order in which Deal(Parcel) reads; keep both in step
        // when adding or removing a field.
        dest.writeInt(bucketId);
        dest.writeString(bucketName);
        dest.writeString(couponId);
        dest.writeString(couponCode);
        dest.writeString(promotionType);
        // Writes 0 for null, or 1 and then the value, so the reader can restore null instead of a
        // number.
        if (discountAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(discountAmount);
        }
        if (maxDiscountQty == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(maxDiscountQty);
        }
        if (usesPerCoupon == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(usesPerCoupon);
        }
        if (usesPerCust == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(usesPerCust);
        }
        if (timesUsed == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(timesUsed);
        }
        dest.writeString(dateFrom);
        dest.writeString(dateTo);
        dest.writeString(ruleName);
        dest.writeString(shortDesc);
        if (activeFlag == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(activeFlag);
        }
        dest.writeString(posId);
        if (maxDiscountAmt == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(maxDiscountAmt);
        }
        if (isVisible == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isVisible);
        }
        dest.writeString(temsAndConds);
        dest.writeString(tncEn);
        dest.writeString(tncAr);
        dest.writeString(shortDescEn);
        dest.writeString(shortDescAr);
        dest.writeString(ruleNameEn);
        dest.writeString(ruleNameAr);
        dest.writeDouble(minCartAmount);
        dest.writeInt(couponNameHidden);
        // writeStringList also handles a null list, which createStringArrayList turns back into
        // null.
        dest.writeStringList(orderType);
        dest.writeInt(viewType);
        dest.writeInt(isSupriseCoupon);
        // Passes the caller's flags on to the nested parcelable's own writeToParcel.
        dest.writeParcelable(specialInstructions, flags);
        dest.writeParcelable(surpriseDialogMessage, flags);
        dest.writeString(surpriseDialogImage);
        dest.writeString(surpriseItemImage);
        dest.writeParcelable(surpriseDialogTitle,0);


        // Writes each element through its own writeToParcel; the constructor reads them back with
        // CategoryCondition.CREATOR.
        dest.writeTypedList(condition);
        dest.writeString(shippingMethod);
        dest.writeString(couponType);
        dest.writeParcelable(daySlots, flags);
        // Booleans become a 1 or 0 byte, and the reader treats any non-zero byte as true.
        dest.writeByte((byte) (isDisable?1:0));


        dest.writeString(cardType);
        dest.writeInt(paymentMethod);
        dest.writeInt(lapseCouponType);

        dest.writeString(segmentName);
        dest.writeString(baseCoupon);
        dest.writeString(noonPayPromoid);
        dest.writeInt(isUserSpecific);
        dest.writeInt(loyaltyStatus);
        dest.writeByte((byte) (isSuccessDialogShow?1:0));
        dest.writeInt(couponErrorCode);
        dest.writeByte((byte) (isValidCoupon?1:0));
        dest.writeByte((byte) (isFreeItemAdded?1:0));
        dest.writeInt(categoryId);
        // writeList tags each Integer with its type, which readArrayList in the constructor
        // expects at this same final position.
        dest.writeList(storeWise);
    }
}
