package com.syrino.android.ui.components

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.syrino.android.R
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.databinding.ComponentContainerBinding
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.extensions.visible
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * Stacks child components vertically on a background drawn from its [ContainerModel]: a color,
 * a border and rounded corners depending on the [Style], and an optional background image. The
 * children are rendered and populated with the container.
 */
class ContainerComponent(model: ContainerModel) : BaseComponent<ContainerComponent, ContainerModel>(model), ChildrenHostComponent
{
    /**
     * How the background is drawn.
     */
    enum class Style
    {
        /** No background. */
        NONE,
        /** A flat background in the model's color, with its border if one is set. */
        BOX,
        /** A rounded card in the model's color with a border. */
        CARD,
        /** The model's color, corners and border as set, nothing added. */
        CUSTOM,
    }

    private val b by AutoComponentViewBinding(this) { ComponentContainerBinding.bind(it) }

    private val children = mutableListOf<BaseComponent<*, *>>()

    var style: Style = Style.BOX
        @JvmName("assignStyle") set

    /**
     * Shows or makes gone the container, at once.
     */
    var isVisible: Boolean
        get() = model.isVisible
        set(value)
        {
            model.toggleVisible(value)
            renderLayout()
        }

    override fun getLayoutResource(): Int = R.layout.component_container

    override fun onInitializeLayout(view: View)
    {
        children.forEach { attachChild(it) }
    }

    override fun onShowSpinner(busy: Boolean)
    {
        b.spinner.visible(busy)
        b.componentContainer.visible(!busy)
    }

    override fun onRenderLayout()
    {
        renderBackground()
        renderHeight()
        b.container.clipChildren = model.clipComponents
        b.container.clipToOutline = model.clipComponents && style != Style.NONE

        b.containerImage.visible(model.hasBackgroundImage())
        if (model.hasBackgroundImageUrl())
        {
            b.containerImage.loadThumbnail(model.backgroundImageUrl)
        }
        else if (model.hasBackgroundImageColor())
        {
            b.containerImage.binding.imageView.setImageDrawable(null)
            b.containerImage.setBackgroundColor(model.backgroundImageColor.get(this))
        }
    }

    override fun onPopulateView()
    {
        children.forEach { it.renderAndPopulate() }
    }

    private fun renderBackground()
    {
        if (style == Style.NONE)
        {
            rootView.background = null
            return
        }

        val background = GradientDrawable()
        background.setColor(model.backgroundColor.get(this))
        background.cornerRadius = when (style)
        {
            Style.CARD, Style.CUSTOM -> resolveDimen(model.cornersRadius).toFloat()
            else -> 0f
        }
        // A card always has a border, one pixel wide unless the model sets a width.
        val borderWidth = model.borderWidth?.let { resolveDimen(it) } ?: if (style == Style.CARD) 1 else 0
        if (borderWidth > 0) background.setStroke(borderWidth, model.borderColor.get(this))
        rootView.background = background
    }

    private fun renderHeight()
    {
        val params = rootView.layoutParams ?: return
        when
        {
            model.matchParentHeight -> params.height = ViewGroup.LayoutParams.MATCH_PARENT
            model.hasFixedHeight() -> params.height = model.fixedHeight!!.get(getViewContext())
            else -> params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        rootView.layoutParams = params
        rootView.minimumHeight = model.minimumHeight?.get(getViewContext()) ?: 0
    }

    fun setStyle(style: Style): ContainerComponent
    {
        this.style = style
        return renderLayout()
    }

    //region Children
    /**
     * Appends a child. Once the container has its view, the child's view is added at once.
     */
    override fun addChild(component: BaseComponent<*, *>): ContainerComponent
    {
        children.add(component)
        if (isLayoutInitialized) attachChild(component)
        return this
    }

    fun removeChild(component: BaseComponent<*, *>): ContainerComponent
    {
        if (children.remove(component)) detachChild(component)
        return this
    }

    /**
     * Puts the new child where the old one was. Without the old child, the new one is appended.
     */
    fun replaceChild(oldComponent: BaseComponent<*, *>, newComponent: BaseComponent<*, *>): ContainerComponent
    {
        val index = children.indexOf(oldComponent)
        if (index < 0) return addChild(newComponent)

        children[index] = newComponent
        detachChild(oldComponent)
        if (isLayoutInitialized) attachChild(newComponent, index)
        return this
    }

    fun clearChildren(): ContainerComponent
    {
        children.forEach { detachChild(it) }
        children.clear()
        return this
    }

    fun getChildren(): List<BaseComponent<*, *>> = children.toList()

    private fun attachChild(component: BaseComponent<*, *>, index: Int = -1)
    {
        val container = b.componentContainer
        val view = component.createView(mInflater ?: LayoutInflater.from(getViewContext()), container, mSavedInstanceState)
        (view.parent as? ViewGroup)?.removeView(view)
        container.addView(view, index)
        component.renderAndPopulate()
    }

    private fun detachChild(component: BaseComponent<*, *>)
    {
        component.rootView?.let { (it.parent as? ViewGroup)?.removeView(it) }
    }
    //endregion

    companion object
    {
        @JvmStatic
        fun create(): ContainerComponent = ContainerComponent(ContainerModel())

        /**
         * A card on the surface color, with a border.
         */
        @JvmStatic
        fun createCard(): ContainerComponent =
            ContainerComponent(ContainerModel().setSurfaceColor(true, false)).setStyle(Style.CARD)

        /**
         * A card on white (the surface color in dark mode), without a border.
         */
        @JvmStatic
        fun createWhiteCard(): ContainerComponent =
            ContainerComponent(ContainerModel().apply {
                setCustomBackgroundColor(ifDarkLight(MNColor.surfaceColor, MNColor.white))
                setBorderColor(MNColor.black_alpha0)
            }).setStyle(Style.CARD)
    }
}
