package com.syrino.android.ui.fragments.component

import com.syrino.android.app.models.colors.MNColor
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.data.constants.HorizontalAlignmentStyle
import com.syrino.android.databinding.ContainerFullFragmentBinding
import com.syrino.android.extensions.visible
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.views.StickyToastView
import com.syrino.android.models.utils.ToastUtil

/**
 * A component screen with a pinned header, an informer below it, a body that scrolls (or stays
 * fixed when [canBodyScroll] is false) and a pinned footer. A custom background or foreground view
 * can be laid behind or over the whole screen.
 */
abstract class FullComponentFragment : BaseComponentFragment()
{
    private var binding: ContainerFullFragmentBinding? = null

    private val headerComponents = mutableListOf<BaseComponent<*, *>>()
    private val informerComponents = mutableListOf<BaseComponent<*, *>>()
    private val bodyComponents = mutableListOf<BaseComponent<*, *>>()
    private val footerComponents = mutableListOf<BaseComponent<*, *>>()

    @ColorRes
    private var backgroundColorRes: Int? = null
    /** Set by [setBackgroundColor]; it wins over [backgroundColorRes]. */
    private var backgroundColor: MNColor? = null
    @ColorInt
    private var headerBackgroundColor: Int = Color.TRANSPARENT
    @ColorInt
    private var bodyBackgroundColor: Int = Color.TRANSPARENT
    @ColorInt
    private var footerBackgroundColor: Int = Color.TRANSPARENT
    private var bodyMargins: Array<Int?> = arrayOfNulls(4)
    private var informerAlignment: Int = 1

    /**
     * Whether the body scrolls. A body that does not scroll fills the space between header and
     * footer.
     */
    open fun canBodyScroll(): Boolean = true

    override fun onCreateContainerView(inflater: LayoutInflater, container: ViewGroup?): View =
        ContainerFullFragmentBinding.inflate(inflater, container, false).also {
            binding = it
            applyStyle(it)
        }.root

    override fun onClearComponents()
    {
        headerComponents.clear()
        informerComponents.clear()
        bodyComponents.clear()
        footerComponents.clear()
        binding?.let {
            it.pinnedHeader.removeAllViews()
            it.pinnedInformer.removeAllViews()
            it.scrollingBody.removeAllViews()
            it.fixedBody.removeAllViews()
            it.pinnedFooter.removeAllViews()
        }
    }

    override fun onDestroyView()
    {
        super.onDestroyView()
        binding = null
    }

    override fun canScrollUp(): Boolean = binding?.scrollContainer?.canScrollVertically(-1) ?: false

    override fun canScrollDown(): Boolean = binding?.scrollContainer?.canScrollVertically(1) ?: false

    //region Sections
    fun addHeaderComponent(component: BaseComponent<*, *>) = add(headerComponents, component) { it.pinnedHeader }

    fun removeHeaderComponent(component: BaseComponent<*, *>) = remove(headerComponents, component)

    fun addInformerComponent(component: BaseComponent<*, *>) = add(informerComponents, component) { it.pinnedInformer }

    fun addBodyComponent(component: BaseComponent<*, *>) = add(bodyComponents, component) { bodySection(it) }

    fun removeBodyComponent(component: BaseComponent<*, *>) = remove(bodyComponents, component)

    /**
     * Puts [replacements] in the body where [component] was, in their order; [component] leaves.
     * Nothing changes when [component] is not in the body.
     */
    fun replaceBodyComponent(component: BaseComponent<*, *>, replacements: Array<out BaseComponent<*, *>>)
    {
        val index = bodyComponents.indexOf(component)
        if (index < 0) return
        val viewIndex = binding?.let { bodySection(it).indexOfChild(component.rootView) } ?: -1
        remove(bodyComponents, component)
        replacements.forEachIndexed { offset, replacement ->
            bodyComponents.add(index + offset, replacement)
            binding?.let { attachComponent(replacement, bodySection(it), if (viewIndex < 0) -1 else viewIndex + offset) }
        }
    }

    fun clearBodyComponents()
    {
        bodyComponents.toList().forEach { remove(bodyComponents, it) }
    }

    fun addFooterComponent(component: BaseComponent<*, *>) = add(footerComponents, component) { it.pinnedFooter }

    /**
     * Puts [component] in the footer at [index], ahead of the footer components from there on.
     */
    fun addFooterComponent(index: Int, component: BaseComponent<*, *>)
    {
        footerComponents.add(index.coerceIn(0, footerComponents.size), component)
        binding?.let { attachComponent(component, it.pinnedFooter, index) }
    }

    /** Draws every component of the screen again from its model. */
    open fun renderAndPopulate()
    {
        (headerComponents + informerComponents + bodyComponents + footerComponents).forEach { it.renderAndPopulate() }
    }

    fun removeFooterComponent(component: BaseComponent<*, *>) = remove(footerComponents, component)

    private fun bodySection(binding: ContainerFullFragmentBinding): ViewGroup =
        if (canBodyScroll()) binding.scrollingBody else binding.fixedBody

    private fun add(list: MutableList<BaseComponent<*, *>>, component: BaseComponent<*, *>, section: (ContainerFullFragmentBinding) -> ViewGroup)
    {
        list.add(component)
        binding?.let { attachComponent(component, section(it)) }
    }

    private fun remove(list: MutableList<BaseComponent<*, *>>, component: BaseComponent<*, *>)
    {
        if (list.remove(component)) detachComponent(component)
    }
    //endregion

    //region Style
    fun setBackgroundColorRes(@ColorRes colorRes: Int)
    {
        backgroundColorRes = colorRes
        binding?.let { applyStyle(it) }
    }

    fun setBackgroundColor(color: MNColor)
    {
        backgroundColor = color
        binding?.let { applyStyle(it) }
    }

    fun withHeaderBackgroundColor(@ColorInt color: Int)
    {
        headerBackgroundColor = color
        binding?.let { applyStyle(it) }
    }

    fun withBodyBackgroundColor(@ColorInt color: Int)
    {
        bodyBackgroundColor = color
        binding?.let { applyStyle(it) }
    }

    fun withFooterBackgroundColor(@ColorInt color: Int)
    {
        footerBackgroundColor = color
        binding?.let { applyStyle(it) }
    }

    /**
     * Margins of the body, as dimension resources; null leaves a side as it is.
     */
    fun withBodyMarginsRes(@DimenRes left: Int?, @DimenRes top: Int?, @DimenRes right: Int?, @DimenRes bottom: Int?)
    {
        bodyMargins = arrayOf(left, top, right, bottom)
        binding?.let { applyStyle(it) }
    }

    /**
     * Aligns the informer's components horizontally (a HorizontalAlignmentStyle value).
     */
    fun withInformerHorizontalAlignment(alignment: Int)
    {
        informerAlignment = alignment
        binding?.let { applyStyle(it) }
    }

    /**
     * Lays the view behind the whole screen, with the given size in pixels (or a LayoutParams
     * constant such as MATCH_PARENT).
     */
    fun setCustomBackground(view: View, width: Int, height: Int) =
        binding?.let { setCustomView(it.customBackground, view, width, height) }

    /**
     * Lays the view over the whole screen, with the given size in pixels (or a LayoutParams
     * constant such as MATCH_PARENT).
     */
    fun setCustomForeground(view: View, width: Int, height: Int) =
        binding?.let { setCustomView(it.customForeground, view, width, height) }

    private fun setCustomView(layout: FrameLayout, view: View, width: Int, height: Int)
    {
        layout.removeAllViews()
        (view.parent as? ViewGroup)?.removeView(view)
        layout.addView(view, FrameLayout.LayoutParams(width, height))
        layout.visible()
    }

    private fun applyStyle(binding: ContainerFullFragmentBinding)
    {
        backgroundColorRes?.let { binding.root.setBackgroundColor(ContextCompat.getColor(binding.root.context, it)) }
        backgroundColor?.let { binding.root.setBackgroundColor(it.get(binding.root.context)) }
        binding.pinnedHeader.setBackgroundColor(headerBackgroundColor)
        binding.scrollContainer.setBackgroundColor(bodyBackgroundColor)
        binding.fixedBody.setBackgroundColor(bodyBackgroundColor)
        binding.pinnedFooter.setBackgroundColor(footerBackgroundColor)
        binding.pinnedInformer.gravity = HorizontalAlignmentStyle.mapStyleToGravity(informerAlignment)

        applyFloatingBadge(binding)

        val scrolls = canBodyScroll()
        binding.scrollContainer.visible(scrolls)
        binding.fixedBody.visible(!scrolls)

        val resources = binding.root.resources
        listOf(binding.scrollingBody, binding.fixedBody).forEach { body ->
            (body.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                bodyMargins[0]?.let { params.leftMargin = resources.getDimensionPixelSize(it) }
                bodyMargins[1]?.let { params.topMargin = resources.getDimensionPixelSize(it) }
                bodyMargins[2]?.let { params.rightMargin = resources.getDimensionPixelSize(it) }
                bodyMargins[3]?.let { params.bottomMargin = resources.getDimensionPixelSize(it) }
                body.layoutParams = params
            }
        }
    }
    //endregion

    //region Floating badge
    private var floatingBadgeStyle: StickyToastView.Style? = null
    @StringRes
    private var floatingBadgeTitle: Int = 0
    private var floatingBadgeClickListener: MNAction? = null
    private val floatingBadgeShown = mutableStateOf(false)

    /** Whether the floating badge shows (Compose screens read it as state). */
    @set:JvmName("assignShouldShowFloatingBadge")
    var shouldShowFloatingBadge: Boolean
        get() = floatingBadgeShown.value
        set(value)
        {
            floatingBadgeShown.value = value
            binding?.let { applyFloatingBadge(it) }
        }

    /** The floating badge (a sticky toast over the body) is drawn in [style]. */
    fun setFloatingBadgeStyle(style: StickyToastView.Style)
    {
        floatingBadgeStyle = style
        binding?.let { applyFloatingBadge(it) }
    }

    fun setFloatingBadgeTitle(@StringRes title: Int)
    {
        floatingBadgeTitle = title
        binding?.let { applyFloatingBadge(it) }
    }

    /** [listener] runs when the floating badge is tapped. */
    fun setFloatingBadgeClickListener(listener: MNAction?)
    {
        floatingBadgeClickListener = listener
        binding?.let { applyFloatingBadge(it) }
    }

    /** Shows or hides the floating badge. */
    fun setShouldShowFloatingBadge(show: Boolean)
    {
        shouldShowFloatingBadge = show
    }

    private fun applyFloatingBadge(binding: ContainerFullFragmentBinding)
    {
        binding.floatingToast.run {
            floatingBadgeStyle?.let { setStyle(it) }
            if (floatingBadgeTitle != 0) setTitle(floatingBadgeTitle)
            setOnClickListener(floatingBadgeClickListener?.let { action -> View.OnClickListener { action.run() } })
            // Only a screen that gave the badge a title uses this view; others draw their own.
            visible(shouldShowFloatingBadge && floatingBadgeTitle != 0)
        }
    }
    //endregion

    /**
     * Leaves this screen, as the back button does.
     */
    fun withdraw()
    {
        FragmentNavigator.handleBackPressed()
    }

    //region Scrolling
    fun scrollToTop()
    {
        binding?.scrollContainer?.smoothScrollTo(0, 0)
    }

    fun scrollToBottom()
    {
        binding?.scrollContainer?.let { it.post { it.fullScroll(View.FOCUS_DOWN) } }
    }
    //endregion

    /**
     * Shows a short success message.
     */
    fun showSuccess(message: MNString)
    {
        ToastUtil.showSuccess(message)
    }
}
