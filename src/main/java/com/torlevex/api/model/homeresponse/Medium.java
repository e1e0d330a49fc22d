/*
 * Holds one media entry of a home response, filled by Gson from the JSON keys in the annotations
 * or rebuilt from an Android Parcel. writeToParcel and the Parcel constructor move the same fields
 * in one fixed order, so the two must change together. Entries sort by sequence through compareTo.
 * equals matches on media URL, type, extension, video URL, add-media and add-ribbon URLs and
 * ribbon text. isAllreadyHandled lives only in memory and is not written to the Parcel.
 */
package com.torlevex.api.model.homeresponse;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Medium implements Parcelable ,Comparable<Medium>{


    /**
     * Sort key for compareTo; two entries with the same value compare as 0.
     */
    @Expose  @SerializedName("sequence") private int sequence;

    @Expose  @SerializedName("mediaUrl") private String mediaUrl;

    @Expose  @SerializedName("mediaType") private String mediaType;

    @Expose  @SerializedName("extension") private String extension;

    @Expose  @SerializedName("theme") private String theme;

    @Expose  @SerializedName("bgColorCode") private String bgColorCode;

    @Expose  @SerializedName("thumb") private String thumb;

    /**
     * Nested Parcelable, written with writeParcelable so that its own CREATOR rebuilds it on the
     * reading side.
     */
    @Expose  @SerializedName("action") private CtaAction action;

    @Expose  @SerializedName("title") private String title;

    @Expose  @SerializedName("gif") private String gif;

    @Expose
            @SerializedName("ribbonUrl") private String ribbonUrl;

    @Expose
            @SerializedName("videoUrl") private String videoUrl;

    @Expose  @SerializedName("componentBgColor") private String componentBgColor;

    @Expose  @SerializedName("outerCircleColor") private String outerCircleColor;

    @Expose
            @SerializedName("addMediaUrl") private String addMediaUrl;

    @Expose
    @SerializedName("addRibbonUrl") private String addRibbonUrl;

    @Expose
    @SerializedName("ribbonText") private String ribbonText;

    @Expose
    @SerializedName("unitID") private String unitID;

    /**
     * to and from carry no JSON annotation; they are set through setTo and setFrom and travel in
     * the Parcel right after autoScrollTime.
     */
    private String to;
    private String from;
    /**
     * Starts at 1 and has no getter or setter in this class; its value only moves through
     * writeToParcel and the Parcel constructor.
     */
    private int isPause=1;
    /**
     * Toggled through setAllreadyHandled; not part of the Parcel, so an instance rebuilt from a
     * Parcel starts at false.
     */
    private boolean isAllreadyHandled=false;


    @SerializedName("timer_text_bg_color")
    private String timerTextBgColor;

    @SerializedName("timer_text_color")
    private String timerTextColor;



    /**
     * Has no JSON annotation; set through setAutoScrollTime and written to the Parcel as a long.
     */
    private long autoScrollTime;

    @Expose  @SerializedName("displayDay")
    private DisplayDay displayDay;


    /**
     * Defaults to 0 when the key is absent. writeToParcel writes it with writeInt, which unboxes
     * it, so it must be non-null when parcelled; a null passed to setLoyaltyBanner would throw
     * NullPointerException there.
     */
    @Expose  @SerializedName("is_loyalty_banner")
    private Integer loyaltyBanner=0;


    @Expose @SerializedName("ltyExtRwdTxt")
    private LoyaltyExtraRewardData loyaltyExtraReward;


    /**
     * Reads in exactly the order writeToParcel writes. A Parcel stores values without names, so a
     * swapped or missing read shifts every later value. Nested objects pass their own class loader
     * so that readParcelable can find their CREATOR.
     */
    public Medium(Parcel in) {
        sequence = in.readInt();
        mediaUrl = in.readString();
        mediaType = in.readString();
        extension = in.readString();
        theme = in.readString();
        bgColorCode = in.readString();
        thumb = in.readString();
        action = in.readParcelable(CtaAction.class.getClassLoader());
        title = in.readString();
        gif = in.readString();
        ribbonUrl = in.readString();
        videoUrl = in.readString();
        componentBgColor = in.readString();
        outerCircleColor = in.readString();
        addMediaUrl = in.readString();
        addRibbonUrl = in.readString();
        ribbonText = in.readString();
        unitID = in.readString();
        autoScrollTime=in.readLong();
        to=in.readString();
        from=in.readString();
        isPause=in.readInt();
        timerTextBgColor=in.readString();
        timerTextColor=in.readString();
        displayDay = in.readParcelable(DisplayDay.class.getClassLoader());
        loyaltyBanner=in.readInt();
        loyaltyExtraReward=in.readParcelable(LoyaltyExtraRewardData.class.getClassLoader());

    }

    /**
     * The Android framework calls createFromParcel to rebuild a Medium from a Parcel and newArray
     * when it needs an array of them.
     */
    public static final Creator<Medium> CREATOR = new Creator<Medium>() {
        @Override
        public Medium createFromParcel(Parcel in) {
            return new Medium(in);
        }

        @Override
        public Medium[] newArray(int size) {
            return new Medium[size];
        }
    };








    /**
     * Used by Gson and by callers that fill fields through setters; isPause starts at 1 and
     * loyaltyBanner at 0, and every other field at its Java default.
     */
    public Medium() {


    }




    public int getSequence() {
        return sequence;
    }


    public String getMediaUrl() {
        return mediaUrl;
    }


    public String getMediaType() {
        return mediaType;
    }


    public String getExtension() {
        return extension;
    }



    public String getTheme() {
        return theme;
    }



    public String getBgColorCode() {
        return bgColorCode;
    }



    public String getThumb() {
        return thumb;
    }



    public CtaAction getAction() {
        return action;
    }


    public String getTitle() {
        return title;
    }



    public String getGif() {
        return gif;
    }



    public String getRibbonUrl() {
        return ribbonUrl;
    }



    public String getVideoUrl() {
        return videoUrl;
    }



    public String getComponentBgColor() {
        return componentBgColor;
    }



    public String getOuterCircleColor() {
        return outerCircleColor;
    }



    public String getAddMediaUrl() {
        return addMediaUrl;
    }



    public String getAddRibbonUrl() {
        return addRibbonUrl;
    }



    public String getRibbonText() {
        return ribbonText;
    }



    public String getUnitID() {
        return unitID;
    }



    public String getTo() {
        return to;
    }



    public String getFrom() {
        return from;
    }







    public void setSequence(int sequence) {
        this.sequence = sequence;
    }


    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }


    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }


    public void setExtension(String extension) {
        this.extension = extension;
    }


    public void setTheme(String theme) {
        this.theme = theme;
    }



    public void setBgColorCode(String bgColorCode) {
        this.bgColorCode = bgColorCode;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }


    public void setAction(CtaAction action) {
        this.action = action;
    }



    public void setTitle(String title) {
        this.title = title;
    }



    public void setGif(String gif) {
        this.gif = gif;
    }



    public void setRibbonUrl(String ribbonUrl) {
        this.ribbonUrl = ribbonUrl;
    }



    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }


    public void setComponentBgColor(String componentBgColor) {
        this.componentBgColor = componentBgColor;
    }


    public void setOuterCircleColor(String outerCircleColor) {
        this.outerCircleColor = outerCircleColor;
    }


    public void setAddMediaUrl(String addMediaUrl) {
        this.addMediaUrl = addMediaUrl;
    }


    public void setAddRibbonUrl(String addRibbonUrl) {
        this.addRibbonUrl = addRibbonUrl;
    }


    public void setRibbonText(String ribbonText) {
        this.ribbonText = ribbonText;
    }


    public void setUnitID(String unitID) {
        this.unitID = unitID;
    }


    public void setTo(String to) {
        this.to = to;
    }


    public void setFrom(String from) {
        this.from = from;
    }


    public long getAutoScrollTime() {
        return autoScrollTime;
    }

    public void setAutoScrollTime(long autoScrollTime) {
        this.autoScrollTime = autoScrollTime;
    }


    public String getTimerTextColor() {
        return timerTextColor;
    }

    public void setTimerTextColor(String timerTextColor) {
        this.timerTextColor = timerTextColor;
    }


    public String getTimerTextBgColor() {
        return timerTextBgColor;
    }

    public void setTimerTextBgColor(String timerTextBgColor) {
        this.timerTextBgColor = timerTextBgColor;
    }

    public DisplayDay getDisplayDay() {
        return displayDay;
    }

    public void setDisplayDay(DisplayDay displayDay) {
        this.displayDay = displayDay;
    }

    public Integer getLoyaltyBanner() {
        return loyaltyBanner;
    }

    public void setLoyaltyBanner(Integer loyaltyBanner) {
        this.loyaltyBanner = loyaltyBanner;
    }

    public LoyaltyExtraRewardData getLoyaltyExtraReward() {
        return loyaltyExtraReward;
    }

    public void setLoyaltyExtraReward(LoyaltyExtraRewardData loyaltyExtraReward) {
        this.loyaltyExtraReward = loyaltyExtraReward;
    }

    public boolean isAllreadyHandled() {
        return isAllreadyHandled;
    }

    public void setAllreadyHandled(boolean allreadyHandled) {
        isAllreadyHandled = allreadyHandled;
    }



    // Every compared field must be non-null on both sides to count as equal
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Medium medium = (Medium) o;

        // Only this side's mediaUrl is null-checked here; a null on the other side simply fails
        // the equals call.
        if (mediaUrl == null || !mediaUrl.equals(medium.getMediaUrl()))
            return false;
        // These checks and the ones after them compare case-sensitively, except videoUrl, which
        // uses equalsIgnoreCase, so video URLs that differ only in letter case still match.
        if (mediaType == null || extension == null || !mediaType.equals(medium.getMediaType()) || !extension.equals(medium.getExtension()))
            return false;

        else if( videoUrl==null || medium.getVideoUrl()==null || !videoUrl.equalsIgnoreCase(medium.getVideoUrl())) return false;

        else if( addMediaUrl==null || medium.getAddMediaUrl()==null || !addMediaUrl.equals(medium.getAddMediaUrl())) return false;

        else if( addRibbonUrl==null || medium.getAddRibbonUrl()==null || !addRibbonUrl.equals(medium.getAddRibbonUrl())) return false;

        else if( ribbonText==null || medium.getRibbonText()==null || !ribbonText.equals(medium.getRibbonText())) return false;

        else
            return true;

    }

    @Override
    public int hashCode() {
        // Only fields that equals compares exactly, so equal media hash alike.
        return Objects.hash(mediaUrl, mediaType, extension);
    }


    /**
     * No file descriptors are written, so the content flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of these writes is the wire format that the Parcel constructor reads back; a new
     * field goes at the same position in both. Nested Parcelables receive the same flags.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(sequence);
        dest.writeString(mediaUrl);
        dest.writeString(mediaType);
        dest.writeString(extension);
        dest.writeString(theme);
        dest.writeString(bgColorCode);
        dest.writeString(thumb);
        dest.writeParcelable(action, flags);
        dest.writeString(title);
        dest.writeString(gif);
        dest.writeString(ribbonUrl);
        dest.writeString(videoUrl);
        dest.writeString(componentBgColor);
        dest.writeString(outerCircleColor);
        dest.writeString(addMediaUrl);
        dest.writeString(addRibbonUrl);
        dest.writeString(ribbonText);
        dest.writeString(unitID);
        dest.writeLong(autoScrollTime);
        dest.writeString(to);
        dest.writeString(from);
        dest.writeInt(isPause);
        dest.writeString(timerTextBgColor);
        dest.writeString(timerTextColor);
        dest.writeParcelable(displayDay, flags);
        dest.writeInt(loyaltyBanner);
        dest.writeParcelable(loyaltyExtraReward, flags);

    }

    /**
     * Orders ascending by sequence and returns only -1, 0 or 1. For example, 3 against 5 gives -1
     * and 5 against 3 gives 1. equals looks at other fields, so two entries with the same sequence
     * compare as 0 yet can be unequal, and a sorted set would keep only one of them. A null
     * argument throws NullPointerException.
     */
    @Override
    public int compareTo(Medium compare) {
        if(sequence==compare.getSequence())
            return 0;
        else
            return sequence>compare.getSequence()?1:-1;
    }
}
