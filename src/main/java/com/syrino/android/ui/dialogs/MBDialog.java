/*
 * Base DialogFragment that hosts a stack of MBFragment children in R.id.container and routes back,
 * dismiss and pop requests through the current child. Navigation goes through runOnBack, which
 * lets a child implementing OnFragmentBackListener decide when the action runs. pushFragment
 * records parent tags, and onBackPressed and popToFragment use them to jump past skip-on-back
 * children. Lifecycle callbacks publish FragmentEvents to a BehaviorSubject for RxLifecycle
 * bindings. Listeners get the return intent on dismiss, and delayed tasks run only between
 * onResume and onStop.
 */
package com.syrino.android.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.Unbinder;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.syrino.android.R;
import com.syrino.android.app.callbacks.MNAction;
import com.syrino.android.app.callbacks.MNCallback;
import com.syrino.android.app.callbacks.MNTriConsumer;
import com.syrino.android.app.callbacks.OnDialogDismissListener;
import com.syrino.android.app.callbacks.OnFragmentBackListener;
import com.syrino.android.app.managers.Config;
import com.syrino.android.app.navigation.FragmentNavigator;
import com.syrino.android.contexts.ContextResolver;
import com.syrino.android.contexts.MBApplication;
import com.syrino.android.data.constants.FragmentAnimation;
import com.syrino.android.features.debug.DebugHelper;
import com.syrino.android.models.FragmentModel;
import com.syrino.android.presenters.utils.SubscriptionHandler;
import com.syrino.android.ui.fragments.MBFragment;
import com.syrino.android.ui.utils.AnimationHelper;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.RxLifecycle;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.trello.rxlifecycle3.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

public class MBDialog extends DialogFragment implements SubscriptionHandler, LifecycleProvider<FragmentEvent>,
        ContextResolver
{
    private MNTriConsumer<Integer, Integer, Intent> mActivityResultHandler;
    private FragmentModel mFragmentModel;
    /**
     * Fed by each lifecycle callback; a BehaviorSubject replays the latest event to late
     * subscribers.
     */
    private final BehaviorSubject<FragmentEvent> mLifecycleSubject = BehaviorSubject.create();
    protected Handler mHandler = new Handler();
    protected Unbinder mUnbinder;
    /**
     * True if the back button works for the dialog.
     */
    protected boolean mEnableBackButton = true;
    /**
     * dialog can be dismissed
     */
    protected boolean mEnableDismiss = true;

    /**
     * True from onResume until onStop; runIfForeground and runWithDelay check it.
     */
    private boolean mIsForeground      = false;
    /**
     * Defaults to an empty Intent, so dismiss listeners get a non-null value unless
     * setReturnIntent passes null.
     */
    private Intent  mReturnIntent      = new Intent();
    private final List<OnDialogDismissListener> mListeners = new ArrayList<>();

    /**
     * Goes straight to DialogFragment's dismiss, bypassing the mEnableDismiss check in
     * dismiss(boolean). A full-screen dialog is first marked through
     * FullScreenContainerDialog.markForDismiss(), and an IllegalStateException from the fragment
     * manager is logged rather than thrown.
     */
    public static void dismissDialog(MBDialog dialog)
    {
        try
        {
            if (dialog instanceof FullScreenContainerDialog)
            {
                FullScreenContainerDialog.markForDismiss();
            }
            dialog.superDismiss();
        }
        catch (IllegalStateException e)
        {
            Timber.e("Could not dismiss the dialog: %s", e.getMessage());
        }
    }

    /**
     * Dismisses the dialog.
     */
    @Override
    public void dismiss()
    {
        dismiss(false);
    }

    /**
     * Dismisses the dialog.
     *
     * @param animate if true, we will animate the dismiss; otherwise dismiss
     *                will happen instantaneously
     */
    public void dismiss(boolean animate)
    {
        if (!mEnableDismiss)
        {
            return;
        }

        // The argument 1 is passed to DialogNavAction as it stands; popFragment uses 0 for the
        // same action type.
        MNAction dismiss = new DialogNavAction(this, 1);

        // With animate set, the action runs at once; otherwise it goes through runOnBack, so the
        // current child's back handler can delay or hold it.
        if (animate)
        {
            dismiss.run();
        }
        else
        {
            runOnBack(() -> dismiss.run());
        }
    }

    /**
     * Matches the first child fragment that is an instance of the class and returns true as soon
     * as one is found, whatever the string overload reports; false means no child matched.
     */
    public boolean popToFragment(Class fragmentClass)
    {
        for (Fragment fragment : getChildFragmentManager().getFragments())
        {
            if (fragmentClass.isInstance(fragment))
            {
                popToFragment(fragment);
                return true;
            }
        }
        return false;
    }

    public void popToFragment(Fragment fragment)
    {
        popToFragment(FragmentNavigator.getFragmentTag(fragment));
    }

    public boolean popToFragment(String fragmentTag)
    {
        // Synchronized on the dialog, so concurrent pops and pushes on this instance are
        // serialized.
        synchronized (this)
        {
            if (fragmentTag == null)
            {
                Timber.e("Cannot popToFragment for null fragmentTag");
                return false;
            }

            // A tag held by the parent manager means the target sits outside this dialog, so the
            // whole dialog is dismissed, through the gated dismiss(), to reveal it.
            for (Fragment fragment : getParentFragmentManager().getFragments())
            {
                if (fragmentTag.equals(fragment.getTag()))
                {
                    dismiss();
                    return true;
                }
            }

            // Flag 0 pops every entry above the named one and keeps that entry; for a stack A, B,
            // C, popping to "A" leaves A on top. It returns false when no entry has that name.
            boolean success = getChildFragmentManager().popBackStackImmediate(fragmentTag, 0);

            Timber.d("Popped to Fragment %s, successful? %s", fragmentTag, success);
            return success;
        }
    }

    public void pushFragment(MBFragment fragment, boolean addToBackStack, FragmentAnimation animationType)
    {
        pushFragment(fragment, addToBackStack, animationType, fragment.isSkipOnBack());
    }

    public synchronized void pushFragment(MBFragment fragment, boolean addToBackStack, FragmentAnimation animationType, boolean skipBack)
    {
        // The child fragment is replaced in the container, and its back stack entry is named with
        // the same tag, which popToFragment(String) relies on.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        AnimationHelper.setFragmentAnimation(transaction, animationType);

        transaction.replace(R.id.container, fragment, FragmentNavigator.getFragmentTag(fragment));
        transaction.addToBackStack(FragmentNavigator.getFragmentTag(fragment));
        fragment.setSkipOnBack(skipBack);

        // Read before commit, so this is still the fragment being replaced.
        MBFragment currentFragment = getCurrentFragment();
        if (currentFragment != null)
        {
            // A skipping child's parent is the last fragment that doesn't skip. With A normal,
            // then B skipping, B's parent is A; then C pushed on top of B takes B's parent, A, so
            // back from C returns to A. A non-skipping fragment pushed over a skipping one also
            // takes that parent.
            if (skipBack && !currentFragment.isSkipOnBack())
            {
                fragment.setParentTag(currentFragment.getFragmentTag());
            } else if (currentFragment.isSkipOnBack())
            {
                fragment.setParentTag(currentFragment.getParentTag());
            }
        }

        Timber.d("Pushing New Fragment: %s, with parent: %s, skipOnBack: %s",
                fragment.getFragmentTag(), fragment.getParentTag(), skipBack);

        // commit() is asynchronous, so getCurrentFragment may still return the old child right
        // after this call.
        transaction.commit();
    }

    /**
     * Overrides DialogFragment.show() to log instead of throwing an IllegalStateException.
     *
     * @param fragmentManager The fragment manager.
     * @param tag             The tag.
     */
    @Override
    public void show(@NotNull FragmentManager fragmentManager, String tag)
    {
        try
        {
            super.show(fragmentManager, tag);
        }
        catch (IllegalStateException e)
        {
            Timber.e("Could not show the dialog: %s", e.getMessage());
        }
    }

    /**
     * Overrides DialogFragment.show() to log instead of throwing an IllegalStateException.
     *
     * @param fragmentTransaction The fragment transaction.
     * @param tag                 the tag.
     */
    @Override
    public int show(@NotNull FragmentTransaction fragmentTransaction, String tag)
    {
        try
        {
            // Returns the back stack id from DialogFragment, or -1 when showing fails.
            return super.show(fragmentTransaction, tag);
        }
        catch (IllegalStateException e)
        {
            Timber.e("Could not show the dialog: %s", e.getMessage());
            return -1;
        }
    }

    /**
     * Calls on the FragmentNavigator to show the current fragment dialog
     */
    public void show()
    {
        FragmentNavigator.showDialog(this);
    }

    /**
     * Shows the dialog with the given fragment manager, tagged by the FragmentNavigator.
     *
     * @param fragmentManager The fragment manager.
     */
    public void show(FragmentManager fragmentManager)
    {
        show(fragmentManager, FragmentNavigator.getFragmentTag(this));
    }

    /**
     * Adds a listener that receives the return intent when the dialog is dismissed.
     *
     * @param listener
     */
    public void addOnDismissListener(OnDialogDismissListener listener)
    {
        synchronized (mListeners)
        {
            mListeners.add(listener);
        }
    }

    /**
     * Enables or disables the back button.  When disabled, the onBackPressed() has no effect.
     *
     * @param enableBackButton if true, enables the back button; Else disables it
     *
     * @see #onBackPressed()
     */
    public void enableBackButton(boolean enableBackButton)
    {
        this.mEnableBackButton = enableBackButton;
    }

    /**
     * Enables or disables dismissing the dialog.  When disabled, dismiss() has no effect.
     *
     * @param enableDismiss if true, enables dismiss; else disables it
     */
    public void enableDismiss(boolean enableDismiss)
    {
        mEnableDismiss = enableDismiss;
    }

    public FragmentModel getFragmentModel()
    {
        return mFragmentModel;
    }

    /**
     * Gets an argument with the specified key if it exists.  If there is a class cast exception,
     * then the fail value is returned.  This is ONLY for serializable items (sorry!).
     *
     * @param key the key for the argument
     * @param failValue the default return value if no argument was found for the key
     *
     * @param <T> the return type
     *
     * @return the argument if present and successfully type-cast; else returns the fail value
     */
    public <T extends Serializable> T getArgumentSafe(String key, T failValue)
    {
        // A key present with a null value returns null rather than failValue, because containsKey
        // is true.
        if (getArguments() != null && getArguments().containsKey(key))
        {
            try
            {
                return (T) getArguments().getSerializable(key);
            }
            catch (ClassCastException e)
            {
                Timber.e("Get Fragment Argument Cast Failure! Stack Trace: %s", DebugHelper.getStackTrace());
                return failValue;
            }
        }
        else
        {
            return failValue;
        }
    }

    public MBFragment getCurrentFragment()
    {
        // Returns null when the dialog isn't added, or when the container is empty; both cases
        // leave a Crashlytics breadcrumb. Anything in the container is cast to MBFragment.
        if (!isAdded())
        {
            FirebaseCrashlytics.getInstance().log(getClass().getSimpleName() + ", getCurrentFragment() not added, returning null");
            return null;
        }

        MBFragment fragment = (MBFragment) getChildFragmentManager().findFragmentById(R.id.container);

        if (fragment == null)
        {
            FirebaseCrashlytics.getInstance().log(getClass().getSimpleName() + ", getCurrentFragment() container fragment null");
        }

        return fragment;
    }

    @NonNull
    @Override
    public Context getViewContext()
    {
        // When there is no context, debug builds throw so the call site shows up, and release
        // builds fall back to the application context.
        Context context = super.getContext();

        if (context != null)
        {
            return context;
        }
        else if (Config.isDebug())
        {
            throw new NullPointerException("No context available for " + getClass().getSimpleName() + "!");
        }
        else
        {
            return MBApplication.getContext();
        }
    }

    /**
     * Returns whether an argument exists for the given key.
     *
     * @param key the key
     *
     * @return boolean
     */
    public boolean hasArgumentSafe(String key)
    {
        return getArguments() != null && getArguments().containsKey(key);
    }

    public boolean isBackStackEmpty()
    {
        // Counts as empty when the dialog isn't added, when there are no entries, or when the only
        // entry is named with FragmentNavigator.getCurrentFragmentTag(); StringUtils.equals allows
        // a null name.
        if (!isAdded()) return true;

        boolean onlyRootFragment = getChildFragmentManager().getBackStackEntryCount() == 1 && StringUtils.equals(getChildFragmentManager().getBackStackEntryAt(0).getName(), FragmentNavigator.getCurrentFragmentTag());
        boolean backStackEmpty = getChildFragmentManager().getBackStackEntryCount() == 0;


        return onlyRootFragment || backStackEmpty;
    }

    public boolean isDismissEnabled()
    {
        return mEnableDismiss;
    }

    @Override
    public boolean isViewAvailable()
    {
        // mUnbinder is set when a subclass binds views in onCreateView and cleared in
        // onDestroyView.
        return mUnbinder != null;
    }

    public static void runIfForeground(MBDialog dialog, Runnable runnable)
    {
        if (dialog.mIsForeground && runnable != null)
        {
            runnable.run();
        }
    }

    /**
     * Creates the fragment model for this dialog.
     *
     * @return Dialog fragment model.
     */
    public FragmentModel onCreateFragmentModel()
    {
        return new FragmentModel(this);
    }

    public final void runOnBack(MNAction action)
    {
        // A child implementing OnFragmentBackListener receives a callback that runs the action, so
        // the child decides whether and when it runs; otherwise the action runs immediately.
        Fragment currentFragment = getCurrentFragment();
        if (currentFragment instanceof OnFragmentBackListener)
        {
            Timber.d("Invoking On Back Handler...");
            ((OnFragmentBackListener) currentFragment).onBack(() -> MNCallback.safeInvoke(action));
        }
        else
        {
            MNCallback.safeInvoke(action);
        }
    }

    //region Lifecycle
    @Override
    @NonNull
    @CheckResult
    public final Observable<FragmentEvent> lifecycle()
    {
        // hide() gives subscribers the events without letting them push into the subject.
        return mLifecycleSubject.hide();
    }

    @NonNull
    @Override
    @CheckResult
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull FragmentEvent event)
    {
        return RxLifecycle.bindUntilEvent(mLifecycleSubject, event);
    }

    @NonNull
    @Override
    @CheckResult
    public final <T> LifecycleTransformer<T> bindToLifecycle()
    {
        return RxLifecycleAndroid.bindFragment(mLifecycleSubject);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData)
    {
        super.onActivityResult(requestCode, resultCode, resultData);

        if (mActivityResultHandler != null)
        {
            mActivityResultHandler.accept(requestCode, resultCode, resultData);
        }
    }

    @Override
    public void onAttach(@NonNull @NotNull Context context)
    {
        super.onAttach(context);
        // Creation events are emitted after super and teardown events before super, so bound
        // subscriptions end before the matching teardown runs.
        mLifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    /**
     * @see Fragment#onCreate(Bundle)
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mLifecycleSubject.onNext(FragmentEvent.CREATE);
        // The full-screen style is set here because DialogFragment applies the style when it
        // builds the dialog in onCreateDialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Key presses on the dialog window go to BackKeyListener, which is given this dialog.
        dialog.setOnKeyListener(new BackKeyListener(this));
        return dialog;
    }

    @Override
    public void onDestroy()
    {
        mLifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
    }

    /**
     * @see Fragment#onDestroyView()
     */
    @Override
    public void onDestroyView()
    {
        mLifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
        // mUnbinder is cleared after unbinding, so isViewAvailable returns false.
        if (mUnbinder != null) mUnbinder.unbind();
        mUnbinder = null;
    }

    @Override
    public void onDetach()
    {
        mLifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }

    @Override
    public void onDismiss(@NotNull DialogInterface dialog)
    {
        // Each listener gets the current return intent before DialogFragment's own dismiss
        // handling; the lock is shared with addOnDismissListener.
        synchronized (mListeners)
        {
            for (OnDialogDismissListener listener : mListeners)
            {
                listener.onDismiss(mReturnIntent);
            }
        }

        super.onDismiss(dialog);
    }

    /**
     * Runs the runnable after a delay if the dialog is still in the foreground.
     *
     * @param runnable  The runnable to run
     * @param delayInMs The delay amount in milliseconds
     */
    public void runWithDelay(Runnable runnable, int delayInMs)
    {
        // The foreground check runs when the post fires, not when it is scheduled, and onStop
        // removes pending posts altogether.
        mHandler.postDelayed(() -> runIfForeground(this, runnable), delayInMs);
    }

    @Override
    public void onPause()
    {
        mLifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    /**
     * @see Fragment#onResume()
     */
    @Override
    public void onResume()
    {
        super.onResume();

        Timber.d("%s Resumed", FragmentNavigator.getFragmentTag(this));

        mLifecycleSubject.onNext(FragmentEvent.RESUME);
        mIsForeground = true;
        // The model is built lazily, once per instance, on the first resume.
        if (mFragmentModel == null)
        {
            mFragmentModel = onCreateFragmentModel();
        }
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState)
    {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop()
    {
        Timber.d("%s Stopped", FragmentNavigator.getFragmentTag(this));

        mLifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
        mIsForeground = false;
        // Removes every pending callback and message on mHandler, cancelling runWithDelay tasks
        // that haven't fired yet.
        mHandler.removeCallbacksAndMessages(null);
    }
    //endregion

    public void onBackPressed()
    {
        MBFragment fragment = getCurrentFragment();

        boolean hasFragment = fragment != null;

        // With no current fragment, hasParent is false and canNavigate is true, so back falls
        // through to popFragment.
        boolean hasParent = hasFragment && fragment.getParentTag() != null;
        boolean canNavigate = !hasFragment || fragment.canNavigate();

        // A disabled back button or a child that can't navigate makes back do nothing.
        if (!mEnableBackButton || !canNavigate)
        {
            return;
        }

        if (hasParent)
        {
            // Pops to the recorded parent, passing over skip-on-back fragments; if that tag lives
            // in the parent manager, the dialog is dismissed instead.
            runOnBack(() -> popToFragment(fragment.getParentTag()));
        }
        else
        {
            popFragment();
        }
    }

    public void popFragment()
    {
        runOnBack(new DialogNavAction(this, 0));
    }

    public MBDialog setActivityResultHandler(MNTriConsumer<Integer, Integer, Intent> unBounded)
    {
        // Returns this so the handler can be set while the dialog is being built.
        mActivityResultHandler = unBounded;
        return this;
    }

    public Intent getReturnIntent()
    {
        return mReturnIntent;
    }

    public void setReturnIntent(Intent intent)
    {
        mReturnIntent = intent;
    }

    // Dismisses through DialogFragment directly, bypassing the overridden dismiss()
    private void superDismiss()
    {
        super.dismiss();
    }
}
