package com.syrino.android.data.json

/**
 * Whether there is no data: none at all, or data that holds nothing usable.
 */
fun JsonData?.isNullOrEmpty(): Boolean = this == null || isEmpty
