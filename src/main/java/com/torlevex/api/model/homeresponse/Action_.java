/*
 * Holds an action record that Gson parses from the keys id, type, delimeters and category_id, and
 * lets it pass between Android components as a Parcelable. The Parcel constructor reads the four
 * fields in exactly the order writeToParcel writes them, so the two methods must always change
 * together.
 */
package com.torlevex.api.model.homeresponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Action_ implements Parcelable {

    public static final Creator<Action_> CREATOR = new Creator<Action_>() {
        @Override
        public Action_ createFromParcel(Parcel in) {
            return new Action_(in);
        }

        @Override
        public Action_[] newArray(int size) {
            return new Action_[size];
        }
    };
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("delimeters")
    private String delimeters;

    @SerializedName("category_id")
    private int categoryId;

    /**
     * The order is id, type, delimeters, categoryId, and any mismatch with writeToParcel shifts
     * every later read onto the wrong field.
     */
    public Action_(Parcel in) {
        id = in.readInt();
        type = in.readString();
        delimeters = in.readString();
        categoryId = in.readInt();
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getDelimeters() {
        return delimeters;
    }

    public void setDelimeters(String delimeters) {
        this.delimeters = delimeters;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(type);
        parcel.writeString(delimeters);
        parcel.writeInt(categoryId);

    }
}
