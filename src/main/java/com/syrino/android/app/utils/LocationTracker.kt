/*
 * Keeps the last known device location and a user opt-in flag persisted under "pref_location".
 * Locations are obtained through DevicePermissionHandler, whose callbacks store any returned
 * Location in lastLocation. The getters read that cached value, and the latitude and longitude
 * getters can trigger one fresh request when it is empty. Requests run only while the opt-in flag
 * is set, except enableLocationAndUpdate, which checks device location services instead.
 */
package com.syrino.android.app.utils

import android.annotation.SuppressLint
import android.location.Location
import androidx.core.location.LocationManagerCompat
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.spaces.FeatureFlag
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.data.models.User
import com.syrino.android.extensions.empty
import com.syrino.android.extensions.isApproxZero
import com.syrino.android.models.utils.SharedPrefUtil
import com.syrino.android.presenters.permission.DevicePermissionHandler

object LocationTracker
{
    // Read once when the object is first used; enableLocation keeps this field and the preference
    // in step.
    private var enabled = SharedPrefUtil.getBoolean("pref_location", false)
    var lastLocation: Location? = null

    // Non-blank means overridden, as isLocationOverridden checks; whitespace alone counts as
    // blank.
    @JvmField
    var locationOverride = String.empty()

    @SuppressLint("MissingPermission")
    @JvmStatic
    @JvmOverloads
    fun enableLocationAndUpdate(onNext: MNConsumer<Boolean>? = null, showSettingsPrompt: Boolean = false)
    {
        if (isDeviceLocationEnabled())
        {
            DevicePermissionHandler.handlePermission(showSettingsPrompt, { granted, location ->
                location?.let { lastLocation = it }
                onNext?.accept(granted)
            }, DevicePermissionHandler.Permission.LOCATION)
        }
        else
        {
            onNext?.accept(false)
        }
    }

    @JvmStatic
    fun areValidCoordinates(latitude: Double?, longitude: Double?) = latitude != null && longitude != null && !(latitude.isApproxZero() && longitude.isApproxZero())

    @JvmStatic
    fun enableLocation(enable: Boolean)
    {
        enabled = enable
        SharedPrefUtil.putBoolean("pref_location", enable)
    }

    @JvmStatic
    fun getLocationLatitude(retry: Boolean): Double?
    {
        lastLocation.let {
            return if (it == null) {
                // The recursive call passes false, so at most one request is made; it returns null
                // unless that request has already set lastLocation by then.
                if (retry) { requestRawLocation() }
                if (retry) { getLocationLatitude(false) } else { null }
            } else {
                it.latitude
            }
        }
    }

    @JvmStatic
    fun getLocationLongitude(retry: Boolean): Double?
    {
        lastLocation.let {
            return if (it == null) {
                if (retry) { requestRawLocation() }
                if (retry) { getLocationLongitude(false) } else { null }
            } else {
                it.longitude
            }
        }
    }

    @JvmStatic
    fun getLocationString(): String
    {
        // Example: latitude 12.5 and longitude -3.0 give "12.5,-3.0".
        return lastLocation?.let {
            "${it.latitude},${it.longitude}"
        } ?: "1000,1000"
    }

    @JvmStatic
    fun isDeviceLocationEnabled() = LocationManagerCompat.isLocationEnabled(AppUtil.getLocationService())

    @JvmStatic
    val isEnabled: Boolean
        get() = enabled

    @JvmStatic
    val isLocationAvailable: Boolean
        get()
        {
            // A cached location at 0,0 reports false, the same as having no location.
            lastLocation?.let {
                return areValidCoordinates(it.latitude, it.longitude)
            } ?: return false
        }

    @JvmStatic
    val isLocationOverridden: Boolean
        get()
        {
            return locationOverride.isNotBlank()
        }

    @JvmStatic
    @SuppressLint("MissingPermission", "VisibleForTests")
    fun requestRawLocation()
    {
        // Unlike enableLocationAndUpdate, this and the quiet variant do nothing until the user has
        // opted in.
        if (!enabled) return
        DevicePermissionHandler.handlePermission({ _, location ->
            location?.let { lastLocation = it }
        }, DevicePermissionHandler.Permission.LOCATION)
    }

    @JvmStatic
    @SuppressLint("MissingPermission", "VisibleForTests")
    fun requestRawLocationQuietly()
    {
        if (!enabled) return
        val permission = DevicePermissionHandler.Permission.LOCATION
        // Only requests when the permission is already held, and passes false for the
        // settings-prompt argument.
        if (DevicePermissionHandler.hasPermission(permission))
        {
            DevicePermissionHandler.handlePermission(false, { _, location ->
                location?.let { lastLocation = it }
            }, permission)
        }
    }

    @JvmStatic
    fun shouldPromptForLocation() =
        Network.current().isFeatureFlagEnabled(FeatureFlag.LOCATION)
            && isDeviceLocationEnabled()
            && !User.current().hasRealLocation()
}
