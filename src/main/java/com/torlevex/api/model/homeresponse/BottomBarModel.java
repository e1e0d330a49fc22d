/*
 * Describes one bottom-bar entry that Gson reads and Parcels carry. Its fallback list holds
 * further entries of the same type, so the structure can nest to any depth. writeToParcel and the
 * Parcel constructor share one field order, and the nested list is handled recursively through
 * CREATOR.
 */
package com.torlevex.api.model.homeresponse;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BottomBarModel implements Parcelable {

    public static final Creator<BottomBarModel> CREATOR = new Creator<BottomBarModel>() {
        @Override
        public BottomBarModel createFromParcel(Parcel in) {
            return new BottomBarModel(in);
        }

        @Override
        public BottomBarModel[] newArray(int size) {
            return new BottomBarModel[size];
        }
    };
    @Expose
    @SerializedName("type")
    public String type;
    @Expose
    @SerializedName("name")
    public String name;
    @Expose
    @SerializedName("icon_black")
    public String icon_black;
    @Expose
    @SerializedName("icon_white")
    public String icon_white;
    /**
     * Holds entries of this same type and stays null when the JSON has no fallback key.
     */
    @Expose
    @SerializedName("fallback")
    public List<BottomBarModel> fallback;
    @Expose
    @SerializedName("id")
    public int id;


    public BottomBarModel(Parcel in) {
        type = in.readString();
        name = in.readString();
        icon_black = in.readString();
        icon_white = in.readString();
        // Reuses this class's own CREATOR, so this same constructor rebuilds each nested entry. A
        // list that writeTypedList wrote as null comes back as null.
        fallback = in.createTypedArrayList(CREATOR);
        id = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(name);
        dest.writeString(icon_black);
        dest.writeString(icon_white);
        dest.writeTypedList(fallback);
        dest.writeInt(id);
    }
}
