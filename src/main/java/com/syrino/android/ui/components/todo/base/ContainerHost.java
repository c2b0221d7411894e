package com.syrino.android.ui.components.todo.base;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.syrino.android.data.constants.FragmentAnimation;
import com.syrino.android.ui.fragments.component.BaseComponentFragment;

/**
 * What hosts a stack of component fragments, such as a container dialog: fragments push and pop
 * their successors through it and close it when they are done.
 */
public interface ContainerHost
{
    /**
     * Pushes the fragment on the stack, with a back stack entry and the default animation.
     */
    void pushContainerFragment(@NonNull BaseComponentFragment fragment);

    void pushContainerFragment(@NonNull BaseComponentFragment fragment, boolean addToBackStack, FragmentAnimation animation);

    /**
     * Pops back to the first fragment of the given class.
     *
     * @return whether such a fragment was found
     */
    boolean popToContainerFragment(Class clazz);

    void popContainerFragment();

    /**
     * The intent handed to the host's dismiss listeners.
     */
    void setReturnIntent(Intent returnIntent);

    void dismissHost();

    boolean hasMultipleFragments();
}
