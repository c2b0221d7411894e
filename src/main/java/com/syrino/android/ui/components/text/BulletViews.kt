/*
 * Looks up the text and icon bullet views inside an inflated bullet layout, and fails at
 * construction if either id is missing.
 */
package com.syrino.android.ui.components.text

import android.view.View
import android.widget.ImageView

import com.syrino.android.R
import com.syrino.android.ui.views.CustomTextView

class BulletViews(val bulletLayout: View) {
    val textBullet: CustomTextView = bulletLayout.requireViewById(R.id.text_bullet)
    val iconBullet: ImageView = bulletLayout.requireViewById(R.id.icon_bullet)
}
