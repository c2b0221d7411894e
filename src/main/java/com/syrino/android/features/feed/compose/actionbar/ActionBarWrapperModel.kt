package com.syrino.android.features.feed.compose.actionbar

import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * Holds the action bar's model for [ActionBarComponentWrapper]; marking it dirty draws the bar
 * again.
 */
class ActionBarWrapperModel(var actionBarModel: ActionBarModel = ActionBarModel()) :
    BaseComponentModel<ActionBarWrapperModel>()
