/*
 * Pairs each avatar size with an IconSize, from which its pixel dimension is resolved, and with a
 * corner radius that grows in steps as the avatar gets larger. The companion turns a raw dp number
 * into an entry. It also keeps a static dimension lookup that goes through IconSize.
 */
package com.syrino.android.data.constants

import android.view.View
import androidx.annotation.Dimension

enum class AvatarSize(val iconSize: IconSize, @param:Dimension val cornerRadius: Float) {
    SIZE_10(IconSize.SIZE_10, 2f),
    SIZE_16(IconSize.SIZE_16, 2f),
    SIZE_20(IconSize.SIZE_20, 4f),
    SIZE_24(IconSize.SIZE_24, 4f),
    SIZE_30(IconSize.SIZE_30, 4f),
    SIZE_32(IconSize.SIZE_32, 4f),
    SIZE_40(IconSize.SIZE_40, 8f),
    SIZE_56(IconSize.SIZE_56, 8f),
    SIZE_64(IconSize.SIZE_64, 8f),
    SIZE_78(IconSize.SIZE_78, 12f),
    SIZE_90(IconSize.SIZE_90, 12f),
    SIZE_96(IconSize.SIZE_96, 16f),
    SIZE_128(IconSize.SIZE_128, 16f),
    SIZE_192(IconSize.SIZE_192, 24f),
    SIZE_208(IconSize.SIZE_208, 24f);

    @Dimension
    fun getDimenFromAvatarSize(viewContext: View): Int {
        return iconSize.getDimenFromIconSize(viewContext)
    }

    companion object {

        /**
         * Takes in a custom avatar size in DP unit and converts it to an AvatarSize.
         *
         * @param customAvatarSize the dp value to check which AvatarSize to use
         * @param defaultValue     the default value if no mapping exists.
         * @return the size of the avatar
         */
        fun getAvatarSizeFromCustomAvatarSize(
            customAvatarSize: Int,
            defaultValue: AvatarSize
        ): AvatarSize {
            var avatarSize = defaultValue
            // Only exact matches convert. 10, 20 and 30 have entries but no case here, so they
            // return defaultValue, as does any other number such as 48.
            when (customAvatarSize) {
                16 -> avatarSize = SIZE_16
                24 -> avatarSize = SIZE_24
                32 -> avatarSize = SIZE_32
                40 -> avatarSize = SIZE_40
                56 -> avatarSize = SIZE_56
                64 -> avatarSize = SIZE_64
                78 -> avatarSize = SIZE_78
                90 -> avatarSize = SIZE_90
                96 -> avatarSize = SIZE_96
                128 -> avatarSize = SIZE_128
                192 -> avatarSize = SIZE_192
                208 -> avatarSize = SIZE_208
            }

            return avatarSize
        }

        @Dimension
        @Deprecated("Use the non static getDimenFromAvatarSize")
        fun getDimenFromAvatarSize(viewContext: View, avatarSize: AvatarSize): Int {
            // This goes through IconSize's static lookup, using the icon size paired with the
            // given avatar size.
            return IconSize.getDimenFromIconSize(viewContext, avatarSize.iconSize)
        }
    }
}
