package com.syrino.android.features.peopleexplorer.components

/**
 * The people explorer of one segment, under the name its click handlers use: it is the
 * [PeopleExplorerComposite].
 */
typealias PeopleExplorerComponent = PeopleExplorerComposite
