package app.common;

import com.google.gson.annotations.SerializedName;

/** The address the map service gives for a point, as one line of text. */
public class ReverseGeocodeResult {

    @SerializedName("formatted_address")
    private String formattedAddress;

    public String getFormattedAddress() {
        return formattedAddress;
    }
}
