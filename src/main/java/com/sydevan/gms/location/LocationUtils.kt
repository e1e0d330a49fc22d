package com.sydevan.gms.location

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import app.common.GeoUtils
import app.shared.core.common.base.util.LocationResultCallback
import com.sydevan.gms.map.LatLng
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority

/**
 * The device's current location: from Play services' fused location where the device has Play
 * services, else from the platform's location providers (GPS, then the network). The callback
 * gets null when location is off or no fix could be had. Also: whether a point is inside a
 * country's geofence.
 */
class LocationUtils private constructor(private val context: Context) {

    @SuppressLint("MissingPermission")
    fun fetchCurrentLocation(callback: LocationResultCallback) {
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
            LocationServices.getFusedLocationProviderClient(context)
                .getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, null)
                .addOnCompleteListener { task -> callback.onLocationChanged(if (task.isSuccessful) task.result else null) }
            return
        }
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val provider = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .firstOrNull { manager.isProviderEnabled(it) }
        if (!LocationManagerCompat.isLocationEnabled(manager) || provider == null) {
            callback.onLocationChanged(null)
            return
        }
        LocationManagerCompat.getCurrentLocation(manager, provider, null, ContextCompat.getMainExecutor(context)) {
            callback.onLocationChanged(it)
        }
    }

    companion object {
        fun getInstance(activity: Activity): LocationUtils = LocationUtils(activity.applicationContext)

        /** Whether the point lies inside a country's border (the config's geofence). */
        @JvmStatic
        fun isInsideCountry(lat: Double, lng: Double, boundary: List<LatLng>, geodesic: Boolean): Boolean =
            GeoUtils.containsLocation(LatLng(lat, lng), boundary, geodesic)
    }
}
