package com.sydevan.me.nativedisplay;

import com.torlevex.api.model.nativeDisplay.ICTNativeModel;

/** A CleverTap native display unit that asks the home screen to check the user's loyalty status. */
public class CTCheckLoyaltyModel implements ICTNativeModel {
}
