/*
 * Function that builds or refreshes the people graph component, depending on predicateId. Id 0
 * expects a Context and returns the created view. Any other id renders and populates the component
 * and returns Unit.
 */
package com.syrino.android.features.profile.screens

import android.content.Context
import android.view.LayoutInflater

import com.syrino.android.features.peopleexplorer.components.PeopleGraphComponent

class PeopleGraphViewAdapter(
    private val component: PeopleGraphComponent,
    private val predicateId: Int
) : Function1<Any, Any> {

    override fun invoke(p1: Any): Any {
        return when (predicateId) {
            0 -> {
                component.createView(LayoutInflater.from(p1 as Context))
            }
            else -> {
                component.renderAndPopulate()
                Unit
            }
        }
    }
}
