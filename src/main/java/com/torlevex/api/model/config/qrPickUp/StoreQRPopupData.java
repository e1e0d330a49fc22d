/*
 * Groups what a store QR pickup popup shows: a general Image, a list of Instr entries, and
 * separate Image objects for the drive-thru, dine-in, pickup and carhop modes, each with English
 * and Arabic variants. Gson fills it from config JSON, and it moves between Android components as
 * a Parcel. writeToParcel and the Parcel constructor process the six members in one shared order,
 * with the instruction list second.
 */
package com.torlevex.api.model.config.qrPickUp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StoreQRPopupData implements Parcelable {
    public static final Creator<StoreQRPopupData> CREATOR = new Creator<StoreQRPopupData>() {
        @Override
        public StoreQRPopupData createFromParcel(Parcel in)
        {
            return new StoreQRPopupData(in);
        }

        @Override
        public StoreQRPopupData[] newArray(int size)
        {
            return new StoreQRPopupData[size];
        }
    };
    @SerializedName("image")
    @Expose
    private Image image;
    @SerializedName("instr")
    @Expose
    private List<Instr> instr = null;
    @SerializedName("driveThruImage")
    @Expose
    private Image driveThruImage;
    @SerializedName("dineinImage")
    @Expose
    private Image dineinImage;
    @SerializedName("pickupImage")
    @Expose
    private Image pickupImage;

    public StoreQRPopupData(Parcel in)
    {
        // readParcelable needs Image's class loader to find the Image creator; a null Image
        // written by writeParcelable reads back as null.
        image = in.readParcelable(Image.class.getClassLoader());
        // Instr.CREATOR rebuilds the list elements, and this read must mirror writeTypedList in
        // writeToParcel.
        instr = in.createTypedArrayList(Instr.CREATOR);
        driveThruImage = in.readParcelable(Image.class.getClassLoader());
        dineinImage = in.readParcelable(Image.class.getClassLoader());
        pickupImage = in.readParcelable(Image.class.getClassLoader());
        // carhopImage is declared further down among the accessors, but it is read last here and
        // written last in writeToParcel, and those two positions must stay paired.
        carhopImage = in.readParcelable(Image.class.getClassLoader());
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public Image getCarhopImage()
    {
        return carhopImage;
    }

    public void setCarhopImage(Image carhopImage)
    {
        this.carhopImage = carhopImage;
    }

    public Image getPickupImage()
    {
        return pickupImage;
    }

    public void setPickupImage(Image pickupImage)
    {
        this.pickupImage = pickupImage;
    }

    /**
     * Gson maps this field from "carhopImage" no matter where it is placed in the class.
     */
    @SerializedName("carhopImage")
    @Expose
    private Image carhopImage;

    public Image getDineinImage()
    {
        return dineinImage;
    }

    public void setDineinImage(Image dineinImage)
    {
        this.dineinImage = dineinImage;
    }

    public Image getDriveThruImage()
    {
        return driveThruImage;
    }

    public void setDriveThruImage(Image driveThruImage)
    {
        this.driveThruImage = driveThruImage;
    }

    public Image getImage()
    {
        return image;
    }

    public void setImage(Image image)
    {
        this.image = image;
    }

    public List<Instr> getInstr()
    {
        return instr;
    }

    public void setInstr(List<Instr> instr)
    {
        this.instr = instr;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeParcelable(this.image, flags);
        // The list goes between image and driveThruImage, the same position it is read from in the
        // Parcel constructor.
        dest.writeTypedList(this.instr);
        dest.writeParcelable(this.driveThruImage, flags);
        dest.writeParcelable(this.dineinImage, flags);
        dest.writeParcelable(this.pickupImage, flags);
        dest.writeParcelable(this.carhopImage, flags);
    }
}
