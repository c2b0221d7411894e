package com.syrino.android.ui.components.text

import android.view.View
import android.widget.ImageView

import com.syrino.android.R
import com.syrino.android.ui.views.CustomTextView

/**
 * Wraps the bullet layout's text and icon views; TextComponent shows at most one of them at a
 * time.
 */
class BulletViews(val bulletLayout: View) {
    val textBullet: CustomTextView = bulletLayout.findViewById(R.id.textBullet)
    val iconBullet: ImageView = bulletLayout.findViewById(R.id.iconBullet)
}
