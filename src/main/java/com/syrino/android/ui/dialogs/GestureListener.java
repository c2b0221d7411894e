package com.syrino.android.ui.dialogs;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Gestures on the popup of a {@link FullScreenContainerDialog}: a touch going down marks where a
 * drag starts, and a downward fling closes the popup. Kind 0 is the only kind.
 */
public final class GestureListener extends GestureDetector.SimpleOnGestureListener
{
    private static final float MIN_FLING_VELOCITY = 1000f;

    public final FullScreenContainerDialog dialog;
    public final int kind;

    public GestureListener(FullScreenContainerDialog dialog, int kind)
    {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public boolean onDown(MotionEvent event)
    {
        dialog.touchDownX = event.getRawX();
        dialog.touchDownY = event.getRawY();
        return false;
    }

    @Override
    public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY)
    {
        // Only a mostly vertical, fast, downward fling closes the popup.
        if (velocityY > MIN_FLING_VELOCITY && Math.abs(velocityY) > Math.abs(velocityX))
        {
            dialog.dismissAnimated(-1, false);
            return true;
        }
        return false;
    }
}
