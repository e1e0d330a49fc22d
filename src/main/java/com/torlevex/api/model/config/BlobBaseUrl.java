package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.n52;
import app.common.vr6;

/**
 * Holds the product, home and JSON base URLs plus the SAS token, and carries them across a Parcel.
 */
public class BlobBaseUrl implements Parcelable {

        @n52
        @vr6("product")
        private String productBaseUrl;
        @n52
        @vr6("home")
        private String homeBaseUrl;
        @n52
        @vr6("jsonBase")
        private String jsonBaseUrl;
        @n52
        @vr6("SASToken")
        private String sasToken;

        /**
         * Reads fields in the exact order writeToParcel writes them. All four are strings, so
         * reordering one side silently swaps values instead of failing.
         */
        public BlobBaseUrl(Parcel in) {
            productBaseUrl = in.readString();
            homeBaseUrl = in.readString();
            jsonBaseUrl = in.readString();
            sasToken = in.readString();
        }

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
         * Any of the four may be null; writeString accepts null and readString returns it as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(productBaseUrl);
            dest.writeString(homeBaseUrl);
            dest.writeString(jsonBaseUrl);
            dest.writeString(sasToken);
        }
    }
