/*
 * Checks Android runtime permissions against the main activity and asks only for the ones still
 * missing, then reports a single granted flag to a callback. When nothing is missing, the callback
 * runs straight away and the system dialog is never shown. The location-aware overloads wrap their
 * lambda in an MNConsumer and add the freshest last-known fix when the grant succeeds. The
 * requestCode counter is shared by every request.
 */
package com.syrino.android.presenters.permission

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.location.Location
import androidx.annotation.StringRes
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.contexts.MBApplication

object DevicePermissionHandler {

    /**
     * Raised before every request, so codes start at 1.
     */
    private var requestCode = 0

    @JvmStatic
    fun handlePermission(onNext: MNConsumer<Boolean>, vararg permissions: Permission) {
        handlePermission(true, onNext, *permissions)
    }

    @JvmStatic
    fun handlePermission(showPrompt: Boolean, onNext: MNConsumer<Boolean>, vararg permissions: Permission) {
        // Turns the wanted permissions into the Android names that are not yet granted. An empty
        // result means everything is already allowed, including when no permissions were passed.
        val devicePermissions = permissions.filter {
            MBApplication.getMainActivity().checkSelfPermission(it.devicePermission) != PackageManager.PERMISSION_GRANTED
        }.map { it.devicePermission }.toTypedArray()
        if (devicePermissions.isEmpty()) {
            onNext.accept(true)
        } else {
            MBApplication.getMainActivity().apply {
                // Resetting at Int.MAX_VALUE keeps ++requestCode from overflowing; the next
                // request after the reset gets code 1.
                if (requestCode >= Int.MAX_VALUE) {
                    requestCode = 0
                }
                requestPermission(++requestCode, { granted: Boolean ->
                    onNext.accept(granted)
                }, *devicePermissions)
            }
        }
    }

    /**
     * Like the forms above, and [onNext] also gets the device's last known location once the
     * permissions are granted (null when refused or when the device has none yet).
     */
    @JvmStatic
    fun handlePermission(onNext: (Boolean, Location?) -> Unit, vararg permissions: Permission) {
        handlePermission(true, onNext, *permissions)
    }

    @JvmStatic
    fun handlePermission(showPrompt: Boolean, onNext: (Boolean, Location?) -> Unit, vararg permissions: Permission) {
        // The location lookup runs only when the grant succeeds, so a refusal always gets null.
        handlePermission(showPrompt, MNConsumer { granted: Boolean ->
            onNext(granted, if (granted) lastKnownLocation() else null)
        }, *permissions)
    }

    @SuppressLint("MissingPermission")
    private fun lastKnownLocation(): Location? {
        val locationManager = AppUtil.getLocationService()
        return locationManager.getProviders(true)
            .mapNotNull { locationManager.getLastKnownLocation(it) }
            .maxByOrNull { it.time }
    }

    @JvmStatic
    fun hasPermission(permission: Permission): Boolean {
        return MBApplication.getMainActivity().checkSelfPermission(permission.devicePermission) == PackageManager.PERMISSION_GRANTED
    }

    @JvmStatic
    fun hasPermissions(vararg permissions: Permission): Boolean {
        for (permission in permissions) {
            if (!hasPermission(permission)) {
                return false
            }
        }
        return true
    }

    /**
     * Pairs each Android permission string with a string resource for a readable name.
     */
    enum class Permission constructor(val devicePermission: String,
                                      @param:StringRes private val friendlyNameResId: Int) {
        CALENDAR(
            android.Manifest.permission.WRITE_CALENDAR, R.string.calendar),
        CAMERA(android.Manifest.permission.CAMERA, R.string.camera),
        LOCATION(
            android.Manifest.permission.ACCESS_FINE_LOCATION, R.string.location),
        PHONE(android.Manifest.permission.CALL_PHONE, R.string.phone),
        CONTACTS(android.Manifest.permission.READ_CONTACTS, R.string.contacts),
        STORAGE(
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE, R.string.storage),
        RECORD_AUDIO(android.Manifest.permission.RECORD_AUDIO, R.string.record_audio),

        /**
         * The POST_NOTIFICATIONS constant exists only on newer API levels; the lint suppression
         * allows it because the string value is inlined at compile time.
         */
        @SuppressLint("InlinedApi")
        NOTIFICATIONS(android.Manifest.permission.POST_NOTIFICATIONS, R.string.notifications);

        /**
         * Builds a new MNString from the resource on every read.
         */
        val friendlyName: MNString
            get() = MNString.fromStringRes(friendlyNameResId)
    }
}
