/*
 * Bundles what a page load needs, the URL and its request headers plus isPdf, appBrand and title,
 * into one Parcelable whose fields are final and set once, by the constructor or from a parcel.
 */
package com.torlevex.webview.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

/**
 * What a WebViewFragment loads: the page URL and the request headers sent with it, plus the flags
 * its callers hand along (whether the page is a PDF, the app brand, a title).
 */
public class WebViewLoader implements Parcelable {

    public static final Creator<WebViewLoader> CREATOR = new Creator<WebViewLoader>() {
        @Override
        public WebViewLoader createFromParcel(Parcel in) {
            return new WebViewLoader(in);
        }

        @Override
        public WebViewLoader[] newArray(int size) {
            return new WebViewLoader[size];
        }
    };

    private final String url;
    private final HashMap<String, String> headers;
    private final Boolean isPdf;
    private final String appBrand;
    private final String title;

    public WebViewLoader(String url, HashMap<String, String> headers, Boolean isPdf, String appBrand, String title) {
        this.url = url;
        this.headers = headers;
        this.isPdf = isPdf;
        this.appBrand = appBrand;
        this.title = title;
    }

    @SuppressWarnings("unchecked")
    protected WebViewLoader(Parcel in) {
        url = in.readString();
        // The header map travels by Java serialization, so it comes back as Object and needs the
        // unchecked cast suppressed above.
        headers = (HashMap<String, String>) in.readSerializable();
        // readValue paired with writeValue keeps a null isPdf null instead of turning it into
        // false.
        isPdf = (Boolean) in.readValue(Boolean.class.getClassLoader());
        appBrand = in.readString();
        title = in.readString();
    }

    public String getUrl() {
        return url;
    }

    /**
     * Returns the stored map itself, not a copy, so changes made by the caller also change this
     * loader's headers.
     */
    public HashMap<String, String> getHeaders() {
        return headers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        // Must stay in the Parcel constructor's order: url, headers, isPdf, appBrand, title.
        dest.writeSerializable(headers);
        dest.writeValue(isPdf);
        dest.writeString(appBrand);
        dest.writeString(title);
    }
}
