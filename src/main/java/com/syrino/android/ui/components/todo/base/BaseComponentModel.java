package com.syrino.android.ui.components.todo.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrino.android.app.callbacks.MNCallback;
import com.syrino.android.app.callbacks.MNConsumer;
import com.syrino.android.data.json.ThemeData;
import com.syrino.android.data.json.ThemeSource;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * State of a component. The component renders from the model and listens to it: markDirty asks
 * every dirty handler (the component among them) to render and populate again, markBusy and
 * markIdle switch the spinner, markEnabled switches the enabled state. The setters return the
 * model itself, typed as M, so that calls can be chained.
 *
 * @param <M> the concrete model type, returned by the chainable setters
 */
public class BaseComponentModel<M>
{
    //region Visibility
    /** The root view is shown. */
    public static final int VISIBILITY_VISIBLE = 0;
    /** The root view keeps its space but is not drawn. */
    public static final int VISIBILITY_HIDDEN = 1;
    /** The root view takes no space. */
    public static final int VISIBILITY_GONE = 2;
    //endregion

    private final List<Function0<Unit>> mDirtyHandlers = new ArrayList<>();
    private final List<MNConsumer<Boolean>> mBusyHandlers = new ArrayList<>();
    private final List<MNConsumer<Boolean>> mEnabledHandlers = new ArrayList<>();

    private int mVisibility = VISIBILITY_VISIBLE;
    private boolean mBusy = false;
    private boolean mEnabled = true;
    private int mEventSuspensions = 0;

    private String mId = "";
    private Object mDataTag = null;

    private ThemeData mThemeContext = new ThemeData();

    private MNConsumer<? super M> mClickHandler = null;
    private MNConsumer<? super M> mLongClickHandler = null;

    //region Dirty Handling
    /**
     * Asks every dirty handler to refresh from this model, in the order they were added. While
     * events are suspended nothing is signalled.
     */
    public M markDirty()
    {
        if (areEventsSuspended()) return self();

        // A handler may add or remove handlers while it runs, so a copy is walked.
        for (Function0<Unit> handler : new ArrayList<>(mDirtyHandlers))
        {
            handler.invoke();
        }
        return self();
    }

    /**
     * Adds a handler run on every markDirty. The same handler instance is only added once.
     */
    public M addOnDirtyHandler(@NonNull Function0<Unit> handler)
    {
        if (!mDirtyHandlers.contains(handler)) mDirtyHandlers.add(handler);
        return self();
    }

    public M removeOnDirtyHandler(@NonNull Function0<Unit> handler)
    {
        mDirtyHandlers.remove(handler);
        return self();
    }
    //endregion

    //region Busy / Idle
    public boolean isBusy()
    {
        return mBusy;
    }

    public boolean isIdle()
    {
        return !mBusy;
    }

    /**
     * Shows the component's spinner. A model that is already busy signals nothing.
     */
    public M markBusy()
    {
        return toggleBusy(true);
    }

    /**
     * Hides the component's spinner. A model that is already idle signals nothing.
     */
    public M markIdle()
    {
        return toggleBusy(false);
    }

    /**
     * Busy when true, idle when false.
     */
    public M markBusy(boolean busy)
    {
        return toggleBusy(busy);
    }

    public M toggleBusy(boolean busy)
    {
        if (mBusy == busy) return self();
        mBusy = busy;
        for (MNConsumer<Boolean> handler : new ArrayList<>(mBusyHandlers))
        {
            handler.accept(busy);
        }
        return self();
    }

    public M addOnBusyHandler(@NonNull MNConsumer<Boolean> handler)
    {
        if (!mBusyHandlers.contains(handler)) mBusyHandlers.add(handler);
        return self();
    }

    public M removeOnBusyHandler(@NonNull MNConsumer<Boolean> handler)
    {
        mBusyHandlers.remove(handler);
        return self();
    }
    //endregion

    //region Enabled
    public boolean isEnabled()
    {
        return mEnabled;
    }

    public boolean isNotEnabled()
    {
        return !mEnabled;
    }

    /**
     * Enables or disables the component. A change is signalled to the component, which then calls
     * onEnableChanged.
     */
    public M markEnabled(boolean enabled)
    {
        if (mEnabled == enabled) return self();
        mEnabled = enabled;
        for (MNConsumer<Boolean> handler : new ArrayList<>(mEnabledHandlers))
        {
            handler.accept(enabled);
        }
        return self();
    }

    public M markEnabled()
    {
        return markEnabled(true);
    }

    public M markDisabled()
    {
        return markEnabled(false);
    }

    public M addOnEnabledHandler(@NonNull MNConsumer<Boolean> handler)
    {
        if (!mEnabledHandlers.contains(handler)) mEnabledHandlers.add(handler);
        return self();
    }

    public M removeOnEnabledHandler(@NonNull MNConsumer<Boolean> handler)
    {
        mEnabledHandlers.remove(handler);
        return self();
    }
    //endregion

    //region Visibility
    /**
     * The visibility flags only change the model; the component applies them on its next render,
     * so a change is followed by markDirty.
     */
    public int getVisibility()
    {
        return mVisibility;
    }

    public boolean isVisible()
    {
        return mVisibility == VISIBILITY_VISIBLE;
    }

    public boolean isHidden()
    {
        return mVisibility == VISIBILITY_HIDDEN;
    }

    public boolean isGone()
    {
        return mVisibility == VISIBILITY_GONE;
    }

    public M show()
    {
        mVisibility = VISIBILITY_VISIBLE;
        return self();
    }

    public M hide()
    {
        mVisibility = VISIBILITY_HIDDEN;
        return self();
    }

    public M gone()
    {
        mVisibility = VISIBILITY_GONE;
        return self();
    }

    /**
     * Sets the visibility from a view visibility ({@code View.VISIBLE}, {@code View.INVISIBLE} or
     * {@code View.GONE}); with {@code notify}, markDirty follows. A render that sets the flag
     * passes false, so it does not ask for another render.
     */
    public M setVisibilityFlag(int viewVisibility, boolean notify)
    {
        if (viewVisibility == android.view.View.VISIBLE) mVisibility = VISIBILITY_VISIBLE;
        else if (viewVisibility == android.view.View.INVISIBLE) mVisibility = VISIBILITY_HIDDEN;
        else mVisibility = VISIBILITY_GONE;
        return notify ? markDirty() : self();
    }

    /**
     * @param visible true shows the component, false makes it gone
     */
    public M toggleVisible(boolean visible)
    {
        return visible ? show() : gone();
    }

    /**
     * @param gone true makes the component gone, false shows it
     */
    public M toggleGone(boolean gone)
    {
        return gone ? gone() : show();
    }

    /**
     * @param hidden true hides the component (keeping its space), false shows it
     */
    public M toggleHidden(boolean hidden)
    {
        return hidden ? hide() : show();
    }
    //endregion

    //region Events
    /**
     * Stops markDirty from signalling until the matching resumeEvents. Calls nest.
     */
    public M suspendEvents()
    {
        mEventSuspensions++;
        return self();
    }

    public M resumeEvents()
    {
        if (mEventSuspensions > 0) mEventSuspensions--;
        return self();
    }

    public boolean areEventsSuspended()
    {
        return mEventSuspensions > 0;
    }
    //endregion

    //region Theme
    /**
     * The theme whose colors the component uses, such as its link and button colors; the default
     * theme until one is set.
     */
    @NonNull
    public ThemeData getThemeContext()
    {
        return mThemeContext;
    }

    public M setThemeContext(@NonNull ThemeData theme)
    {
        mThemeContext = theme;
        return self();
    }

    /** Takes the theme of {@code source} (a space, a topic); none gives the default theme. */
    public M setThemeContext(@Nullable ThemeSource source)
    {
        return setThemeContext(source == null ? new ThemeData() : source.getTheme());
    }
    //endregion

    //region Click Handling
    public M setOnClickHandler(@Nullable MNConsumer<? super M> handler)
    {
        mClickHandler = handler;
        return self();
    }

    public boolean hasClickHandler()
    {
        return mClickHandler != null;
    }

    /**
     * Hands this model to the click handler, if there is one.
     */
    public void signalClick()
    {
        MNCallback.safeInvoke(mClickHandler, self());
    }

    public M setOnLongClickHandler(@Nullable MNConsumer<? super M> handler)
    {
        mLongClickHandler = handler;
        return self();
    }

    public boolean hasLongClickHandler()
    {
        return mLongClickHandler != null;
    }

    public void signalLongClick()
    {
        MNCallback.safeInvoke(mLongClickHandler, self());
    }
    //endregion

    //region Identity
    @NonNull
    public String getId()
    {
        return mId;
    }

    public M setId(@NonNull String id)
    {
        mId = id;
        return self();
    }

    /**
     * Any object the caller wants to find again from the model, such as the data it was built
     * from.
     */
    @Nullable
    public Object getDataTag()
    {
        return mDataTag;
    }

    public M setDataTag(@Nullable Object dataTag)
    {
        mDataTag = dataTag;
        return self();
    }
    //endregion

    /**
     * Takes the base state of {@code source}: visibility, busy and enabled flags, id, data tag,
     * theme and click handlers. The handlers that listen to this model stay as they are;
     * subclasses copy their own fields after calling this.
     */
    @SuppressWarnings("unchecked")
    public void copy(@NonNull M source)
    {
        BaseComponentModel<M> other = (BaseComponentModel<M>) source;
        mVisibility = other.mVisibility;
        mBusy = other.mBusy;
        mEnabled = other.mEnabled;
        mId = other.mId;
        mDataTag = other.mDataTag;
        mThemeContext = other.mThemeContext;
        mClickHandler = other.mClickHandler;
        mLongClickHandler = other.mLongClickHandler;
    }

    @SuppressWarnings("unchecked")
    protected final M self()
    {
        return (M) this;
    }
}
