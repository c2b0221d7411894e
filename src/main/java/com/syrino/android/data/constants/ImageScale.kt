package com.syrino.android.data.constants

/**
 * How an image is fitted into the requested size: FIT keeps all of it inside, CROP fills the size
 * and cuts off what is left over. [value] is what the image service is asked for.
 */
enum class ImageScale(val value: String)
{
    FIT("fit"),
    CROP("crop")
}
