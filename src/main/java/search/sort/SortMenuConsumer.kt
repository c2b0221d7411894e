/*
 * Shows a sort-by dialog listing mActions, bolding the action for the sort currently active. Each
 * action's resolved title is compared with the top, newest and oldest strings, and it gets
 * NAVIGATION_BOLD only when the model's current sort equals the matching sort type; all others get
 * NAVIGATION. The style is written onto the action objects themselves, so each call overwrites the
 * styles set by the previous one.
 */
package search.sort

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.constants.LegacyButtonStyle
import com.syrino.android.data.models.ActionWithTitle
import com.syrino.android.features.search.screens.SearchFragment
import com.syrino.android.features.search.viewmodel.SearchFragmentModel
import com.syrino.android.models.view.BadgeModel
import com.syrino.android.ui.dialogs.SmallDialogBuilder
import java.io.Serializable

/**
 * firstSortType, secondSortType and thirdSortType pair with the top, newest and oldest titles in
 * that order.
 */
class SortMenuConsumer(
    val mActions: ArrayList<ActionWithTitle>,
    val mFragment: SearchFragment,
    val mModel: SearchFragmentModel,
    val firstSortType: SearchFragmentModel.SearchSort,
    val secondSortType: SearchFragmentModel.SearchSort,
    val thirdSortType: SearchFragmentModel.SearchSort

) : MNConsumer<Any?>, Serializable {

    @Throws(Throwable::class)
    override fun acceptThrows(data: Any?) {
        val badgeModel = data as BadgeModel
        val builder = SmallDialogBuilder()
        builder.withTitle(R.string.sort_by)
        for (action: ActionWithTitle in mActions) {
            // Only the action matching the current sort type is shown bold
            var style: LegacyButtonStyle? = null
            val actionString = action.title.get(mFragment)
            // Matching is by resolved text, so a title equal to none of the three strings stays
            // NAVIGATION.
            if(actionString == MNString.fromStringRes(R.string.top).get(mFragment)){
                if(mModel.getCurrentSearchSortType() == firstSortType) style = LegacyButtonStyle.NAVIGATION_BOLD
            } else if(actionString == MNString.fromStringRes(R.string.newest).get(mFragment)){
                if(mModel.getCurrentSearchSortType() == secondSortType) style = LegacyButtonStyle.NAVIGATION_BOLD
            } else if(actionString == MNString.fromStringRes(R.string.oldest).get(mFragment)){
                if(mModel.getCurrentSearchSortType() == thirdSortType) style = LegacyButtonStyle.NAVIGATION_BOLD
            }
            if (style == null) style = LegacyButtonStyle.NAVIGATION
            action.setStyle(style)
            builder.addAction(action)
        }
        builder.show()
    }
}
