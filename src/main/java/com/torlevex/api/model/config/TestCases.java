/*
 * Holds one test case from JSON config, namely its type, name, range and a nested TestData, bound
 * by Gson through the SerializedName keys. It also flattens the case into an Android Parcel and
 * rebuilds it from one. The Parcel constructor and writeToParcel must handle the fields in the
 * same order (name, range, testData, testType), because a Parcel stores bare values with no field
 * names.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TestCases implements Parcelable {
    @SerializedName("type")
    private String testType;

    @SerializedName("data")
    private TestData testData;

    @SerializedName("name")
    private String name;

    @SerializedName("range")
    private String range;

    public String getTestType() {
        return testType;
    }

    public void setTestType(String testType) {
        this.testType = testType;
    }

    public TestData getTestData() {
        return testData;
    }

    public void setTestData(TestData testData) {
        this.testData = testData;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        this.range = range;
    }


    public TestCases(Parcel in) {
        name = in.readString();
        range = in.readString();
        // Reading the nested TestData needs its class loader so the Parcel can find
        // TestData.CREATOR, and a null written by writeParcelable comes back as null.
        testData = in.readParcelable(TestData.class.getClassLoader());
        testType=in.readString();
    }

    public static final Creator<TestCases> CREATOR = new Creator<TestCases>() {
        @Override
        public TestCases createFromParcel(Parcel in) {
            return new TestCases(in);
        }

        @Override
        public TestCases[] newArray(int size) {
            return new TestCases[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(range);
        dest.writeParcelable(testData, flags);
        dest.writeString(testType);
    }
}
