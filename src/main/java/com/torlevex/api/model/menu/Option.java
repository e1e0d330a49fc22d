/*
 * Holds one option's id and position as Gson reads them from the menu JSON, and carries them
 * between Android components as a Parcelable. Its natural order compares positions only, while
 * equality and hash use both id and position, so two options at the same position sort as equal
 * without being equal.
 */
package com.torlevex.api.model.menu;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One choice of a configurable product option. Options sort by position.
 */
public class Option implements Comparable<Option>, Cloneable, Parcelable {

    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("position")
    private int position;

    public static final Creator<Option> CREATOR = new Creator<Option>() {
        @Override
        public Option createFromParcel(Parcel in) {
            return new Option(in);
        }

        @Override
        public Option[] newArray(int size) {
            return new Option[size];
        }
    };

    public Option() {
    }

    /**
     * Reads the two ints in the order writeToParcel writes them, id then position; changing one
     * order without the other swaps the values.
     */
    public Option(Parcel in) {
        id = in.readInt();
        position = in.readInt();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public int compareTo(Option option) {
        // For positions 2 and 5 this gives -3, so the first option sorts ahead of the second.
        return this.position - option.getPosition();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Option option = (Option) o;
        return id == option.id && position == option.position;
    }

    @Override
    public int hashCode() {
        // For id 4 and position 2 this gives 31*4+2 = 126; equal options always hash alike because
        // both methods use the same two fields.
        return 31 * id + position;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(position);
    }
}
