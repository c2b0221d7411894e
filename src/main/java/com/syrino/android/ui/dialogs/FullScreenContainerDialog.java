/*
 * Hosts a stack of fragments inside a rounded popup in a full-screen dialog, exposed through a
 * static instance so other code can query, dismiss or decorate whichever dialog is showing.
 * onCreate registers the instance and onCreateView pushes the fragment stored earlier through
 * setInitialFragment, then plays an entry animation. While resumed, the popup intercepts touches
 * so a downward drag pulls it and, past a third of its height, dismisses it. When the current
 * fragment is dirty and dismissal is not forced, its dirty listener runs and the popup slides back
 * instead. A title component can be attached above the fragment container.
 */
package com.syrino.android.ui.dialogs;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GestureDetectorCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.syrino.android.R;
import com.syrino.android.app.managers.AppUtil;
import com.syrino.android.data.constants.FragmentAnimation;
import com.syrino.android.extensions.ViewGroupKt;
import com.syrino.android.extensions.ViewKt;
import com.syrino.android.features.onboarding.internal.screens.InternalOnboardingContainerFragment;
import com.syrino.android.features.webui.screens.WebFragment;
import com.syrino.android.legacy.BroadcastUtil;
import com.syrino.android.presenters.utils.RxUtil;
import com.syrino.android.ui.components.todo.base.BaseComponent;
import com.syrino.android.ui.fragments.MBFragment;
import com.syrino.android.ui.fragments.component.BaseComponentFragment;
import com.syrino.android.ui.utils.AnimationHelper;
import com.syrino.android.ui.utils.ViewHelper;
import com.syrino.android.ui.views.RoundedRelativeLayout;

import org.jetbrains.annotations.NotNull;

public class FullScreenContainerDialog extends BaseContainerDialog
{
    // region Members
    public static FullScreenContainerDialog instance;
    /**
     * Consumed by the next onCreateView and then set to null, so each stored fragment is pushed
     * only once.
     */
    public static MBFragment initialFragment;
    /**
     * Set by attachTitleComponent and cleared by removeTitleComponent;
     * setTopBarOverContainer(true) dereferences it, so a title must be attached before that call.
     */
    public static BaseComponent titleComponent;

    /**
     * Resting top position of the popup, read in onStart; slideDown animates the popup's y back to
     * this value after a partial pull.
     */
    public float popupTopMargin;

    // Gestures
    public float touchDownX;
    /**
     * -1 means no pull is in progress: moves only drag the popup while this is non-negative, and
     * it is reset to -1 after a release, a cancel or a dismissing pull.
     */
    public float touchDownY;
    /**
     * Created in onStart around gestureListener.
     */
    public GestureDetectorCompat gestureDetector;

    public View titleView;

    @BindView(R.id.dialog_background_container) View mBackground;
    @BindView(R.id.fragment_container_main) FrameLayout mContainerLayout;
    @BindView(R.id.popup) RoundedRelativeLayout mRoundedPopup;

    /**
     * Installed as the popup's touch listener in onResume and removed in onPause.
     */
    public final DialogDragTouchListener dragListener = new DialogDragTouchListener(this);
    public final GestureListener gestureListener = new GestureListener(this, 0);
    // endregion

    // region Builder Methods
    public static void setInitialFragment(MBFragment initialFragment)
    {
        // Must be called before the dialog's view is created, because onCreateView is where it is
        // read.
        FullScreenContainerDialog.initialFragment = initialFragment;
    }
    // endregion

    // region Static Methods

    // region Status
    public static void dismissIfShowing()
    {
        if (isShowing()) { instance.dismiss(); }
    }

    /**
     * Matches the exact class of the current fragment, so a subclass of fragmentClass does not
     * trigger the dismissal.
     */
    public static <T extends MBFragment> void dismissIfShowing(Class<T> fragmentClass)
    {
        if (!isShowing()) { return; }
        MBFragment currentFragment = instance.getCurrentFragment();
        if(currentFragment != null && currentFragment.getClass() == fragmentClass) { instance.dismiss(); }
    }

    /**
     * Enables dismissal first so the isDismissEnabled check in dismissAnimated passes; a dirty
     * fragment still only gets its dirty listener, because dismiss passes false.
     */
    public static void forceDismissIfShowing()
    {
        if (isShowing())
        {
            instance.enableDismiss(true);
            instance.dismiss();
        }
    }

    /**
     * Passing true also skips the dirty check, so the popup exits even with unsaved changes.
     */
    public static void forceDismissIfShowing(boolean shouldCallDismissListener)
    {
        if (isShowing())
        {
            instance.enableDismiss(true);
            instance.dismissAnimated(-1, shouldCallDismissListener);
        }
    }

    /**
     * When no dialog is showing, hasBackstack is false and isCurrentFragment is true, so this
     * returns false.
     */
    public static boolean canNavigateBack(MBFragment fragment)
    {
        return hasBackstack() || !isCurrentFragment(fragment);
    }

    public static void cancelDismissIfShowing()
    {
        if (isShowing()) { instance.cancelDismiss(); }
    }

    /**
     * clearDialog drops the static reference right away instead of waiting for onDestroy.
     */
    public static void dismissIfShowing(boolean clearDialog)
    {
        if (isShowing())
        {
            instance.dismiss();
            if (clearDialog)
            {
                instance = null;
            }
        }
    }

    /**
     * Only forgets the static references; the dialog itself is not dismissed, but isShowing
     * reports false from now on.
     */
    public static void markForDismiss()
    {
        if (isShowing())
        {
            instance = null;
            initialFragment = null;
        }
    }

    @Nullable
    public static FullScreenContainerDialog getInstance()
    {
        if (instance == null)
        {
            // Logs a null lookup to Crashlytics so callers that hit it leave a trace.
            FirebaseCrashlytics.getInstance().log("FullScreenContainerDialog.getInstance() is null");
        }
        return instance;
    }

    // endregion

    // region Utils
    public static boolean hasBackstack()
    {
        return isShowing() && !instance.isBackStackEmpty();
    }

    public static boolean isCurrentFragment(MBFragment fragment)
    {
        // Returns true when no dialog is showing.
        return !isShowing() || instance.getCurrentFragment() == fragment;
    }

    public static boolean isShowing()
    {
        return instance != null;
    }
    // endregion

    // region Public Methods
    public static void attachTitleComponent(BaseComponent titleComponent, MBFragment containerFragment) {
        // getInstance() below cannot return null because of this check. A dialog restored with
        // its activity (after a display mode change) has no views until its own turn comes.
        if (!isShowing() || getInstance().mRoundedPopup == null) { return; }
        FullScreenContainerDialog dialog = FullScreenContainerDialog.getInstance();
        Context context = containerFragment.getViewContext();
        FullScreenContainerDialog.titleComponent = titleComponent;
        dialog.titleView = titleComponent.createView(LayoutInflater.from(context));
        dialog.titleView.setId(R.id.full_screen_container_dialog_title);
        // Removing any earlier view with the title id keeps repeated calls from stacking several
        // titles.
        ViewGroupKt.deleteViewsWithId(dialog.mRoundedPopup,
                R.id.full_screen_container_dialog_title);
        dialog.mRoundedPopup.addView(dialog.titleView, 0);
        ViewKt.setLayoutParamsWidth(dialog.titleView, ViewGroup.LayoutParams.MATCH_PARENT);
        // Lays the fragment container out below the title; setTopBarOverContainer can later undo
        // this.
        ViewKt.addRelativeLayoutRule(dialog.mContainerLayout,
                RelativeLayout.BELOW,
                R.id.full_screen_container_dialog_title);
        titleComponent.renderAndPopulate();
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onStart()
    {
        superOnStart();

        ViewHelper.setTouchHitTest(getView(), mRoundedPopup, this::removeTitleComponent);
        // Captured here so slideDown has a rest position to return to.
        popupTopMargin = ViewHelper.getTopMargin(mRoundedPopup);

        gestureDetector = new GestureDetectorCompat(getContext(), gestureListener);
    }
    // endregion
    // endregion

    // region Overridden Methods
    @Override
    public BaseComponentFragment onCreateInitialContainer()
    {
        // No initial container is supplied here; the first content comes from initialFragment in
        // onCreateView.
        return null;
    }

    //region Lifecycle
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.DialogTheme);
        // Registers this dialog as the one the static helpers act on.
        instance = this;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.full_screen_container_dialog, container, false);
        mUnbinder = ButterKnife.bind(this, view);

        // Lets the window resize when the soft keyboard appears.
        getDialog().getWindow()
                   .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        if (initialFragment != null)
        {
            // Fragments flagged to be skipped on back are pushed without a backstack entry.
            boolean addToStack = !initialFragment.isSkipOnBack();
            pushFragment(initialFragment, addToStack, FragmentAnimation.NONE);
            initialFragment = null;

            AppUtil.hideKeyboard();
            // Keep the popup hidden until its entry animation runs
            ViewHelper.hideViews(mRoundedPopup);
            // Runs the expand_to_top entry animation over 200 ms.
            AnimationHelper.runAnimation(mRoundedPopup, RxUtil.getEmptyAction(), R.anim.expand_to_top, 200L);
        }

        return view;
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Touch handling is detached while paused and reattached in onResume, so a paused dialog
        // does not react to drags.
        mRoundedPopup.setOnInterceptTouchListener(null);
        mRoundedPopup.setOnTouchListener(null);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        mRoundedPopup.setOnInterceptTouchListener(this::onInterceptTouch);
        mRoundedPopup.setOnTouchListener(dragListener);
    }

    @Override
    public void onDestroy()
    {
        // A newer dialog may already have replaced the static reference; clearing it only when it
        // still points here keeps that newer dialog reachable.
        if (instance == this) { instance = null; }
        super.onDestroy();
    }

    @Override
    public void onDismiss(@NotNull DialogInterface dialog)
    {
        // The local broadcast is sent before the base class handles the dismissal.
        BroadcastUtil.sendLocalBroadcast("event:ui:full_dialog_dismiss");
        super.onDismiss(dialog);
    }

    //endregion

    //region User Interaction
    @Override
    public void onBackPressed()
    {
        if(!mEnableBackButton) { return; }

        MBFragment fragment = getCurrentFragment();
        // Web and onboarding fragments handle back themselves; any other fragment falls through to
        // the base container's back handling.
        if (fragment instanceof WebFragment)
        {
            ((WebFragment) fragment).onBackPressed();
        }
        else if(fragment instanceof  InternalOnboardingContainerFragment)
        {
            ((InternalOnboardingContainerFragment)fragment).onBackPressed();
        }
        else
        {
            super.onBackPressed();
        }
    }

    @Override
    public void pushFragment(MBFragment fragment, boolean addToBackstack, FragmentAnimation animation)
    {
        // The container host is attached before the push so the fragment already knows its host
        // when the base class adds it.
        if (fragment instanceof BaseComponentFragment)
        {
            ((BaseComponentFragment)fragment).attachContainerHost(this);
        }
        super.pushFragment(fragment, addToBackstack, animation);
    }

    @Override
    public void pushFragment(MBFragment fragment, boolean addToBackstack, FragmentAnimation animation, boolean clearDirtyListener)
    {
        if (fragment instanceof BaseComponentFragment)
        {
            ((BaseComponentFragment)fragment).attachContainerHost(this);
        }
        super.pushFragment(fragment, addToBackstack, animation, clearDirtyListener);
    }

    //endregion
    // endregion

    // region Other Methods
    public void removeTitleComponent()
    {
        // The null check makes repeated calls harmless.
        if(titleComponent != null)
        {
            titleComponent = null;
            ViewHelper.removeViews(titleView);
        }
    }

    public void setTopBarOverContainer(boolean topBarOverContainer)
    {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mContainerLayout.getLayoutParams();
        if (topBarOverContainer)
        {
            params.removeRule(RelativeLayout.BELOW);
            titleComponent.getRootView().bringToFront();
        }
        else
        {
            params.addRule(RelativeLayout.BELOW, R.id.full_screen_container_dialog_title);
        }
        mContainerLayout.setLayoutParams(params);
    }

    public void cancelDismiss()
    {
        // Shows the popup again and stops any view animation running on it.
        ViewHelper.showViews(mRoundedPopup);
        mRoundedPopup.clearAnimation();
    }

    @Override
    public void dismiss()
    {
        // Plain dismiss always uses the popup_exit animation and honours the dirty check.
        dismissAnimated(-1, false);
    }

    /**
     * If the current fragment has unsaved changes and the dismissal is not forced, runs its dirty
     * listener and slides the popup back into place. Otherwise, when dismissal is enabled, animates
     * the popup out and then dismisses the dialog.
     *
     * @param direction 1 selects the alternate exit animation
     * @param shouldCallDismissListener true to dismiss even when the current fragment is dirty
     */
    public final void dismissAnimated(int direction, boolean shouldCallDismissListener)
    {
        MBFragment fragment = getCurrentFragment();
        boolean isDirty = fragment != null && fragment.isDirty();

        if (isDirty && !shouldCallDismissListener)
        {
            if (fragment.hasDirtyListener())
            {
                fragment.getDirtyListener().run();
            }

            slideDown();
        }
        else
        {
            if (isDismissEnabled())
            {
                // The drag handler passes 1 to get slide_out_bottom; -1 and every other value use
                // popup_exit.
                int animRes = direction == 1
                           ? R.anim.slide_out_bottom
                           : R.anim.popup_exit;

                // DismissDialogAction is passed as the action to run with the 200 ms exit
                // animation.
                AnimationHelper.runAnimation(
                        mRoundedPopup,
                        new DismissDialogAction(this, shouldCallDismissListener),
                        animRes,
                        200L);
            }
        }
    }

    public final void slideDown()
    {
        // Animates y back to popupTopMargin over 300 ms, returning a partly pulled popup to rest.
        ObjectAnimator objAnimation = ObjectAnimator.ofPropertyValuesHolder(
                mRoundedPopup, PropertyValuesHolder.ofFloat("y", popupTopMargin));
        objAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        objAnimation.setDuration(300);
        objAnimation.start();
    }
    // endregion

    // region Touch Handling
    private boolean onInterceptTouch(MotionEvent event)
    {
        int action = event.getAction();
        // Raw screen coordinates are used so that moving the popup does not shift the reference
        // point.
        float y = event.getRawY();
        float x = event.getRawX();

        switch (action)
        {
            case MotionEvent.ACTION_MOVE:
                MBFragment fragment = getCurrentFragment();
                // A stack holding at most one entry counts as the first fragment.
                boolean isFirstFragment = getChildFragmentManager().getBackStackEntryCount() <= 1;

                // Downward moves are passed to the content when the first fragment reports that it
                // can scroll up.
                if (isFirstFragment && fragment != null && fragment.canScrollUp() && y > touchDownY)
                {
                    return false;
                }

                // && binds tighter than ||: a dirty fragment allows the pull at any depth, so
                // dismissAnimated can run its dirty listener; otherwise dismissal must be enabled
                // and the first fragment showing.
                boolean isReady = fragment != null && fragment.isDirty() || (mEnableDismiss && isFirstFragment);
                if (touchDownY >= 0
                        && isReady
                        && y > touchDownY)
                {
                    int pullDownLength = Math.round(
                            AnimationHelper.applyPullDownAnimationAndGetDistance(
                                    mRoundedPopup,
                                    event,
                                    0.8f,
                                    touchDownY,
                                    touchDownX));

                    // The pull dismisses once it covers a third of the popup height; for a 900 px
                    // popup that is 300 px.
                    if (pullDownLength >= mRoundedPopup.getHeight() / 3)
                    {
                        dismissAnimated(1, false);
                        // Resetting the touch origin and disabling dismissal stops later moves in
                        // the same gesture from pulling or dismissing again.
                        touchDownY = -1;
                        touchDownX = 0;
                        mEnableDismiss = false;
                        return true;
                    }

                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A release below the starting point snaps the popup back.
                if (touchDownY >= 0 && y > touchDownY)
                {
                    AnimationHelper.snapViewY(mRoundedPopup);
                }
                touchDownY = -1;

                // Release and cancel events are always consumed here.
                return true;
        }

        // Events not handled above, including ACTION_DOWN, are not intercepted and reach the
        // content.
        return false;
    }
    // endregion
}
