/*
 * A dialog that acts as its own ContainerHost. setupDialog pushes the subclass's initial fragment
 * with no back stack entry and no animation, then scales the layout in. Later pushes attach this
 * dialog as both container host and host dialog, then go through MBDialog's fragment stack.
 * Touches that miss mLayout dismiss the dialog when dismissOnOutsideClick allows it. dismiss plays
 * a scale-out on mLayout, then performs the real base-class dismissal and runs the caller's
 * action.
 */
package com.syrino.android.ui.dialogs;

import android.content.Intent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.syrino.android.R;
import com.syrino.android.app.callbacks.MNAction;
import com.syrino.android.app.managers.AppUtil;
import com.syrino.android.data.constants.FragmentAnimation;
import com.syrino.android.presenters.utils.RxUtil;
import com.syrino.android.ui.components.todo.base.ContainerHost;
import com.syrino.android.ui.fragments.component.BaseComponentFragment;
import com.syrino.android.ui.utils.AnimationHelper;
import com.syrino.android.ui.utils.ViewHelper;

public abstract class BaseContainerDialog extends MBDialog implements ContainerHost
{
    @BindView(R.id.dialog_layout) protected FrameLayout mLayout;

    public abstract BaseComponentFragment onCreateInitialContainer();

    @Override
    public void onStart()
    {
        super.onStart();

        // The hit test is set up on the dialog's root view against mLayout, and the callback
        // closes the dialog only if the subclass allows outside clicks.
        ViewHelper.setTouchHitTest(getView(), mLayout, view ->
        {
            if (dismissOnOutsideClick())
                dismiss();
        });
    }

    @Override
    public void pushContainerFragment(@NonNull BaseComponentFragment fragment)
    {
        // By default the previous fragment stays on the back stack and the new one slides in from
        // the right.
        pushContainerFragment(fragment, true, FragmentAnimation.SLIDE_RIGHT);
    }

    @Override
    public void pushContainerFragment(@NonNull BaseComponentFragment fragment, boolean addToBackStack, FragmentAnimation animation)
    {
        // Both host links are attached before the push, so the fragment already refers to this
        // dialog when the base class adds it.
        fragment.attachContainerHost(this);
        fragment.attachHostDialog(this);
        super.pushFragment(fragment, addToBackStack, animation);
    }

    @Override
    public boolean popToContainerFragment(Class clazz)
    {
        return popToFragment(clazz);
    }


    @Override
    public void popContainerFragment()
    {
        super.popFragment();
    }

    @Override
    public void setReturnIntent(Intent returnIntent)
    {
        super.setReturnIntent(returnIntent);
    }

    @Override
    public void dismiss()
    {
        // An empty end action keeps the plain dismiss on the same animated path.
        dismiss(() -> { });
    }

    public void dismiss(MNAction endAction)
    {
        // While dismissal is disabled the request is dropped, and no animation is played.
        if (!isDismissEnabled()) return;

        // dismissThenRun is handed to the 200 ms scale-out on mLayout as the action that completes
        // the dismissal.
        AnimationHelper.runAnimation(
                mLayout,
                () -> dismissThenRun(this, endAction),
                R.anim.scale_out,
                200L);
    }

    public static void dismissThenRun(@NonNull BaseContainerDialog dialog,
                                      @NonNull MNAction action)
    {
        // Dismissal is enabled before the base dismiss is called, and the caller's action runs
        // only after that dismiss.
        dialog.enableDismiss(true);
        dialog.superDismiss();
        action.run();
    }

    @Override
    public void dismissHost()
    {
        this.dismiss();
    }

    @Override
    public boolean hasMultipleFragments()
    {
        // setupDialog keeps the initial fragment off the back stack, so this is false until a
        // second fragment is pushed; after one default push it returns true.
        return !isBackStackEmpty();
    }

    public void setupDialog()
    {
        // Without a back stack entry, the initial fragment cannot be popped away.
        pushContainerFragment(onCreateInitialContainer(), false, FragmentAnimation.NONE);
        AppUtil.hideKeyboard();
        // The layout is hidden first, then the 200 ms scale-in runs with an empty end action.
        ViewHelper.hideViews(mLayout);
        AnimationHelper.runAnimation(
                mLayout,
                RxUtil.getEmptyAction(),
                R.anim.scale_in,
                200L);
    }

    //Default behavior that can be overriden by inheriting classes.
    public boolean dismissOnOutsideClick()
    {
        return true;
    }

    public void superOnStart()
    {
        // Calls MBDialog's onStart directly, skipping the outside-touch setup in this class's
        // onStart.
        super.onStart();
    }

    // Dismisses without running the exit animation again
    private void superDismiss()
    {
        super.dismiss();
    }
}
