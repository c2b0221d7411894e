/*
 * Toast looks the server may send, read from their lower-case JSON names through Gson's
 * SerializedName.
 */
package com.syrino.android.data.constants

import com.google.gson.annotations.SerializedName

enum class ToastStyle
{
    @SerializedName("default") DEFAULT,
    @SerializedName("neutral") NEUTRAL,
    @SerializedName("success") SUCCESS,
    @SerializedName("warning") WARNING,
    @SerializedName("error") ERROR
}
