/*
 * Carries the date list and slot list from a slot response, read by Gson; Date here is the class
 * in this package, not java.util.Date. Only slots is written to and read from a Parcel, as a typed
 * list rebuilt with Slot.CREATOR.
 */
package com.torlevex.api.model.checkoutapi.slotresponse;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SlotResponse implements Parcelable {

    @SerializedName("date")
    @Expose
    private List<Date> date = null;

    @SerializedName("slots")
    @Expose
    private List<Slot> slots = null;

    /**
     * Pairs with writeTypedList in writeToParcel: a null slots list is written as a count of -1
     * and reads back as null, while each element is recreated through Slot.CREATOR.
     */
    public SlotResponse(Parcel in) {
        slots = in.createTypedArrayList(Slot.CREATOR);
    }

    public static final Creator<SlotResponse> CREATOR = new Creator<SlotResponse>() {
        @Override
        public SlotResponse createFromParcel(Parcel in) {
            return new SlotResponse(in);
        }

        @Override
        public SlotResponse[] newArray(int size) {
            return new SlotResponse[size];
        }
    };

    public List<Date> getDate() {
        return date;
    }

    public List<Slot> getSlots() {
        return slots;
    }

    public void setDate(List<Date> date) {
        this.date = date;
    }

    public void setSlots(List<Slot> slots) {
        this.slots = slots;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each Slot writes its own value and marker byte here, in list order.
        dest.writeTypedList(slots);
    }
}
