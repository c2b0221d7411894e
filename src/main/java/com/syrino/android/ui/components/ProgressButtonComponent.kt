/*
 * Renders a progress card with an image area, a title, an HTML subtitle, a progress bar, a right
 * icon that shares its container with a busy spinner, and an overflow menu. The image area shows
 * either the model's image or a check mark. The Style value decides which parts appear.
 * onRenderLayout first resets layout and typography, then applies the style's fonts, colours,
 * padding and margins. onPopulateView fills content from the model and rebuilds the actions list,
 * which the menu listener installed in onInitializeLayout reads on each click. onShowSpinner swaps
 * the right icon for the spinner while busy.
 */
package com.syrino.android.ui.components

import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import com.syrino.android.R
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.models.ActionWithTitle
import com.syrino.android.databinding.ComponentProgressButtonBinding
import com.syrino.android.extensions.addRelativeLayoutRule
import com.syrino.android.extensions.alterPadding
import com.syrino.android.extensions.gone
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.extensions.paint
import com.syrino.android.extensions.paintBackground
import com.syrino.android.extensions.removePadding
import com.syrino.android.extensions.removePaint
import com.syrino.android.extensions.setAllMargins
import com.syrino.android.extensions.setHorizontalMarginRes
import com.syrino.android.extensions.setHorizontalPaddingRes
import com.syrino.android.extensions.setMargins
import com.syrino.android.extensions.setMarginsRes
import com.syrino.android.extensions.setVerticalMarginRes
import com.syrino.android.extensions.setVerticalPaddingRes
import com.syrino.android.extensions.visible
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

class ProgressButtonComponent(
    model: ProgressButtonModel
) : BaseComponent<ProgressButtonComponent, ProgressButtonModel>(model) {

    private val binding: ComponentProgressButtonBinding by AutoComponentViewBinding(this) {
        ComponentProgressButtonBinding.bind(rootView)
    }

    /**
     * Defaults to REGULAR, the only style that shows the progress bar and an uppercase title.
     */
    private var style = Style.REGULAR

    /**
     * Both sizes are resolved lazily on first use and then reused for every later populate.
     */
    private val defaultImageCornerRadius by lazy { resolveDimen(R.dimen._8dp).toFloat() }
    private val checkMarkIconSize by lazy { resolveDimen(R.dimen._24dp) }

    // Action Tools

    var actions: List<ActionWithTitle> = listOf()

    /***************************************************************************************************
     ** Style Methods
     ***************************************************************************************************/

    @JvmOverloads
    fun setStyle(style: Style, rerender: Boolean = false): ProgressButtonComponent {
        // Without rerender the new style is only stored; onRenderLayout and onPopulateView read it
        // whenever they next run. @JvmOverloads gives Java callers a one-argument form.
        this.style = style
        if (rerender) {
            renderAndPopulate()
        }
        return this
    }

    override fun onShowSpinner(busy: Boolean) {
        super.onShowSpinner(busy)

        // Busy only ever shows the container. When busy is false it is left as is, and
        // onPopulateView decides its visibility from the right icon and isBusy.
        if (busy) {
            binding.iconSpinnerLayout.visible()
        }
        binding.spinner.visible(busy)
        // The icon is hidden while busy so the spinner takes its place. It is never shown in
        // NO_CONTENT or when the model has no right icon.
        binding.rightIconImageview.visible(!busy && model.hasRightIcon() && style != Style.NO_CONTENT)
    }

    /***************************************************************************************************
     *  Layout
     ***************************************************************************************************/

    override fun getLayoutResource() = R.layout.component_progress_button

    override fun onInitializeLayout(view: View) {
        // Reads actions on each click instead of capturing it, so it sees the list rebuilt by the
        // latest onPopulateView.
        binding.moreMenuButton.setOnClickListener { button ->
            actions.openPopupMenu(button)
        }
    }

    override fun onPopulateView() {
        // COMPLETE shows the image area even when the model has no image and takes precedence over
        // a model image; NO_CONTENT never shows it.
        if (style != Style.NO_CONTENT && (model.hasImage() || style == Style.COMPLETE)) {
            binding.run {
                imageLayout.visible()
                playIcon.gone()
                progressButtonImage.run {
                    visible()

                    if (style == Style.COMPLETE) {
                        imageLayout.setBackgroundResource(R.drawable.background_progress_complete)
                        setImageResource(R.drawable.icon_check_mark)

                        // Center the check mark inside the image area
                        val paddingSize = ((resolveDimen(R.dimen.progress_button_image_width) - checkMarkIconSize) / 2)
                        // With an 80 by 60 px image area and a 24 px icon, horizontal padding is
                        // (80 - 24) / 2 = 28 and vertical padding (60 - 24) / 2 = 18. That leaves
                        // exactly 24 px for the icon in each direction.
                        val topPaddingSize = ((resolveDimen(R.dimen.progress_button_image_height) - checkMarkIconSize) / 2)

                        alterPadding(
                            left = paddingSize,
                            top = topPaddingSize,
                            right = paddingSize,
                            bottom = topPaddingSize
                        )
                        paint(ifDarkLight(R.color.white, R.color.grey_1))
                    } else if (model.hasImage()) {
                        // Clears the COMPLETE background, tint and padding, since the same views
                        // are reused when the style changes and would otherwise keep the
                        // check-mark look.
                        imageLayout.background = null
                        removePaint()
                        removePadding()
                        load(model.imageUrl)

                        // playIcon was hidden above, so it reappears only when the model has a
                        // video icon.
                        playIcon.visible(model.hasVideoIcon)
                    }

                    // The third radius drops to 0 when the model has progress and the style is not
                    // COMPLETE; otherwise it equals the first. The second and fourth are always 0.
                    setCornerRadius(
                        defaultImageCornerRadius,
                        0f,
                        if (model.hasProgress() && (style != Style.COMPLETE)) 0f else defaultImageCornerRadius,
                        0f
                    )
                }
            }
        } else {
            binding.imageLayout.visible(false)
        }

        binding.titleTextview.setText(model.title)

        binding.subtitleTextview.apply {
            // The subtitle is hidden for COMPLETE even when the model has one.
            if (model.hasSubTitle() && style != Style.COMPLETE) {
                visible(true)
                setTextAsHtml(model.subTitle)
            } else {
                visible(false)
            }
        }

        binding.progressBar.apply {
            // The progress bar appears only in REGULAR; COMPLETE and NO_CONTENT hide it regardless
            // of the model's progress.
            if (model.hasProgress() && style == Style.REGULAR) {
                visible(true)
                progress = model.progress
            } else {
                visible(false)
            }
        }

        binding.rightIconImageview.apply {
            if (model.hasRightIcon() && style != Style.NO_CONTENT) {
                binding.iconSpinnerLayout.visible(true)
                visible(true)
                setImageResource(model.rightIconResId)
            } else {
                // Without a right icon the container stays visible only while the model is busy,
                // so repopulating does not hide a running spinner.
                binding.iconSpinnerLayout.visible(model.isBusy())
                visible(false)
            }
        }

        // listOfNotNull with takeIf yields either an empty list or the single reset-progress
        // action. That action is present only when shouldShowProgressBar and isResetProgressOn are
        // both true. Its callback hands this component to model.onClick, and model.hasProgress()
        // is passed as the third argument.
        actions = listOfNotNull(
            ActionWithTitle(
                MNString.fromStringRes(R.string.reset_progress),
                { callback ->
                    model.onClick(this, callback)
                },
                model.hasProgress()
            ).takeIf {
                model.shouldShowProgressBar && model.isResetProgressOn
            }
        )

        // The overflow button is hidden when the list is empty, so it appears only together with
        // the reset action.
        binding.moreMenuButton.visible(actions.isNotEmpty())
    }

    override fun onRenderLayout() {
        // Reset on every render because NO_CONTENT centres the text and sets extra padding and
        // margins; without this, switching styles would keep that layout.
        binding.titleTextview.gravity = Gravity.LEFT
        binding.subtitleTextview.gravity = Gravity.LEFT
        // The 0 second argument follows RelativeLayout.addRule, where a subject of 0 removes the
        // rule. This undoes the centring that NO_CONTENT adds with the one-argument call.
        binding.textLayout.addRelativeLayoutRule(RelativeLayout.CENTER_IN_PARENT, 0)
        binding.progressButtonComponent.run {
            removePadding()
            setAllMargins(0)
        }
        binding.titleTextview.setMargins(bottom = 0)

        when (style) {
            // All three styles paint the same background; they differ in title and subtitle
            // typography and in the NO_CONTENT layout.
            Style.REGULAR -> {
                rootView.paintBackground(ifDarkLight(R.color.white, R.color.primaryColor))
                binding.titleTextview.run {
                    // REGULAR uses a small uppercase title in the tertiary colour above a
                    // body-sized subtitle in the primary colour.
                    setTextAppearance(R.style.text_appearance_caps_xs_medium)
                    setTextColor(ifDarkLight(MNColor.grey_4, MNColor.textTertiaryColor))
                    setAllCaps(true)
                }
                binding.subtitleTextview.run {
                    setTextAppearance(R.style.text_appearance_B2)
                    setTextColor(ifDarkLight(MNColor.grey_1, MNColor.textPrimaryColor))
                    setAllCaps(false)
                }
            }
            Style.COMPLETE -> {
                rootView.paintBackground(ifDarkLight(R.color.white, R.color.primaryColor))
                binding.titleTextview.run {
                    // COMPLETE promotes the title to a larger mixed-case style in the primary
                    // colour.
                    setTextAppearance(R.style.text_appearance_regular_m_medium)
                    setTextColor(ifDarkLight(MNColor.grey_1, MNColor.textPrimaryColor))
                    setAllCaps(false)
                }
                binding.subtitleTextview.run {
                    setTextAppearance(R.style.text_appearance_B2)
                    setTextColor(ifDarkLight(MNColor.grey_4, MNColor.textTertiaryColor))
                    setAllCaps(false)
                }
            }
            Style.NO_CONTENT -> {
                rootView.paintBackground(ifDarkLight(R.color.white, R.color.primaryColor))
                // Centres the text block and spaces the component out with 16 dp horizontal and 20
                // dp vertical padding plus 12 dp and 8 dp margins; the reset above removes all of
                // these on the next render.
                binding.textLayout.addRelativeLayoutRule(RelativeLayout.CENTER_IN_PARENT)
                binding.progressButtonComponent.run {
                    setHorizontalPaddingRes(R.dimen._16dp)
                    setHorizontalMarginRes(R.dimen._12dp)
                    setVerticalPaddingRes(R.dimen._20dp)
                    setVerticalMarginRes(R.dimen._8dp)
                }
                binding.titleTextview.run {
                    setTextAppearance(R.style.text_appearance_regular_m_medium)
                    setTextColor(ifDarkLight(MNColor.grey_1, MNColor.textPrimaryColor))
                    // Extra bottom margin separates the centred title from the subtitle; the reset
                    // at the top of this method returns it to 0.
                    setMarginsRes(bottom = R.dimen.card_bottom_spacing)
                    setAllCaps(false)
                    gravity = Gravity.CENTER
                }
                binding.subtitleTextview.run {
                    setTextAppearance(R.style.text_appearance_regular_s)
                    setTextColor(ifDarkLight(MNColor.grey_2, MNColor.textSecondaryColor))
                    setAllCaps(false)
                    gravity = Gravity.CENTER
                }
            }
        }
    }

    /***************************************************************************************************
     * Styling
     ***************************************************************************************************/

    enum class Style {
        /**
         * REGULAR can show the image, progress bar and right icon. COMPLETE replaces the image
         * with a check mark and hides the subtitle and progress. NO_CONTENT hides the image area,
         * progress bar and right icon and centres the text.
         */
        REGULAR,
        COMPLETE,
        NO_CONTENT
    }
}
