/*
 * Holds one sub-option's id and chosen count as Gson reads them, and passes them between Android
 * components as a Parcelable. Equality and hash cover both fields, so the same sub-option with a
 * different count is a different value.
 */
package com.torlevex.api.model.menu;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One sub-option of a product link; selected is its chosen count (0 when not chosen).
 */
public class SubOption implements Cloneable, Parcelable {

    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("selected")
    private int selected;

    public static final Creator<SubOption> CREATOR = new Creator<SubOption>() {
        @Override
        public SubOption createFromParcel(Parcel in) {
            return new SubOption(in);
        }

        @Override
        public SubOption[] newArray(int size) {
            return new SubOption[size];
        }
    };

    public SubOption() {
    }

    /**
     * Reads id then selected, the order writeToParcel writes them; the two must stay in step.
     */
    public SubOption(Parcel in) {
        id = in.readInt();
        selected = in.readInt();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies both ints, so changing the copy's count leaves this one as it was.
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SubOption subOption = (SubOption) o;
        return id == subOption.id && selected == subOption.selected;
    }

    @Override
    public int hashCode() {
        // For id 7 with 2 selected this gives 31*7+2 = 219.
        return 31 * id + selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(selected);
    }
}
