/*
 * Displays plain or HTML text with an optional text or icon bullet, an optional pulsing coachmark
 * placed after the text, and a spinner that can replace the text while busy. The bullet and
 * coachmark views sit in view stubs that are inflated lazily on first use. Two flags record
 * whether each was ever shown, so later passes can hide them without inflating a stub. Populate
 * sets content, bullets and the coachmark, and render applies style, color, alignment and the
 * coachmark color.
 */
package com.syrino.android.ui.components.text

import android.graphics.Rect
import android.text.TextUtils
import android.view.View

import com.syrino.android.R
import com.syrino.android.databinding.ComponentTextBinding
import com.syrino.android.extensions.ColorPainter
import com.syrino.android.extensions.gone
import com.syrino.android.extensions.isNotNull
import com.syrino.android.extensions.setLayoutParamsGravity
import com.syrino.android.extensions.setLayoutParamsHeight
import com.syrino.android.extensions.setMargins
import com.syrino.android.extensions.visible
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent
import pl.bclogic.pulsator4droid.library.PulsatorLayout

class TextComponent(model: TextModel) : BaseComponent<TextComponent, TextModel>(model)
{
    /**
     * This flag is set when the coachmark is first shown and never reset, and it guards the hide
     * branch so the stub is not inflated just to be hidden.
     */
    private var coachmarkWasShown = false
    private var bulletWasVisible = false

    private val binding by AutoComponentViewBinding(this) { ComponentTextBinding.bind(rootView) }
    /**
     * Reading this inflates the stub, which can happen only once, and later reads reuse the
     * inflated views.
     */
    private val bulletViews by lazy { BulletViews(bulletLayout = binding.bulletLayoutStub.inflate()) }
    private val coachmarkPulse by lazy { binding.coachmarkStub.inflate() as PulsatorLayout }

    override fun onShowSpinner(isBusy: Boolean)
    {
        super.onShowSpinner(isBusy)
        if (isBusy)
        {
            // Hide the text while the spinner is shown
            if (model.text.isNotBlank()) binding.body.gone()
            binding.spinner.visible()
        }
        else
        {
            // Leaving the busy state always shows the body, even if it was never hidden because
            // the text was blank.
            binding.body.visible()
            binding.spinner.gone()
        }
    }

    override fun getLayoutResource(): Int
        = R.layout.component_text

    override fun onInitializeLayout(view: View)
    {
        attachViewClickListener(binding.body)
        binding.body.setOnLinkClickedListener { uri, type -> actionDispatcher.dispatch(TextLinkClickedAction(uri, type)) }
        attachViewLongClickListener(binding.body)
    }

    override fun onPopulateView()
    {
        // The text is resolved once and reused for both the body and the coachmark offset
        // measurement.
        val text = model.text.get(this)
        binding.body.run {
            if(model.isHtmlText)
            {
                setThemeForLinks(themeContext)
                useThemeForLinks(model.isHtmlLinkUsingThemeContext)
                setTextAsHtml(text, model.isHtmlLinkClickEnabled)
            }
            else
            {
                setText(text)
            }
        }
        // A text bullet takes precedence over an icon bullet, and the other bullet view is hidden
        // so only one shows.
        if (model.bulletText.isNotBlank())
        {
            bulletWasVisible = true
            bulletViews.bulletLayout.visible()
            bulletViews.iconBullet.visible(false)
            bulletViews.textBullet.run {
                visible()
                setText(model.bulletText)
            }
        }
        else if (model.bulletIconResId.isNotNull())
        {
            bulletWasVisible = true
            bulletViews.bulletLayout.visible()
            bulletViews.textBullet.visible(false)

            bulletViews.iconBullet.run {
                visible()

                setImageResource(model.bulletIconResId!!)

                if (model.bulletIconColor.isNotEmpty())
                {
                    ColorPainter.paintColor(this, model.bulletIconColor)
                }

                if (model.bulletIconSize.isNotEmpty())
                {
                    setLayoutParamsHeight(model.bulletIconSize.get(viewContext))
                }
            }
        }
        else if (bulletWasVisible)
        {
            bulletViews.bulletLayout.visible(false)
            bulletViews.textBullet.visible(false)
            bulletViews.iconBullet.visible(false)
        }

        if (model.hasCoachmark)
        {
            coachmarkWasShown = true
            coachmarkPulse.visible()

            // Get the bounds of the text and place the pulse right after it
            val bounds = Rect()
            val textPaint = binding.body.paint
            textPaint.getTextBounds(text, 0, text.length, bounds)
            // The offset is the body's left edge plus the measured text width, so a left of 16 px
            // and a width of 120 px give 136 px. The string is measured as a single line, and left
            // stays 0 until the body has been laid out.
            coachmarkPulse.setMargins(binding.body.left + bounds.width())

            // Start the animation if it isn't already
            if (!coachmarkPulse.isStarted()) coachmarkPulse.start()
        }
        else if (coachmarkWasShown)
        {
            coachmarkPulse.visible(false)
            if (coachmarkPulse.isStarted()) coachmarkPulse.stop()
        }
    }

    override fun onRenderLayout()
    {
        binding.body.run {
            // The appearance is applied before the color, because an appearance can carry its own
            // color that the model color must override.
            setTextAppearance(model.styleResourceId)
            setTextColor(model.color)
            toggleTextShadow(model.hasShadow)
            toggleStrikethrough(model.isStrikeThrough)
            alpha = model.alpha
            isAllCaps = model.isAllCaps
            maxLines = model.maxLines
            ellipsize = if (model.useEllipsisOverflow) TextUtils.TruncateAt.END else null

            // Gravity is set on both the text and its layout params, which aligns the text within
            // the view and the view within its parent.
            gravity = model.horizontalAnchor.gravity
            setLayoutParamsGravity(model.horizontalAnchor.gravity)
        }

        if (model.hasCoachmark)
        {
            // The color is applied only while the coachmark is on, so a hidden pulse keeps its
            // last color.
            coachmarkPulse.setColor(model.coachmarkColor.get(this))
        }

        // Bullet text uses the same style and color as the body, while icon bullets are tinted
        // during populate instead.
        if (model.bulletText.isNotBlank())
        {
            bulletViews.textBullet.run {
                setTextAppearance(model.styleResourceId)
                setTextColor(model.color)
            }
        }
    }
}
