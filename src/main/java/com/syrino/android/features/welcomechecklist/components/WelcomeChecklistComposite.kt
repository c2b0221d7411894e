package com.syrino.android.features.welcomechecklist.components

import androidx.databinding.Observable
import com.syrino.android.R
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.features.welcomechecklist.views.fragments.WelcomeChecklistFragment
import com.syrino.android.ui.components.todo.base.BaseCompositeComponent

/**
 * The home card of the welcome checklist: a greeting the member can close and the progress, whose
 * button opens the checklist. Once every item is done the model's complete listener runs and the
 * card takes its progress away.
 */
class WelcomeChecklistComposite(model: WelcomeChecklistModel) : BaseCompositeComponent<WelcomeChecklistComposite, WelcomeChecklistModel>(model)
{
    private val detailComponent = WelcomeDetailComponent(WelcomeDetailModel().apply {
        title = MNString.fromStringRes(R.string.welcome_checklist_detail_title)
        subtitle = MNString.fromStringRes(R.string.welcome_checklist_detail_subtitle)
    })

    private val progressComponent = WelcomeProgressComponent(WelcomeProgressModel().apply {
        setOnClickHandler { WelcomeChecklistFragment.create().show() }
    })

    private var completeSignalled = false

    override fun onSetupComponents()
    {
        addComponent(detailComponent)
        addComponent(progressComponent)
        // The card follows the progress of the network's checklist as it loads and items are done.
        val checklist = Network.current().welcomeChecklist
        checklist.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback()
        {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int)
            {
                model.updateProgress(checklist.totalCount, checklist.completedCount).markDirty()
            }
        })
        model.updateProgress(checklist.totalCount, checklist.completedCount).markDirty()
    }

    override fun onPopulateView()
    {
        progressComponent.model.totalCount = model.totalCount
        progressComponent.model.completedCount = model.completedCount
        if (model.isComplete && !completeSignalled)
        {
            completeSignalled = true
            model.signalOnChecklistComplete()
            removeComponent(progressComponent)
        }
    }

    override fun onRenderLayout() {}

    companion object
    {
        @JvmStatic
        fun create(): WelcomeChecklistComposite = WelcomeChecklistComposite(WelcomeChecklistModel())
    }
}
