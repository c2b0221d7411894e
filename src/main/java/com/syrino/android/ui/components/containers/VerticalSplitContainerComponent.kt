/*
 * Stacks up to three child components in top, center and bottom slots inside a bound layout, with
 * optional dividers, overlays and a styled background. Each slot setter stores its child and calls
 * renderAndPopulate. onPopulateView passes every non-null slot to attachComponent, which inflates
 * the child into that slot's FrameLayout. onRenderLayout applies the model's style, background
 * image and divider visibility. The alignment fields are only read inside attachComponent, so
 * changing them has no visible effect until the next attach.
 */
package com.syrino.android.ui.components.containers

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import com.syrino.android.R
import com.syrino.android.data.constants.HorizontalAlignmentStyle
import com.syrino.android.data.constants.VerticalAlignmentStyle
import com.syrino.android.databinding.ComponentSplitContainerVerticalBinding
import com.syrino.android.extensions.ColorPainter
import com.syrino.android.extensions.alterAllPadding
import com.syrino.android.extensions.iff
import com.syrino.android.extensions.setBackgroundColor
import com.syrino.android.extensions.setMarginsRes
import com.syrino.android.extensions.toggleVisibilityWithAction
import com.syrino.android.extensions.visible
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.components.todo.base.HorizontalAlignableComponent
import com.syrino.android.ui.components.todo.base.VerticalAlignableComponent

@StabilityInferred(parameters = 0)
class VerticalSplitContainerComponent(model: VerticalSplitContainerModel) :
    BaseComponent<VerticalSplitContainerComponent, VerticalSplitContainerModel>(model),
    VerticalAlignableComponent<VerticalSplitContainerComponent>,
    HorizontalAlignableComponent<VerticalSplitContainerComponent> {

    /**
     * The slot references; a null slot is skipped by onPopulateView and hides the divider that
     * sits above it.
     */
    private var topComponent: BaseComponent<*, *>? = null
    private var centerComponent: BaseComponent<*, *>? = null
    private var bottomComponent: BaseComponent<*, *>? = null

    /**
     * Combined with horizontalAlignment into the child's layout gravity each time a child is
     * attached; the setters below store the value without re-rendering.
     */
    @VerticalAlignmentStyle.AlignmentStyle var verticalAlignment: Int = VerticalAlignmentStyle.TOP
        private set
    @HorizontalAlignmentStyle.AlignmentStyle var horizontalAlignment: Int = HorizontalAlignmentStyle.CENTER
        private set

    /**
     * Bound lazily against rootView on first access, so rootView must already exist the first time
     * b is read.
     */
    val b: ComponentSplitContainerVerticalBinding by lazy { ComponentSplitContainerVerticalBinding.bind(rootView) }
    override fun getLayoutResource(): Int = R.layout.component_split_container_vertical

    override fun onInitializeLayout(view: View) {
    }

    override fun onPopulateView() {
        // A null slot is skipped, so its container keeps whatever it held; only
        // clearComponentAndViews empties all three containers.
        topComponent?.let {
            attachComponent(b.topComponentContainer, it, model.isTopOverlayOn)
        }
        centerComponent?.let {
            attachComponent(b.centerComponentContainer, it, model.isCenterOverlayOn)
        }
        bottomComponent?.let {
            attachComponent(b.bottomComponentContainer, it, model.isBottomOverlayOn)
        }
    }

    /**
     * Inflates the component into the given container, applying alignment, padding and the optional overlay.
     */
    fun attachComponent(
        container: FrameLayout,
        component: BaseComponent<*, *>,
        shouldAttachOverlay: Boolean
    ) {
        val view = component.createView(mInflater, container, mSavedInstanceState)
        // A view that still has a parent cannot be added to another ViewGroup, so any previous
        // parent is detached first.
        if (view.parent != null) {
            (view.parent as ViewGroup).removeView(view)
        }
        // Each slot container holds at most one child, replacing the earlier one.
        container.removeAllViews()
        // The child fills the width and wraps its height, and the gravity is the bitwise OR of
        // both mapped styles, so vertical and horizontal placement apply together.
        container.addView(
            view,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                VerticalAlignmentStyle.mapStyleToGravity(verticalAlignment) or
                    HorizontalAlignmentStyle.mapStyleToGravity(horizontalAlignment)
            )
        )
        container.alterAllPadding(model.internalPadding)
        // The overlay colour is resolved with this component, then either set as the container's
        // foreground or cleared, depending on the slot's overlay flag.
        val overlayColor = model.overlayColor.get(this)
        container.foreground = iff(shouldAttachOverlay, ColorDrawable(overlayColor), null)
        // The child renders only after its view is in the container.
        component.renderAndPopulate()
    }

    override fun onRenderLayout() {
        // CARD and CARD_TOP_ONLY are treated identically here: the same card drawable, tinted with
        // the model's background colour.
        when (model.style) {
            VerticalSplitContainerModel.Style.CARD -> {
                rootView.setBackgroundResource(R.drawable.img_gradient_card_background)
                ColorPainter.paintBackground(rootView, model.backgroundColor)
            }
            VerticalSplitContainerModel.Style.CARD_TOP_ONLY -> {
                rootView.setBackgroundResource(R.drawable.img_gradient_card_background)
                ColorPainter.paintBackground(rootView, model.backgroundColor)
            }
            VerticalSplitContainerModel.Style.BOX -> {
                // For BOX without a background colour the background is removed entirely, not left
                // at a previous value.
                if (model.hasBackgroundColor) {
                    rootView.setBackgroundColor(model.backgroundColor)
                } else {
                    rootView.background = null
                }
            }
        }

        // The background image view is shown, and its URL loaded, only when backgroundImageUrl is
        // not blank.
        b.containerBackgroundImage.toggleVisibilityWithAction(
            model.hasBackgroundImage,
            { loadThumbnail(model.backgroundImageUrl) }
        )

        val dividerRes = model.dividerHorizontalMarginRes
        b.topDivider.apply {
            // The top divider separates top from center, so it needs a center child, and the
            // bottom divider needs a bottom child. For example, with showDivider on and only top
            // and bottom set, the top divider is hidden and the bottom one is shown.
            visible(model.showDivider && centerComponent != null)
            // The same dimension resource is used for both the left and right margins.
            setMarginsRes(dividerRes, right = dividerRes)
        }
        b.bottomDivider.apply {
            visible(model.showDivider && bottomComponent != null)
            setMarginsRes(dividerRes, right = dividerRes)
        }
    }

    /**
     * Clears the center and bottom components, leaving only the given top component
     */
    fun setTopComponentOnly(topComponent: BaseComponent<*, *>): VerticalSplitContainerComponent {
        this.topComponent = topComponent
        centerComponent = null
        bottomComponent = null

        // Re-rendering updates the dividers, which depend on which slots are filled.
        renderAndPopulate()
        return this
    }

    /**
     * Clears the top and bottom components, leaving only the given center component
     */
    fun setCenterComponentOnly(centerComponent: BaseComponent<*, *>?): VerticalSplitContainerComponent {
        topComponent = null
        this.centerComponent = centerComponent
        bottomComponent = null

        renderAndPopulate()
        return this
    }

    fun setTopComponent(topComponent: BaseComponent<*, *>): VerticalSplitContainerComponent {
        this.topComponent = topComponent

        renderAndPopulate()
        return this
    }

    /**
     * A null argument empties the center slot and hides the top divider on this render.
     */
    fun setCenterComponent(centerComponent: BaseComponent<*, *>?): VerticalSplitContainerComponent {
        this.centerComponent = centerComponent

        renderAndPopulate()
        return this
    }

    fun setBottomComponent(bottomComponent: BaseComponent<*, *>?): VerticalSplitContainerComponent {
        this.bottomComponent = bottomComponent

        renderAndPopulate()
        return this
    }

    /**
     * The value is only stored, not re-rendered, and applies to children attached afterwards.
     */
    override fun setHorizontalAlignment(align: Int): VerticalSplitContainerComponent {
        horizontalAlignment = align
        return this
    }

    override fun setVerticalAlignment(align: Int): VerticalSplitContainerComponent {
        verticalAlignment = align
        return this
    }

    /**
     * Empties the containers and slots without re-rendering, so the dividers keep their last
     * visibility until the next render.
     */
    fun clearComponentAndViews() {
        b.topComponentContainer.removeAllViews()
        b.centerComponentContainer.removeAllViews()
        b.bottomComponentContainer.removeAllViews()
        topComponent = null
        centerComponent = null
        bottomComponent = null
    }
}
