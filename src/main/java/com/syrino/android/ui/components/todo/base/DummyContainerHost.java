/*
 * A ContainerHost that ignores every fragment push, pop and return intent, reports no fragment to
 * pop back to and never more than one fragment, and turns a request to dismiss the host into the
 * navigator's global back press.
 */
package com.syrino.android.ui.components.todo.base;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.syrino.android.app.navigation.FragmentNavigator;
import com.syrino.android.data.constants.FragmentAnimation;
import com.syrino.android.ui.fragments.component.BaseComponentFragment;

public class DummyContainerHost implements ContainerHost
{
    @Override
    public void pushContainerFragment(@NonNull BaseComponentFragment fragment)
    {
    }

    @Override
    public void pushContainerFragment(@NonNull BaseComponentFragment fragment, boolean addToBackStack, FragmentAnimation animation)
    {
    }

    @Override
    public boolean popToContainerFragment(Class clazz)
    {
        // Nothing is ever pushed here, so no fragment of the requested class can be found and
        // callers always get false.
        return false;
    }


    @Override
    public void popContainerFragment()
    {

    }

    @Override
    public void setReturnIntent(Intent returnIntent)
    {

    }

    @Override
    public void dismissHost()
    {
        // There is no dialog of its own to close, so dismissal goes to FragmentNavigator's
        // back-press handling.
        FragmentNavigator.handleBackPressed();
    }

    @Override
    public boolean hasMultipleFragments()
    {
        return false;
    }
}
