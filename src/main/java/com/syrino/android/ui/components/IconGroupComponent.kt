/*
 * Draws a row of icons from the model's resource ids into a LinearLayout. Each icon is sized from
 * a dimension resource and tinted with the chosen color. Each render removes all children and
 * rebuilds them, so repeated renders do not duplicate icons. setSize and setColor store the value
 * and re-render at once. Taps on an icon go to the listener with the component, the icon's
 * resource id and its index.
 */
package com.syrino.android.ui.components

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNTriConsumer
import com.syrino.android.databinding.ComponentIconGroupBinding
import com.syrino.android.extensions.ColorPainter
import com.syrino.android.extensions.setMarginsRes
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

class IconGroupComponent(model: IconGroupModel) : BaseComponent<IconGroupComponent, IconGroupModel>(model)
{
    /**
     * The size in use comes from the dimension resource, not the number in the constant's name.
     * For example, SIZE_25 resolves dim_40.
     */
    enum class Size(@DimenRes val sizeResId: Int)
    {
        SIZE_16(R.dimen.dim_16),
        SIZE_20(R.dimen.dim_24),
        SIZE_25(R.dimen.dim_40),
        SIZE_32(R.dimen.dim_64),
    }

    enum class Color(@ColorRes val colorResId: Int)
    {
        WHITE(R.color.white),
        GREY_4(R.color.grey_4_light),
        DEFAULT(R.color.default_style_color),
    }

    private var iconClickListener: MNTriConsumer<IconGroupComponent, Int, Int>? = null
    /**
     * Defaults to SIZE_25 and WHITE until setSize or setColor is called.
     */
    private var size: Size = Size.SIZE_25
    private var color: Color = Color.WHITE

    private val binding by AutoComponentViewBinding(this, ComponentIconGroupBinding::bind)

    override fun getLayoutResource(): Int = R.layout.component_icon_group

    override fun onInitializeLayout(view: View)
    {
        detachRootViewClickListener()
    }

    override fun onPopulateView() { }

    override fun onRenderLayout()
    {
        // With no icons, the group is left untouched and earlier children stay.
        if(model.hasIcons())
        {
            val iconSize = resolveDimen(size.sizeResId)
            // Margins are added only when there is more than one icon, so a single icon sits
            // without them.
            val addMargins = model.iconCount > 1

            binding.iconGroup.removeAllViews()

            for((index, iconResId) in model.iconsResIds.withIndex())
            {
                val imageView = ImageView(binding.iconGroup.context)
                imageView.setImageResource(iconResId)
                ColorPainter.paint(imageView, color.colorResId)
                imageView.layoutParams = LinearLayout.LayoutParams(iconSize, iconSize)
                if(addMargins) imageView.setMarginsRes(R.dimen.dim_24)
                // The listener is read when the tap happens, so a later setIconClickListener takes
                // effect without a re-render. The index is the icon's position in
                // model.iconsResIds.
                imageView.setOnClickListener {
                    iconClickListener?.accept(this, iconResId, index)
                }
                binding.iconGroup.addView(imageView)
                binding.iconGroup.gravity = model.iconGravity
            }
        }
    }

    fun setColor(color: Color) : IconGroupComponent = apply { this.color = color; renderLayout() }
    /**
     * Passing null removes the listener. Unlike the other setters, this one does not re-render.
     */
    fun setIconClickListener(handler: MNTriConsumer<IconGroupComponent, Int, Int>?) : IconGroupComponent = apply { iconClickListener = handler }
    fun setSize(size: Size) : IconGroupComponent = apply { this.size = size; renderLayout() }
}
