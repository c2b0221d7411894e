/*
 * Turns vertical drags on the dialog's popup view into movement, background fading and, on
 * release, either a dismiss or a slide back. Touch is ignored while the dialog's dismiss is
 * disabled; otherwise the dialog's gesture detector sees each event first, and dragging only goes
 * on when the current fragment says it can navigate. Each move shifts the view by the change in
 * raw Y since the previous event, which is written back into the dialog's touchDownX field, so the
 * listener and the dialog share that field as drag state.
 */
package com.syrino.android.ui.dialogs;

import android.view.MotionEvent;
import android.view.View;

import math.FloatMath;

public final class DialogDragTouchListener implements View.OnTouchListener
{
    public final FullScreenContainerDialog dialog;

    public DialogDragTouchListener(FullScreenContainerDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event)
    {
        FullScreenContainerDialog dialog = this.dialog;
        // Order matters: the dismiss flag is checked before the gesture detector, so a disabled
        // dialog never feeds the detector at all.
        if (!dialog.isDismissEnabled())
        {
            return false;
        }
        else if (dialog.gestureDetector.onTouchEvent(event))
        {
            return true;
        }
        else if (dialog.getCurrentFragment() == null || !dialog.getCurrentFragment().canNavigate())
        {
            return false;
        }

        switch (event.getAction())
        {
            case MotionEvent.ACTION_UP: {
                if (view.getY() < 0)
                {
                    // Fraction of the popup still on screen after an upward drag: with a height of
                    // 1000 and a Y of -700, (-700 + 1000) / 1000 = 0.3, so 0.7 is hidden, which
                    // passes 0.6 and dismisses upward.
                    float hiddenPercentage = (view.getY() + dialog.mRoundedPopup.getHeight()) / dialog.mRoundedPopup.getHeight();
                    if (1f - hiddenPercentage > 0.6f)
                    {
                        dialog.dismissAnimated(1, false);
                        return true;
                    }

                    // Return to position
                    dialog.slideDown();
                }
                else
                {
                    // Downward drag uses Y over height: a Y of 700 on a 1000-high popup gives 0.7,
                    // past 0.6, so it dismisses with the opposite direction argument; shorter
                    // drags slide back.
                    if (view.getY() / dialog.mRoundedPopup.getHeight() > 0.6f)
                    {
                        dialog.dismissAnimated(-1, false);
                        return true;
                    }

                    dialog.slideDown();
                }

                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Delta since the last move event, because touchDownX is reset to the current raw
                // Y at the end of each move.
                float dy = event.getRawY() - dialog.touchDownX;

                float scrollY = view.getY() + dy;

                if (view.getY() == dialog.popupTopMargin)
                {
                    // At the top margin, move only one pixel in the drag direction
                    scrollY = view.getY() + (dy > 0f ? 1f : -1f);
                }

                view.setY(scrollY);
                view.invalidate();

                float alpha;
                // Fade amount comes from the popup's own Y, measured from whichever side it left,
                // before FloatMath.interpolate maps it for the background.
                if (dialog.mRoundedPopup.getY() < 0)
                {
                    float hiddenPercentage = (dialog.mRoundedPopup.getY() + dialog.mRoundedPopup.getHeight()) / dialog.mRoundedPopup.getHeight();
                    alpha = 1f - hiddenPercentage;
                }
                else
                {
                    alpha = dialog.mRoundedPopup.getY() / dialog.mRoundedPopup.getHeight();
                }

                alpha = FloatMath.interpolate(1f, alpha, 1f, 0f);

                dialog.mBackground.setAlpha(alpha);

                dialog.touchDownX = event.getRawY();

                break;
            }
        }

        // Any other action, including the initial down, is consumed so the later move and up
        // events keep coming to this listener.
        return true;
    }
}
