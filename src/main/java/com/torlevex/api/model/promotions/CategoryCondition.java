/*
 * Holds a deal condition's three strings as Gson reads them from the promotions JSON, and carries
 * them across Android components as a Parcelable. It only stores and moves the strings; nothing
 * here applies the operator or compares the value.
 */
package com.torlevex.api.model.promotions;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One condition of a deal ("condition"): an attribute, an operator and the value to compare with.
 */
public class CategoryCondition implements Parcelable {

    @Expose
    @SerializedName("attribute")
    private String attribute;
    @Expose
    @SerializedName("operator")
    private String operator;
    @Expose
    @SerializedName("value")
    private String value;

    /**
     * Lets Android rebuild conditions through the Parcel constructor, and size arrays for lists of
     * them.
     */
    public static final Creator<CategoryCondition> CREATOR = new Creator<CategoryCondition>() {
        @Override
        public CategoryCondition createFromParcel(Parcel in) {
            return new CategoryCondition(in);
        }

        @Override
        public CategoryCondition[] newArray(int size) {
            return new CategoryCondition[size];
        }
    };

    public CategoryCondition() {
    }

    /**
     * Reads attribute, operator and value in the order writeToParcel writes them; a field added on
     * one side must go in the same place on the other, or later strings shift into the wrong
     * fields.
     */
    public CategoryCondition(Parcel in) {
        attribute = in.readString();
        operator = in.readString();
        value = in.readString();
    }

    public String getAttribute() {
        return attribute;
    }

    public void setAttribute(String attribute) {
        this.attribute = attribute;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null string is written and read back as null.
        dest.writeString(attribute);
        dest.writeString(operator);
        dest.writeString(value);
    }
}
