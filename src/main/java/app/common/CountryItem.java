package app.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One country of the country list, known by its code (e.g. "KWT"). */
public class CountryItem {

    @Expose
    @SerializedName("code")
    private String code;

    public String getCode() {
        return code;
    }
}
