/*
 * Describes one rating entry in the feedback config: titles in Arabic and English, a rating
 * string, a default string and a list of Option entries, all filled by Gson from the JSON keys in
 * the annotations. FeedBackConfigResponse and Data each hold a list of these, and the toString of
 * FeedBackConfigResponse prints them through the toString here.
 */
package com.torlevex.api.model.feedback;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Reason {
    @Expose
    @SerializedName("ratingTitle_ar")
    private String ratingTitleAr;
    @Expose

    @SerializedName("default")
    private String _default;
    @Expose
    @SerializedName("rating")
    private String rating;
    @Expose

    @SerializedName("ratingTitle_en")
    private String ratingTitleEn;
    @Expose

    @SerializedName("option")
    private List<Option> option = null;

    public String getDefault() {
        return _default;
    }

    public List<Option> getOption() {
        return option;
    }

    public String getRating() {
        return rating;
    }

    public String getRatingTitleAr() {
        return ratingTitleAr;
    }

    public String getRatingTitleEn() {
        return ratingTitleEn;
    }

    public void setDefault(String _default) {
        this._default = _default;
    }

    public void setOption(List<Option> option) {
        this.option = option;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setRatingTitleAr(String ratingTitleAr) {
        this.ratingTitleAr = ratingTitleAr;
    }

    public void setRatingTitleEn(String ratingTitleEn) {
        this.ratingTitleEn = ratingTitleEn;
    }

    @Override
    public String toString() {
        return "Reason{" +
                "_default='" + _default + '\'' +
                ", ratingTitleAr='" + ratingTitleAr + '\'' +
                ", option=" + option +
                ", rating='" + rating + '\'' +
                ", ratingTitleEn='" + ratingTitleEn + '\'' +
                '}';
    }
}
