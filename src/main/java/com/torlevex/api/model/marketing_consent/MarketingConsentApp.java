/*
 * App-side marketing consent settings: a default value plus nested SignUpScreen, MyProfile and
 * DialogBox sections, read from JSON by Gson and flattened into an Android Parcel. The Parcel
 * constructor reads defaultValue first, then the three nested objects in the same order that
 * writeToParcel writes them. Each nested type handles its own byte layout, so adding a field here
 * means adding it at the same position on both sides.
 */
package com.torlevex.api.model.marketing_consent;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MarketingConsentApp implements Parcelable {

    /**
     * CREATOR is declared before the fields, but because it is static its position has no effect
     * on the parcel layout; only the order inside the constructor and writeToParcel matters.
     */
    public static final Creator<MarketingConsentApp> CREATOR = new Creator<MarketingConsentApp>() {
        @Override
        public MarketingConsentApp createFromParcel(Parcel in) {
            return new MarketingConsentApp(in);
        }

        @Override
        public MarketingConsentApp[] newArray(int size) {
            return new MarketingConsentApp[size];
        }
    };

    public MarketingConsentApp(Parcel in) {
        defaultValue = in.readByte() != 0;
        signUpScreen = in.readParcelable(SignUpScreen.class.getClassLoader());
        myProfile = in.readParcelable(MyProfile.class.getClassLoader());
        dialogBox = in.readParcelable(DialogBox.class.getClassLoader());
    }

    @Expose
    @SerializedName("signUpScreen")
    private SignUpScreen signUpScreen;

    public SignUpScreen getSignUpScreen() {
        return signUpScreen;
    }

    public void setSignUpScreen(SignUpScreen signUpScreen) {
        this.signUpScreen = signUpScreen;
    }

    @Expose
    @SerializedName("myProfile")
    private MyProfile myProfile;

    public MyProfile getMyProfile() {
        return myProfile;
    }

    public void setMyProfile(MyProfile myProfile) {
        this.myProfile = myProfile;
    }

    @Expose
    @SerializedName("dialogBox")
    private DialogBox dialogBox;

    public DialogBox getDialogBox() {
        return dialogBox;
    }

    public void setDialogBox(DialogBox dialogBox) {
        this.dialogBox = dialogBox;
    }

    /**
     * Primitive, so it is false when the key is absent, and it is parceled as one byte: 1 for
     * true, 0 for false.
     */
    @Expose
    @SerializedName("defaultValue")
    private boolean defaultValue;

    public boolean getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(boolean defaultValue) {
        this.defaultValue = defaultValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (defaultValue ? 1 : 0));
        dest.writeParcelable(signUpScreen, flags);
        dest.writeParcelable(myProfile, flags);
        dest.writeParcelable(dialogBox, flags);
    }
}
