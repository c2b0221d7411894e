/*
 * Shows a course lesson or quiz as a post card with its title above its text. The title uses a
 * heading style on the detail page and bold text in a feed, and is hidden when the item has no
 * title.
 */
package com.syrino.android.features.feed.components.coursework

import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.features.feed.cards.post.course.CourseItemCard
import com.syrino.android.features.feed.components.PostCardComposite
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel

/**
 * A lesson or quiz of a course as a card: its title above its text, which the feed shortens.
 */
class CourseworkComposite(model: CourseworkCompositeModel) :
    PostCardComposite<CourseworkComposite, CourseworkCompositeModel, CourseItemCard>(model) {

    private val titleModel = TextModel()
    private val titleComponent = TextComponent(titleModel)

    override fun onAddContentComponents() {
        // Added before super, so the title comes ahead of the post text.
        addComponent(titleComponent)
        super.onAddContentComponents()
    }

    override fun onInitializeLayout(view: android.view.View) {
        super.onInitializeLayout(view)
        // Tapping the title opens the item, which does nothing on the item's own detail page.
        titleModel.setOnClickHandler { openPost() }
    }

    override fun onPopulateView() {
        super.onPopulateView()
        titleModel.setText(MNString.fromString(card.postTitle))
        titleModel.setStyleResourceId(if (model.isDetailMode) R.style.BaseText_Heading3 else R.style.BaseText_Large_Bold)
        // The title view is hidden when the card reports no title.
        titleModel.toggleGone(!card.hasTitle)
    }
}
