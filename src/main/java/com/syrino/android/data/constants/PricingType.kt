package com.syrino.android.data.constants

import com.google.gson.annotations.SerializedName

/** Whether a plan is paid once or recurs. */
enum class PricingType
{
    @SerializedName("one_time") ONE_TIME,
    @SerializedName("recurring") RECURRING
}
