/*
 * Groups the guideline entries for each order mode. carHop and pickUp use their own classes, while
 * dineIn and driveThru share OrderModeGuidelineData, yet all four hold the same Ar and En pair. A
 * mode whose key is absent stays null, so callers must check it before use.
 */
package com.torlevex.api.model.ordermodeguideline;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Modes {
    @Expose
    @SerializedName("carHop")
    private CarHop carHop;
    @Expose
    @SerializedName("dineIn")
    private OrderModeGuidelineData dinein;
    @Expose
    @SerializedName("driveThru")
    private OrderModeGuidelineData drivethru;
    @Expose
    @SerializedName("pickUp")
    private PickUp pickUp;

    public CarHop getCarHop() {
        return carHop;
    }

    public OrderModeGuidelineData getDinein() {
        return dinein;
    }

    public OrderModeGuidelineData getDrivethru() {
        return drivethru;
    }

    public PickUp getPickUp() {
        return pickUp;
    }

    public void setCarHop(CarHop carHop) {
        this.carHop = carHop;
    }

    public void setDinein(OrderModeGuidelineData dinein) {
        this.dinein = dinein;
    }

    public void setDrivethru(OrderModeGuidelineData drivethru) {
        this.drivethru = drivethru;
    }

    public void setPickUp(PickUp pickUp) {
        this.pickUp = pickUp;
    }
}
