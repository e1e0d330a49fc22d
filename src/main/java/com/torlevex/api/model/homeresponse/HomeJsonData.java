/*
 * Represents one home-screen widget as Gson parses it, with its call-to-action entries, media,
 * products and bottom-bar items as nested lists, and moves it between Android components through a
 * Parcel. equals decides widget identity from id, sequence, status, widgetType, content, the
 * product button title, the media list, the ctaAction list and the unicode string, using private
 * null-aware helpers for three of them. hashCode covers only a subset of those fields, so equal
 * objects share a hash. The Parcel constructor and writeToParcel must keep one shared field order.
 */
package com.torlevex.api.model.homeresponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlevex.api.model.nativeDisplay.ICTNativeModel;

import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeJsonData implements Parcelable, ICTNativeModel {

    public static final Creator<HomeJsonData> CREATOR = new Creator<HomeJsonData>() {
        @Override
        public HomeJsonData createFromParcel(Parcel in) {
            return new HomeJsonData(in);
        }

        @Override
        public HomeJsonData[] newArray(int size) {
            return new HomeJsonData[size];
        }
    };
    /**
     * Has no serialized name and is neither written to nor read from the Parcel, so it is lost
     * after a Parcel round trip and must be set again afterwards.
     */
    private String ctNativeDisplayType;
    @Expose
    @SerializedName("ctaAction")
    private List<CtaAction> ctaAction = null;

    @Expose
    @SerializedName("media")
    private List<Medium> media = null;

    @Expose
    @SerializedName("products")
    private List<Product> products = null;

    @Expose
    @SerializedName("bottomBar")
    private List<BottomBarModel> bottomBar = null;

    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("language")
    private String language;
    @Expose
    @SerializedName("sequence")
    private int sequence;
    @Expose
    @SerializedName("widgetType")
    private String widgetType;
    @Expose
    @SerializedName("status")
    private int status;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("content")
    private String content;
    @Expose
    @SerializedName("productButtonTitle")
    private String productButtonTitle;
    @Expose
    @SerializedName("unicode")
    private String unicode;
    /**
     * Carries no Gson annotations but is written to and read from the Parcel, so a value set here
     * survives parceling.
     */
    private String unitID;

    @Expose
    @SerializedName("pButtonTitle")
    private String endButtonTitle;

    @SerializedName("title_icon")
    private String titleIcon;


    public HomeJsonData() {
    }

    /**
     * The field order here is the contract with writeToParcel: id, language, sequence, widgetType,
     * status and title, then the three lists, then six strings, with bottomBar last. A new field
     * must go at the same position in both methods.
     */
    public HomeJsonData(Parcel in) {
        id = in.readInt();
        language = in.readString();
        sequence = in.readInt();
        widgetType = in.readString();
        status = in.readInt();
        title = in.readString();
        ctaAction = in.createTypedArrayList(CtaAction.CREATOR);
        media = in.createTypedArrayList(Medium.CREATOR);
        products = in.createTypedArrayList(Product.CREATOR);
        content = in.readString();
        productButtonTitle = in.readString();
        unicode = in.readString();
        unitID = in.readString();
        endButtonTitle = in.readString();
        titleIcon = in.readString();
        bottomBar = in.createTypedArrayList(BottomBarModel.CREATOR);
    }


    /**
     * Two lists match when both are null, or when they have equal size and each pair at the same
     * index is equal by Medium.equals.
     */
    private boolean areMediaSame(List<Medium> media, List<Medium> media1) {
        if (media == null && media1 == null) {
            return true;
        }

        if (media == null || media1 == null) {
            return false;
        }

        if (media.size() != media1.size()) {
            return false;
        }

        for (int i = 0; i < media.size(); ++i) {
            if (!media.get(i).equals(media1.get(i))) {
                return false;
            } else {
                // The id check runs only when both actions are non-null. For example, equal media
                // whose actions have ids 4 and 7 fail, while a null action on either side leaves
                // the pair matched.
                if ((media.get(i).getAction() != null && media1.get(i).getAction() != null) && (media.get(i).getAction().getId() != media1.get(i).getAction().getId()))
                    return false;

            }
        }

        return true;
    }


    /**
     * Null-safe and case-insensitive: "abc" matches "ABC", and null matches only null.
     */
    private boolean areUniCodeSame(String s, String s1) {
        if (s == null || s1 == null) {
            return s == null && s1 == null;
        }

        return s.equalsIgnoreCase(s1);

    }


    /**
     * Unlike the unicode check, this comparison is case-sensitive, so "Buy" and "buy" differ.
     */
    private boolean productTitleSame(String t, String t1) {

        if (t == null && t1 == null) {
            return true;
        }

        if (t == null || t1 == null) {
            return false;
        }

        return t.equals(t1);
    }

    public List<BottomBarModel> getBottomBar() {
        return bottomBar;
    }

    public String getTitleIcon() {
        return titleIcon;
    }

    public void setTitleIcon(String titleIcon) {
        this.titleIcon = titleIcon;
    }

    public String getUnitID() {
        return unitID;
    }

    public void setUnitID(String unitID) {
        this.unitID = unitID;
    }

    public String getEndButtonTitle() {
        return endButtonTitle;
    }


    public void setEndButtonTitle(String endButtonTitle) {
        this.endButtonTitle = endButtonTitle;
    }

    public String getCtNativeDisplayType() {
        return ctNativeDisplayType;
    }

    public void setCtNativeDisplayType(String ctNativeDisplayType) {
        this.ctNativeDisplayType = ctNativeDisplayType;
    }

    public String getProductButtonTitle() {
        return productButtonTitle;
    }

    public void setProductButtonTitle(String productButtonTitle) {
        this.productButtonTitle = productButtonTitle;
    }

    public List<Product> getProducts() {
        return products;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public String getWidgetType() {
        return widgetType;
    }

    public void setWidgetType(String widgetType) {
        this.widgetType = widgetType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<CtaAction> getCtaAction() {
        return ctaAction;
    }

    public void setCtaAction(List<CtaAction> ctaAction) {
        this.ctaAction = ctaAction;
    }

    public List<Medium> getMedia() {
        return media;
    }

    public void setMedia(List<Medium> media) {
        this.media = media;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUnicode() {
        return unicode;
    }

    public void setUnicode(String unicode) {
        this.unicode = unicode;
    }

    /**
     * Uses only fields that equals compares exactly, so objects that are equal always hash alike.
     * Any field added here must also be checked in equals.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, sequence, widgetType, status);
    }

    /**
     * language, title, products, bottomBar, unitID, endButtonTitle, titleIcon and
     * ctNativeDisplayType play no part, so two widgets that differ only in those fields compare
     * equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        HomeJsonData homeJsonData = (HomeJsonData) obj;
        // content and ctaAction are compared null-safely, so either object's values may be
        // null.
        return (id == homeJsonData.id) && sequence == homeJsonData.sequence && Objects.equals(content, homeJsonData.getContent()) && productTitleSame(productButtonTitle, homeJsonData.getProductButtonTitle()) && areMediaSame(media, homeJsonData.getMedia()) && Objects.equals(ctaAction, homeJsonData.getCtaAction()) && status == homeJsonData.status && Objects.equals(widgetType, homeJsonData.widgetType) && areUniCodeSame(unicode, homeJsonData.unicode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the order the Parcel constructor reads, and each null list is written as a marker
     * that is read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(language);
        dest.writeInt(sequence);
        dest.writeString(widgetType);
        dest.writeInt(status);
        dest.writeString(title);
        dest.writeTypedList(ctaAction);
        dest.writeTypedList(media);
        dest.writeTypedList(products);
        dest.writeString(content);
        dest.writeString(productButtonTitle);
        dest.writeString(unicode);
        dest.writeString(unitID);
        dest.writeString(endButtonTitle);
        dest.writeString(titleIcon);
        dest.writeTypedList(bottomBar);
    }

}
