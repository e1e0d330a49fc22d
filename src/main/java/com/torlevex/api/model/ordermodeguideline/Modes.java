package com.torlevex.api.model.ordermodeguideline;

import app.common.n52;
import app.common.vr6;

/**
 * One entry per order mode. dineIn and driveThru share OrderModeGuidelineData, while carHop and
 * pickUp use their own classes with identical fields.
 */
public class Modes {
    @n52
    @vr6("carHop")
    private CarHop carHop;
    @n52
    @vr6("dineIn")
    private OrderModeGuidelineData dinein;
    @n52
    @vr6("driveThru")
    private OrderModeGuidelineData drivethru;
    @n52
    @vr6("pickUp")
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
