package com.syrino.android.ui.fragments.component

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.components.todo.base.ContainerHost
import com.syrino.android.ui.components.todo.base.DummyContainerHost
import com.syrino.android.ui.dialogs.MBDialog
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.fragments.annotations.Secure

/**
 * A screen built from components. Every time its view is created, the component lists are emptied
 * and [onSetupComponents] adds the components again; their views are then placed in the layout's
 * sections and rendered.
 *
 * A fragment shown in a container (a container dialog) is given that container as its
 * [containerHost], through which it pushes and pops other fragments and closes the container.
 */
abstract class BaseComponentFragment : MBFragment()
{
    /**
     * The container this fragment is shown in; a host that ignores every call until one is
     * attached.
     */
    var containerHost: ContainerHost = DummyContainerHost()
        private set

    /**
     * The dialog this fragment is shown in, if any.
     */
    var hostDialog: MBDialog? = null
        private set

    /**
     * Closes the container this fragment is shown in.
     */
    fun dismiss()
    {
        containerHost.dismissHost()
    }

    fun attachContainerHost(host: ContainerHost)
    {
        containerHost = host
    }

    fun attachHostDialog(dialog: MBDialog)
    {
        hostDialog = dialog
    }

    /**
     * Closes this screen: its container, when it is shown in one, or else the screen itself as a
     * back press would. Without animation, a host dialog is closed at once.
     */
    fun clearFragment(animated: Boolean)
    {
        val dialog = hostDialog
        if (!animated && dialog != null) MBDialog.dismissDialog(dialog)
        else containerHost.dismissHost()
    }

    /**
     * Adds the screen's components. Runs each time the view is created.
     */
    abstract fun onSetupComponents()

    /**
     * Prepares the screen's layout before the components are added, each time the view is
     * created.
     */
    open fun onSetupContainer() {}

    /**
     * Inflates the screen's layout, which has a place for each section of components.
     */
    protected abstract fun onCreateContainerView(inflater: LayoutInflater, container: ViewGroup?): View

    /**
     * Empties the component sections before [onSetupComponents] fills them again.
     */
    protected abstract fun onClearComponents()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        onCreateContainerView(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        onSetupContainer()
        onClearComponents()
        onSetupComponents()
    }

    override fun onResume()
    {
        super.onResume()
        // Screens marked @Secure keep their content out of screenshots and the recent apps list.
        if (hasAnnotation(Secure::class.java)) activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun onPause()
    {
        if (hasAnnotation(Secure::class.java)) activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        super.onPause()
    }

    /**
     * Creates the component's view in the given section, moving it there from a view created
     * before, and renders it.
     */
    protected fun attachComponent(component: BaseComponent<*, *>, section: ViewGroup, index: Int = -1)
    {
        val view = component.createView(layoutInflater, section, null)
        (view.parent as? ViewGroup)?.removeView(view)
        section.addView(view, index)
        component.renderAndPopulate()
    }

    protected fun detachComponent(component: BaseComponent<*, *>)
    {
        component.rootView?.let { (it.parent as? ViewGroup)?.removeView(it) }
    }
}
