/*
 * Holds one product entry of a home response, populated by Gson from the annotated JSON keys or
 * rebuilt from an Android Parcel. writeToParcel and the Parcel constructor carry sequence, action,
 * mediaUrl, videoUrl, mediaType, menuKey, productDesc and bgColorCode in one shared order. equals
 * matches on sequence, action, media URL, video URL and media type through null-tolerant helper
 * checks, and hashCode stays consistent with that choice of fields.
 */
package com.torlevex.api.model.homeresponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlevex.api.model.others.DaySlots;

import java.util.Objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Product implements Parcelable {


    @Expose  @SerializedName("sequence") private int sequence;

    @Expose
    @SerializedName("action")
    private Action_ action;

    @Expose
    @SerializedName("mediaUrl")
    private String mediaUrl;

    @Expose
    @SerializedName("videoUrl")
    private String videoUrl;


    @Expose
    @SerializedName("mediaType")
    private String mediaType;

    @Expose
    @SerializedName("menuKey")
    private String menuKey;

    @SerializedName("productDesc") private String productDesc;

    @SerializedName("name_en") private String name_en;

    @SerializedName("originalPrice") private float originalPrice;

    @Expose  @SerializedName("bgColorCode") private String bgColorCode;

    /**
     * The JSON key displayDay maps onto the DaySlots type here.
     */
    @SerializedName("displayDay") private DaySlots daySlots;


    /**
     * Must read in the order writeToParcel writes. The Parcel stores values without names, so any
     * mismatch shifts every later field.
     */
    public Product(Parcel in){
        sequence=in.readInt();
        action=in.readParcelable(Action_.class.getClassLoader());
        mediaUrl=in.readString();
        videoUrl=in.readString();
        mediaType=in.readString();
        menuKey = in.readString();
        productDesc=in.readString();
        bgColorCode=in.readString();
    }






    /**
     * Framework hook that rebuilds products from a Parcel and allocates arrays of them.
     */
    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel in) {
            return new Product(in);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };





    public int getSequence() {
        return sequence;
    }

    public Action_ getAction() {
        return action;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public String getBgColorCode() {
        return bgColorCode;
    }

    public String getName_en() {
        return name_en;
    }

    public float getOriginalPrice() {
        return originalPrice;
    }

    public String getMenuKey() {
        return menuKey;
    }

    public DaySlots getDaySlots() {
        return daySlots;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * These writes define the Parcel layout that the constructor reads back. The nested action is
     * written through its own writeToParcel with the same flags.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(sequence);
        dest.writeParcelable(action,flags);
        dest.writeString(mediaUrl);
        dest.writeString(videoUrl);
        dest.writeString(mediaType);
        dest.writeString(menuKey);
        dest.writeString(productDesc);
        dest.writeString(bgColorCode);
    }


    /**
     * menuKey, productDesc, bgColorCode, name_en, originalPrice and daySlots play no part in
     * equality, so two products that differ only in those are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Product product = (Product) o;

        if (sequence != product.sequence) return false;
        if (!isActionSame(action,product.action)) return false;
        if (!isMediaUrlSame(mediaUrl,product.mediaUrl)) return false;

        if (!isVideoUrlSame(videoUrl,product.videoUrl)) return false;
        if (!isMediaTypeSame(mediaType,product.mediaType)) return false;


        return true;
    }

    /**
     * Two null actions match and exactly one null does not. Otherwise the ids must match first,
     * and then the types: both null match, one null fails, and otherwise equals decides. For
     * example, ids 7 and 8 return false before the types are looked at, while ids 7 and 7 with
     * both types null return true.
     */
    private boolean isActionSame(Action_ a1, Action_ a2){

        if(a1==null && a2==null)
            return true;
        else if(a1!=null && a2!=null){

            if(a1.getId()!=a2.getId())
                return false;

            else if(a1.getType()==null && a2.getType()==null)
            return true;

            else if(a1.getType()!=null && a2.getType()!=null){
            if(!a1.getType().equals(a2.getType()))
                return false;

            else
                return true;
            }

            else
                return false;

        }

        else
            return false;
    }

    /**
     * Behaves like Objects.equals: both null gives true, exactly one null gives false, and
     * otherwise the result is a case-sensitive equals.
     */
    private boolean isMediaUrlSame(String a1, String a2){

        if(a1==null && a2==null)
            return true;
        else if(a1!=null && a2!=null){

            if(!a1.equals(a2))
                return false;

            else
                return true;

        }

        else
            return false;
    }

    /**
     * Applies the same null-tolerant rule as isMediaUrlSame to the video URLs.
     */
    private boolean isVideoUrlSame(String a1, String a2){

        if(a1==null && a2==null)
            return true;
        else if(a1!=null && a2!=null){

            if(!a1.equals(a2))
                return false;

            else
                return true;

        }

        else
            return false;
    }

    /**
     * Applies the same null-tolerant rule as isMediaUrlSame to the media types.
     */
    private boolean isMediaTypeSame(String a1, String a2){

        if(a1==null && a2==null)
            return true;
        else if(a1!=null && a2!=null){

            if(!a1.equals(a2))
                return false;

            else
                return true;

        }

        else
            return false;
    }






    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, the action by its id. A field added to
        // one of them belongs in the other too.
        return Objects.hash(sequence, action == null ? null : action.getId(), mediaUrl, videoUrl, mediaType);
    }


    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public void setOriginalPrice(float originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setMenuKey(String menuKey) {
        this.menuKey = menuKey;
    }

    public void setBgColorCode(String bgColorCode) {
        this.bgColorCode = bgColorCode;
    }

    public void setDaySlots(DaySlots daySlots) {
        this.daySlots = daySlots;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setAction(Action_ action) {
        this.action = action;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }
}
