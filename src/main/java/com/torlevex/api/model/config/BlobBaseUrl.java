/*
 * Holds a set of base URL strings plus a token string, filled by Gson from the JSON keys named in
 * the annotations and passed between Android components as a Parcelable. The Parcel constructor
 * and writeToParcel form a pair that must stay in step. writeToParcel writes the four strings, and
 * the constructor reads them back positionally in exactly that order.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BlobBaseUrl implements Parcelable {

        @Expose
        @SerializedName("product")
        private String productBaseUrl;
        @Expose
        @SerializedName("home")
        private String homeBaseUrl;
        @Expose
        @SerializedName("jsonBase")
        private String jsonBaseUrl;
        @Expose
        @SerializedName("SASToken")
        private String sasToken;

        /**
         * Reads fields in the same order writeToParcel writes them (product, home, jsonBase,
         * token). Swapping any two reads would silently put one string into another field rather
         * than fail.
         */
        public BlobBaseUrl(Parcel in) {
            productBaseUrl = in.readString();
            homeBaseUrl = in.readString();
            jsonBaseUrl = in.readString();
            sasToken = in.readString();
        }

        /**
         * Used by the Android framework to rebuild instances from a Parcel; it must be public,
         * static and named CREATOR.
         */
        public static final Creator<BlobBaseUrl> CREATOR = new Creator<BlobBaseUrl>() {
            @Override
            public BlobBaseUrl createFromParcel(Parcel in) {
                return new BlobBaseUrl(in);
            }

            @Override
            public BlobBaseUrl[] newArray(int size) {
                return new BlobBaseUrl[size];
            }
        };

        public String getHomeBaseUrl() {
            return homeBaseUrl;
        }

        public String getJsonBaseUrl() {
            return jsonBaseUrl;
        }

        public String getProductBaseUrl() {
            return productBaseUrl;
        }

        public String getSasToken() {
            return sasToken;
        }

        public void setHomeBaseUrl(String homeBaseUrl) {
            this.homeBaseUrl = homeBaseUrl;
        }

        public void setJsonBaseUrl(String jsonBaseUrl) {
            this.jsonBaseUrl = jsonBaseUrl;
        }

        public void setProductBaseUrl(String productBaseUrl) {
            this.productBaseUrl = productBaseUrl;
        }

        public void setSasToken(String sasToken) {
            this.sasToken = sasToken;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Nulls are carried through because Parcel.writeString accepts null and readString returns
         * it.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(productBaseUrl);
            dest.writeString(homeBaseUrl);
            dest.writeString(jsonBaseUrl);
            dest.writeString(sasToken);
        }
    }
