/*
 * Shows a space's collapsing header, with content from DynamicTitleHeaderModel and look from two
 * local settings. onPopulateView copies the title, context, images, play button and badges from
 * the model, hiding each part the model leaves blank or null. onRenderLayout picks the colors and
 * image corners from the theme context and the corner and background styles. The style setters
 * store their value and rerun only the layout pass, while the image listener is just stored and
 * read on each tap.
 */
package com.syrino.android.ui.components.headers

import android.view.View
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.databinding.ComponentDynamicTitleHeaderBinding
import com.syrino.android.extensions.load
import com.syrino.android.extensions.visible
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * A space's header that collapses as the screen scrolls: the header image with the avatar, name,
 * context and badges over it, which collapse into a bar with the name.
 */
class DynamicTitleHeaderComponent(model: DynamicTitleHeaderModel = DynamicTitleHeaderModel()) :
    BaseComponent<DynamicTitleHeaderComponent, DynamicTitleHeaderModel>(model)
{
    /**
     * The background under the image.
     */
    enum class BackgroundStyle
    {
        THEME,
        WHITE,
    }

    private val b by AutoComponentViewBinding(this) { ComponentDynamicTitleHeaderBinding.bind(it) }

    /**
     * Only 1 rounds the image; any other value leaves its corners square.
     */
    private var cornerStyle = 0
    /**
     * THEME by default, so the app bar takes the header color until WHITE is chosen.
     */
    private var backgroundStyle = BackgroundStyle.THEME
    /**
     * Both click listeners read this at tap time, so it can be set or changed after the view is
     * built.
     */
    private var imageClickListener: MNConsumer<DynamicTitleHeaderComponent>? = null

    override fun getLayoutResource(): Int = R.layout.component_dynamic_title_header

    override fun onInitializeLayout(view: View)
    {
        detachRootViewClickListener()
        // The image and the play button report to the same listener.
        b.backgroundImage.setOnClickListener { MNCallback.safeInvoke(imageClickListener, this) }
        b.playButton.setOnClickListener { MNCallback.safeInvoke(imageClickListener, this) }
        // The side buttons start hidden, and nothing in this class shows them again.
        b.leftButton.visible(false)
        b.rightButton.visible(false)
    }

    override fun onPopulateView()
    {
        // The collapsed bar and the expanded area show the same name.
        b.title.text = model.title
        b.expandedTitle.text = model.title
        // The context is resolved once and hidden when its text is blank.
        val context = model.context.get(this)
        b.expandedContext.visible(context.isNotBlank())
        b.expandedContext.text = context

        // A blank image URL skips loading and leaves whatever image the view already has.
        if (model.imageUrl.isNotBlank()) b.backgroundImage.load(model.imageUrl)
        b.avatar.visible(model.avatarUrl.isNotBlank())
        if (model.avatarUrl.isNotBlank()) b.avatar.load(model.avatarUrl)
        b.playButton.visible(model.isPlayIconShown)

        val topBadge = model.topBadge
        // Each badge is hidden when null and is given a model only when present.
        b.topBadge.visible(topBadge != null)
        if (topBadge != null) b.topBadge.setBadgeModel(topBadge)
        val bottomBadge = model.bottomBadge
        b.bottomBadge.visible(bottomBadge != null)
        if (bottomBadge != null) b.bottomBadge.setBadgeModel(bottomBadge)
    }

    override fun onRenderLayout()
    {
        // An empty model color falls back to the theme context's header color, e.g. when
        // setColorFromThemeHeader was never called.
        val headerColor = if (model.headerColor.isNotEmpty()) model.headerColor else themeContext.headerColor
        // WHITE changes only the app bar background; the collapsed scrim below still uses the
        // header color.
        val background = when (backgroundStyle)
        {
            BackgroundStyle.THEME -> headerColor
            BackgroundStyle.WHITE -> MNColor.surfaceColor
        }
        b.appBarLayout.setBackgroundColor(background.get(this))
        b.collapsingToolbarLayout.setContentScrimColor(headerColor.get(this))
        // The collapsed title sits on the header color, so it takes the theme's text-on-header
        // color, while the expanded texts use the primary and secondary text colors.
        b.title.setTextColor(themeContext.textOnHeaderColor.get(this))
        b.expandedTitle.setTextColor(MNColor.textPrimaryColor.get(this))
        b.expandedContext.setTextColor(MNColor.textSecondaryColor.get(this))
        // Corner style 1 rounds the image's corners.
        val radius = if (cornerStyle == 1) resolveDimen(R.dimen.corner_radius).toFloat() else 0f
        b.backgroundImage.setCornerRadius(radius, radius, radius, radius)
        // The divider shows only with the WHITE background.
        b.divider.visible(backgroundStyle == BackgroundStyle.WHITE)
    }

    fun setCornerStyle(cornerStyle: Int): DynamicTitleHeaderComponent
    {
        this.cornerStyle = cornerStyle
        // Only the layout pass runs, not populate, and its result is returned so calls can be
        // chained.
        return renderLayout()
    }

    fun setBackgroundStyle(style: BackgroundStyle): DynamicTitleHeaderComponent
    {
        backgroundStyle = style
        return renderLayout()
    }

    /**
     * Runs when the header image (or its play button) is tapped.
     */
    fun setImageClickListener(listener: MNConsumer<DynamicTitleHeaderComponent>?): DynamicTitleHeaderComponent
    {
        // Only stored, with no rerender, since the taps read it when they happen.
        imageClickListener = listener
        return this
    }
}
