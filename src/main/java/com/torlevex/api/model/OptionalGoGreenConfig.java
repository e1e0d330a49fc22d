package com.torlevex.api.model;

import android.os.Parcel;

import com.torlevex.api.model.config.GoGreen;

/**
 * The cart's optional go-green row (view type 10): the go-green settings of the country's config,
 * whose options the user may pick.
 */
public class OptionalGoGreenConfig extends GoGreen {

    public OptionalGoGreenConfig() {
    }

    public OptionalGoGreenConfig(Parcel in) {
        super(in);
    }

    /** Rebuilds the row as this type, so a parcelled country config keeps its go-green settings. */
    public static final Creator<OptionalGoGreenConfig> CREATOR = new Creator<OptionalGoGreenConfig>() {
        @Override
        public OptionalGoGreenConfig createFromParcel(Parcel in) {
            return new OptionalGoGreenConfig(in);
        }

        @Override
        public OptionalGoGreenConfig[] newArray(int size) {
            return new OptionalGoGreenConfig[size];
        }
    };

    @Override
    public int getItemViewType() {
        return 10;
    }
}
