package com.syrino.android.app.navigation.bottom.containers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import com.syrino.android.R
import com.syrino.android.app.navigation.DisableSpaceContext
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.data.constants.FragmentAnimation
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.utils.AnimationHelper

/**
 * The content of one bottom tab of the main fragment: a stack of screens over the tab's root
 * screen. Every screen, the root included, has a back stack entry named by its fragment tag, so
 * back navigation within the tab stops at the root.
 */
abstract class TabContainerFragment : MBFragment(), DisableSpaceContext
{
    /**
     * Creates the screen at the bottom of the tab's stack.
     */
    abstract fun createRootFragment(): MBFragment

    /**
     * The screen on top of the tab's stack.
     */
    val currentChildFragment: MBFragment?
        get() = if (isAdded) childFragmentManager.findFragmentById(R.id.tab_container_content) as? MBFragment else null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        return FrameLayout(inflater.context).apply {
            id = R.id.tab_container_content
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        if (childFragmentManager.findFragmentById(R.id.tab_container_content) == null)
        {
            showFragment(createRootFragment(), FragmentAnimation.NONE, true, false)
        }
    }

    /**
     * Pushes [fragment] on the tab's stack. A fragment marked for a single instance that is already
     * on the stack is popped back to instead.
     */
    open fun showFragment(fragment: MBFragment,
                          animation: FragmentAnimation = FragmentAnimation.SLIDE_RIGHT,
                          addToBackStack: Boolean = true,
                          skipOnBack: Boolean = fragment.isSkipOnBack)
    {
        if (fragment.isSingleBackstackInstance() && popToFragment(fragment.javaClass))
        {
            return
        }
        val current = currentChildFragment
        fragment.setSkipOnBack(skipOnBack)
        if (current != null)
        {
            // A skipped screen leads back to the last screen that is not skipped.
            if (skipOnBack && !current.isSkipOnBack)
            {
                fragment.parentTag = current.fragmentTag
            }
            else if (current.isSkipOnBack)
            {
                fragment.parentTag = current.parentTag
            }
        }
        val tag = FragmentNavigator.getFragmentTag(fragment)
        val transaction = childFragmentManager.beginTransaction()
        AnimationHelper.setFragmentAnimation(transaction, animation)
        transaction.replace(R.id.tab_container_content, fragment, tag)
        if (addToBackStack)
        {
            transaction.addToBackStack(tag)
        }
        transaction.commitAllowingStateLoss()
    }

    /**
     * Pops every screen above the root.
     */
    fun popToRoot()
    {
        if (childFragmentManager.backStackEntryCount > 1)
        {
            childFragmentManager.popBackStack(childFragmentManager.getBackStackEntryAt(0).name, 0)
        }
    }

    /**
     * Takes every screen away, the root included, and shows a new root.
     */
    fun replaceRoot(root: MBFragment)
    {
        if (childFragmentManager.backStackEntryCount > 0)
        {
            childFragmentManager.popBackStack(childFragmentManager.getBackStackEntryAt(0).name,
                                              FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        showFragment(root, FragmentAnimation.NONE, true, false)
    }

    /**
     * Whether only the root is on the stack.
     */
    fun isAtRoot(): Boolean = childFragmentManager.backStackEntryCount <= 1
}
