/*
 * Holds an avatar item together with the image view that shows it.
 */
package com.syrino.android.ui.views

import com.syrino.android.data.models.avatar.AvatarItem

class AvatarViewPair(val avatar: AvatarItem, val avatarView: AsyncShapeableImageView)
