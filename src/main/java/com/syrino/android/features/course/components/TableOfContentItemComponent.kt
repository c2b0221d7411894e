/*
 * Fills a course table-of-contents row from a TableOfContentItemModel and shapes its card
 * background. onInitializeLayout wires the two tap targets once. onPopulateView bolds and selects
 * the current row, and shows or hides each optional part (status icon, thumbnail with its lock
 * overlay, expand icon, preview badge, bottom fade) by whether the model gives it a value.
 * onRenderLayout rounds the card's top or bottom corners from the model's roundedBorders.
 */
package com.syrino.android.features.course.components

import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.syrino.android.R
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.databinding.ComponentTableOfContentItemBinding
import com.syrino.android.features.course.constants.TableOfContentItemRoundedBorders
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * A row of a course's table of contents; a tap on it goes to the model's click handler, a tap on
 * the expand icon to its expand listener.
 */
class TableOfContentItemComponent(model: TableOfContentItemModel) :
    BaseComponent<TableOfContentItemComponent, TableOfContentItemModel>(model) {

    val binding by AutoComponentViewBinding(this) { ComponentTableOfContentItemBinding.bind(it) }

    override fun getLayoutResource(): Int = R.layout.component_table_of_content_item

    override fun onInitializeLayout(view: View) {
        attachViewClickListener(binding.selectedCard)
        binding.expandIcon.setOnClickListener { model.signalExpandClick() }
    }

    override fun onPopulateView() {
        binding.title.text = model.title.get(getViewContext())
        binding.title.setTypeface(null, if (model.current) Typeface.BOLD else Typeface.NORMAL)
        binding.selectedCard.isSelected = model.current

        // A resource id of 0 means the row has no status icon, so its wrapper is hidden.
        binding.statusIconWrapper.visibility = if (model.statusIconRes != 0) View.VISIBLE else View.GONE
        if (model.statusIconRes != 0) binding.statusIcon.setImageResource(model.statusIconRes)

        val thumbnail = model.thumbnail
        binding.thumbnail.visibility = if (thumbnail != null) View.VISIBLE else View.GONE
        // The overlay shows only over the thumbnail of a locked item.
        binding.thumbnailOverlay.visibility = if (thumbnail != null && model.locked) View.VISIBLE else View.GONE
        if (thumbnail != null) binding.thumbnail.loadThumbnail(thumbnail)

        val expandIconRes = model.expandIconRes
        binding.expandIcon.visibility = if (expandIconRes != null) View.VISIBLE else View.GONE
        if (expandIconRes != null) {
            binding.expandIcon.setImageResource(expandIconRes)
            // A faded expand icon is drawn at half opacity; otherwise it is fully opaque.
            binding.expandIcon.alpha = if (model.expandIconFaded) 0.5f else 1f
        }

        val preview = model.previewButton
        binding.previewButton.visibility = if (preview != null) View.VISIBLE else View.GONE
        if (preview != null) binding.previewButton.setBadgeModel(preview)

        binding.fadeOut.visibility = if (model.showBottomFadeOut) View.VISIBLE else View.GONE
    }

    override fun onRenderLayout() {
        // The first and last rows of a block round their outer corners.
        val radius = resolveDimen(R.dimen.margin_small).toFloat()
        val top = model.roundedBorders == TableOfContentItemRoundedBorders.TOP || model.roundedBorders == TableOfContentItemRoundedBorders.BOTH
        // BOTH counts as top and bottom, so a block of a single row rounds all four corners.
        val bottom = model.roundedBorders == TableOfContentItemRoundedBorders.BOTTOM || model.roundedBorders == TableOfContentItemRoundedBorders.BOTH
        val t = if (top) radius else 0f
        val b = if (bottom) radius else 0f
        // A new drawable is built at each render and replaces whatever background the layout gave
        // the card.
        binding.selectedCard.background = GradientDrawable().apply {
            // GradientDrawable takes x/y radius pairs for top-left, top-right, bottom-right and
            // bottom-left, so the first four values are the top corners; TOP gives [r, r, r, r, 0,
            // 0, 0, 0].
            cornerRadii = floatArrayOf(t, t, t, t, b, b, b, b)
            setColor(MNColor.fillSecondaryColor.get(getViewContext()))
        }
    }
}
