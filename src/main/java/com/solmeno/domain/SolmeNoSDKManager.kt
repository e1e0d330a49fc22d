package com.solmeno.domain

import com.solmeno.common.preference.SolmeNoPrefManager

/**
 * The loyalty sign-on SDK's settings the app pushes in: the salt key and the device id it keeps in
 * its preferences.
 */
object SolmeNoSDKManager {

    fun updateSaltKey(saltKey: String?) {
        SolmeNoPrefManager.saveSaltKey(saltKey)
    }

    /** The device id the sign-on sends with its requests. */
    fun setDeviceId(deviceId: String?) {
        SolmeNoPrefManager.saveDeviceId(deviceId)
    }
}
