package com.syrino.android.app.navigation

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.OnFragmentBackListener
import com.syrino.android.app.navigation.bottom.MainFragment
import com.syrino.android.contexts.MBApplication
import com.syrino.android.contexts.MainActivity
import com.syrino.android.data.constants.FragmentAnimation
import com.syrino.android.ui.dialogs.FullScreenContainerDialog
import com.syrino.android.ui.dialogs.MBDialog
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.utils.AnimationHelper
import java.util.UUID
import timber.log.Timber

/**
 * Shows the app's screens in the main activity and takes them away again.
 *
 * A fragment goes to one of three places: a popup-navigation fragment into the full screen
 * container dialog; a fragment that belongs in a bottom tab into the current tab of the main
 * fragment, while that is showing; anything else into the activity's fragment container, over what
 * is there. Dialog fragments are shown as dialogs of the activity.
 */
object FragmentNavigator
{
    /**
     * The main fragment while it is resumed; it registers itself and unregisters when it pauses.
     */
    private var mainFragment: MainFragment? = null

    /**
     * UI actions that wait for the main fragment: they run, in order, the next time it resumes.
     */
    @JvmField
    val pendingActions: MutableList<MNAction> = mutableListOf()

    /**
     * What requests made on behalf of no particular screen are bound to: the main activity.
     */
    @JvmStatic
    val subscriptionHandler: MainActivity
        get() = MBApplication.getMainActivity()

    private val activityFragmentManager: FragmentManager
        get() = MBApplication.getMainActivity().supportFragmentManager

    // =================================================================================================================
    // Showing
    // -----------------------------------------------------------------------------------------------------------------

    /**
     * Shows [fragment].
     *
     * @param clearStack takes every dialog and every screen away first, so the fragment becomes
     *                   the only screen of the activity
     * @param animation  how the fragment comes in
     * @param delayMillis waits this long before showing it
     * @param addToBackStack whether back navigation returns from the fragment to what was before
     * @param skipOnBack whether back navigation passes over the fragment
     * @param onShown    runs once the fragment has been added
     */
    @JvmStatic
    @JvmOverloads
    fun showFragment(fragment: MBFragment,
                     clearStack: Boolean = false,
                     animation: FragmentAnimation = FragmentAnimation.SLIDE_RIGHT,
                     delayMillis: Long = 0,
                     addToBackStack: Boolean = true,
                     skipOnBack: Boolean = fragment.isSkipOnBack,
                     onShown: (() -> Unit)? = null)
    {
        if (delayMillis > 0)
        {
            Handler(Looper.getMainLooper()).postDelayed({
                showFragment(fragment, clearStack, animation, 0, addToBackStack, skipOnBack, onShown)
            }, delayMillis)
            return
        }
        Timber.d("Showing Fragment: ${getFragmentTag(fragment)}, clear stack: $clearStack")
        val main = mainFragment
        when
        {
            clearStack -> showAsOnlyScreen(fragment, animation)
            fragment.isPopupNavigation() || FullScreenContainerDialog.isShowing() -> showInPopup(fragment, animation, addToBackStack)
            main != null && fragment.shouldDisplayInMainFragment() ->
            {
                val container = main.viewModel.getCurrentContainerFragment(main.childFragmentManager)
                if (container != null)
                {
                    container.showFragment(fragment, animation, addToBackStack, skipOnBack)
                }
                else
                {
                    showOverCurrentScreen(fragment, animation, addToBackStack, skipOnBack)
                }
            }
            else -> showOverCurrentScreen(fragment, animation, addToBackStack, skipOnBack)
        }
        if (onShown != null)
        {
            Handler(Looper.getMainLooper()).post(onShown)
        }
    }

    /**
     * Shows [fragment] like [showFragment] and makes [requester] (the current screen, unless a
     * screen inside it asks) wait for its result.
     *
     * @return the request ID the fragment posts its result under (see [MBFragment.postResult]);
     *         the requester receives it in [MBFragment.onFragmentResult]
     */
    @JvmStatic
    @JvmOverloads
    fun showFragmentForResult(fragment: MBFragment, requester: MBFragment? = getCurrentFragment()): String
    {
        val requestId = UUID.randomUUID().toString()
        fragment.arguments = (fragment.arguments ?: Bundle()).apply {
            putSerializable(MBFragment.ARGUMENT_RESULT_REQUEST_ID, requestId)
        }
        requester?.prepareForFragmentResult(requestId)
        showFragment(fragment)
        return requestId
    }

    /**
     * Shows [dialog] over the activity.
     */
    @JvmStatic
    fun showDialog(dialog: DialogFragment)
    {
        Timber.d("Showing Dialog: ${getFragmentTag(dialog)}")
        dialog.show(activityFragmentManager, getFragmentTag(dialog))
    }

    /**
     * Makes [fragment] the only screen: dismisses every dialog and empties the back stack first.
     */
    private fun showAsOnlyScreen(fragment: MBFragment, animation: FragmentAnimation)
    {
        val fragmentManager = activityFragmentManager
        fragmentManager.fragments.filterIsInstance<DialogFragment>().forEach { it.dismissAllowingStateLoss() }
        if (!fragmentManager.isStateSaved)
        {
            fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        val transaction = fragmentManager.beginTransaction()
        AnimationHelper.setFragmentAnimation(transaction, animation)
        // Whatever the activity container still holds goes: popping leaves the screens that were
        // shown without a back stack entry.
        fragmentManager.fragments
            .filter { it !is DialogFragment && it.id == R.id.activity_fragment_container }
            .forEach { transaction.remove(it) }
        transaction.add(R.id.activity_fragment_container, fragment, getFragmentTag(fragment))
            .commitAllowingStateLoss()
    }

    /**
     * Puts [fragment] into the full screen container dialog, opening the dialog with it when none
     * is showing.
     */
    private fun showInPopup(fragment: MBFragment, animation: FragmentAnimation, addToBackStack: Boolean)
    {
        val dialog = FullScreenContainerDialog.instance
        if (dialog != null && dialog.isAdded)
        {
            dialog.pushFragment(fragment, addToBackStack, animation)
        }
        else
        {
            FullScreenContainerDialog.setInitialFragment(fragment)
            showDialog(FullScreenContainerDialog())
        }
    }

    /**
     * Adds [fragment] to the activity container over the current screen. The screen below keeps its
     * view but is hidden and paused until the fragment is popped.
     */
    private fun showOverCurrentScreen(fragment: MBFragment,
                                      animation: FragmentAnimation,
                                      addToBackStack: Boolean,
                                      skipOnBack: Boolean)
    {
        val fragmentManager = activityFragmentManager
        val current = fragmentManager.findFragmentById(R.id.activity_fragment_container)
        if (fragment.isSingleBackstackInstance() && popToInstance(fragmentManager, fragment.javaClass))
        {
            return
        }
        fragment.setSkipOnBack(skipOnBack)
        if (current is MBFragment)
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
        val tag = getFragmentTag(fragment)
        val transaction = fragmentManager.beginTransaction()
        AnimationHelper.setFragmentAnimation(transaction, animation)
        transaction.add(R.id.activity_fragment_container, fragment, tag)
        if (current != null)
        {
            transaction.hide(current)
            transaction.setMaxLifecycle(current, Lifecycle.State.STARTED)
        }
        if (addToBackStack)
        {
            transaction.addToBackStack(tag)
        }
        transaction.commitAllowingStateLoss()
    }

    /**
     * Goes back to the newest profile screen of the current stack, if it holds one.
     */
    @JvmStatic
    fun popToProfileFragment()
    {
        val fragmentManager = getCurrentFragment()?.parentFragmentManager ?: return
        popToInstance(fragmentManager, com.syrino.android.features.profile.screens.ProfileFragment::class.java)
    }

    /**
     * Pops [fragmentManager] back to its newest entry holding a fragment of [fragmentClass].
     *
     * @return whether there was one
     */
    private fun popToInstance(fragmentManager: FragmentManager, fragmentClass: Class<*>): Boolean
    {
        for (i in fragmentManager.backStackEntryCount - 1 downTo 0)
        {
            val name = fragmentManager.getBackStackEntryAt(i).name
            if (fragmentClass.isInstance(fragmentManager.findFragmentByTag(name)))
            {
                fragmentManager.popBackStack(name, 0)
                return true
            }
        }
        return false
    }

    // =================================================================================================================
    // Back Navigation
    // -----------------------------------------------------------------------------------------------------------------

    /**
     * Goes back one screen: in the dialog on top, in the current tab of the main fragment, or in the
     * activity. A screen that is an [OnFragmentBackListener] decides first whether to go on. With
     * nothing left to go back to, the activity finishes.
     */
    @JvmStatic
    fun handleBackPressed()
    {
        val dialog = getCurrentDialog()
        if (dialog != null)
        {
            dialog.onBackPressed()
            return
        }
        val fragment = getCurrentFragment()
        if (fragment != null && !fragment.canNavigate())
        {
            Timber.d("Back navigation blocked by ${fragment.fragmentTag}")
            return
        }
        if (fragment is OnFragmentBackListener)
        {
            Timber.d("Invoking On Back Handler...")
            fragment.onBack(MNAction { continueNavigation() })
            return
        }
        continueNavigation()
    }

    /**
     * Goes back one screen of the main fragment's tab or of the activity without asking the current
     * screen again: what an [OnFragmentBackListener] calls once it lets the back navigation go on.
     * (Dialogs ask their screens themselves, see [MBDialog.runOnBack].)
     */
    @JvmStatic
    fun continueNavigation()
    {
        val main = mainFragment
        if (main != null)
        {
            if (!main.handleBackPressed())
            {
                MBApplication.getMainActivity().finish()
            }
            return
        }
        val fragmentManager = activityFragmentManager
        if (fragmentManager.backStackEntryCount == 0)
        {
            MBApplication.getMainActivity().finish()
            return
        }
        val parentTag = (fragmentManager.findFragmentById(R.id.activity_fragment_container) as? MBFragment)?.parentTag
        if (parentTag != null && fragmentManager.findFragmentByTag(parentTag) != null &&
            (0 until fragmentManager.backStackEntryCount).any { fragmentManager.getBackStackEntryAt(it).name == parentTag })
        {
            fragmentManager.popBackStack(parentTag, 0)
        }
        else
        {
            fragmentManager.popBackStack()
        }
    }

    /**
     * Hands [intent] to the dialog on top, which passes it to its dismiss listeners.
     */
    @JvmStatic
    fun setReturnIntent(intent: Intent)
    {
        getCurrentDialog()?.setReturnIntent(intent)
    }

    // =================================================================================================================
    // Current Screen
    // -----------------------------------------------------------------------------------------------------------------

    /**
     * The screen the user sees: the current fragment of the dialog on top, or else the one of
     * [getCurrentFragmentNonDialog].
     */
    @JvmStatic
    fun getCurrentFragment(): MBFragment? = getCurrentDialog()?.currentFragment ?: getCurrentFragmentNonDialog()

    /**
     * The screen of the activity, leaving dialogs aside; for the main fragment, the current screen
     * of its current tab.
     */
    @JvmStatic
    fun getCurrentFragmentNonDialog(): MBFragment?
    {
        val fragment = activityFragmentManager.findFragmentById(R.id.activity_fragment_container) as? MBFragment
        return if (fragment is MainFragment) fragment.currentChildFragment ?: fragment else fragment
    }

    /** The tag the current screen was added under (kept when the activity is recreated), else the one it would get. */
    @JvmStatic
    fun getCurrentFragmentTag(): String? = getCurrentFragment()?.let { it.tag ?: getFragmentTag(it) }

    @JvmStatic
    fun hasCurrentFragment(): Boolean = getCurrentFragment() != null

    /**
     * Whether the current screen is a [fragmentClass].
     */
    @JvmStatic
    fun isShowingFragment(fragmentClass: Class<*>): Boolean = fragmentClass.isInstance(getCurrentFragment())

    /**
     * The tag [fragment] is added under, which also names its back stack entry.
     */
    @JvmStatic
    fun getFragmentTag(fragment: Fragment): String =
        fragment.javaClass.simpleName + "#" + Integer.toHexString(System.identityHashCode(fragment))

    /**
     * The dialog on top of the activity, while it shows.
     */
    private fun getCurrentDialog(): MBDialog? =
        activityFragmentManager.fragments
            .lastOrNull { it is MBDialog && it.isAdded && !it.isRemoving && it.dialog?.isShowing == true } as MBDialog?

    // =================================================================================================================
    // Main Fragment
    // -----------------------------------------------------------------------------------------------------------------

    @JvmStatic
    fun registerMainFragment(fragment: MainFragment)
    {
        mainFragment = fragment
    }

    @JvmStatic
    fun unregisterMainFragment()
    {
        mainFragment = null
    }

    @JvmStatic
    fun getMainFragment(): MainFragment? = mainFragment

    @JvmStatic
    fun isMainFragmentShowing(): Boolean = mainFragment != null

    @JvmStatic
    fun hasMainFragmentUIActions(): Boolean = pendingActions.isNotEmpty()

    /**
     * Runs the UI actions that waited for the main fragment, in the order they were added.
     */
    @JvmStatic
    fun resumeCachedMainFragmentUIActions()
    {
        val actions = pendingActions.toList()
        pendingActions.clear()
        actions.forEach { it.run() }
    }
}
