/*
 * Lets a composable column body be passed around as an object that carries its own inputs. Its
 * invoke ignores the column scope it is given and draws HeaderText with the achievements string.
 */
package com.syrino.android.features.profile.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.scope.MNUserScope
import com.syrino.android.data.models.Person
import com.syrino.android.ui.compose.components.badgebar.BadgeBarModel
import kotlinx.coroutines.CoroutineScope

// Card content of the badges section: a header with the person's badge bar below it.
internal class BadgesColumnLambda(
    private val badgeBarModel: BadgeBarModel,
    private val scope: CoroutineScope,
    private val person: Person,
    private val userScope: MNUserScope
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        HeaderText(
            MNString.fromStringRes(R.string.achievements)
        ) {
            // The badge bar sits in the header's content slot and gets the four stored values
            // unchanged, so it is rebuilt only when a new instance is created.
            BadgeBarContent(
                model = badgeBarModel,
                scope = scope,
                person = person,
                userScope = userScope
            )
        }
    }
}
