package com.syrino.android.ui.components.todo.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.Dimension;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;

import com.syrino.android.R;
import com.syrino.android.app.callbacks.MNConsumer;
import com.syrino.android.contexts.ContextResolver;
import com.syrino.android.contexts.MBApplication;
import com.syrino.android.data.json.ThemeData;
import com.syrino.android.presenters.utils.SubscriptionHandler;
import com.syrino.android.ui.adapters.holders.ComponentViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A piece of screen built from a layout resource and driven by a model.
 *
 * <p>Lifecycle: {@link #createView} inflates {@link #getLayoutResource()} once and hands the root
 * view to {@link #onInitializeLayout} (listeners, one-time setup). {@link #renderLayout} applies
 * the model's visibility, the margins and paddings set on this component and then calls
 * {@link #onRenderLayout} (styling). {@link #populateView} calls {@link #onPopulateView} (content).
 * Marking the model dirty renders and populates again; marking it busy or idle calls
 * {@link #onShowSpinner}; enabling or disabling it calls {@link #onEnableChanged}. Before the view
 * exists, render and populate do nothing, so setters may call them freely.</p>
 *
 * @param <C> the concrete component type, returned by the chainable setters
 * @param <M> the model type
 */
public abstract class BaseComponent<C extends BaseComponent<C, M>, M extends BaseComponentModel<?>>
        implements SubscriptionHandler, ContextResolver, LifecycleOwner
{
    private static final int UNSET = Integer.MIN_VALUE;

    private final M mModel;

    protected View mRootView;
    protected LayoutInflater mInflater;
    protected Bundle mSavedInstanceState;

    private final ComponentActionDispatcher<C> mActionDispatcher = new ComponentActionDispatcher<>(self());

    private boolean mLayoutInitialized = false;
    private boolean mRootClickListenerEnabled = true;

    // Margins and paddings, each side as a pixel value or a dimension resource (UNSET when not set).
    private final int[] mMargins = {UNSET, UNSET, UNSET, UNSET};
    private final boolean[] mMarginIsRes = new boolean[4];
    private final int[] mPaddings = {UNSET, UNSET, UNSET, UNSET};
    private final boolean[] mPaddingIsRes = new boolean[4];

    private final Function0<Unit> mDirtyHandler = () ->
    {
        renderAndPopulate();
        return Unit.INSTANCE;
    };
    private final MNConsumer<Boolean> mBusyHandler = this::showSpinner;
    private final MNConsumer<Boolean> mEnabledHandler = this::onEnableChanged;

    /**
     * The component's lifecycle: created with it, resumed while its root view is attached to a
     * window and back to created when it is detached. It is never destroyed, since a detached
     * view may be attached again (a recycled list row).
     */
    private final LifecycleRegistry mLifecycle = new LifecycleRegistry(this);

    private final View.OnAttachStateChangeListener mAttachListener = new View.OnAttachStateChangeListener()
    {
        @Override
        public void onViewAttachedToWindow(@NonNull View v)
        {
            mLifecycle.setCurrentState(Lifecycle.State.RESUMED);
            onComponentViewAttached();
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull View v)
        {
            onComponentViewDetached();
            mLifecycle.setCurrentState(Lifecycle.State.CREATED);
        }
    };

    public BaseComponent(@NonNull M model)
    {
        mModel = model;
        model.addOnDirtyHandler(mDirtyHandler);
        model.addOnBusyHandler(mBusyHandler);
        model.addOnEnabledHandler(mEnabledHandler);
    }

    //region Abstract Lifecycle
    @LayoutRes
    public abstract int getLayoutResource();

    /**
     * Runs once, right after the root view exists.
     */
    public abstract void onInitializeLayout(@NonNull View view);

    /**
     * Fills the views with the model's content.
     */
    public abstract void onPopulateView();

    /**
     * Styles the views from the model.
     */
    public abstract void onRenderLayout();
    //endregion

    //region Overridable Hooks
    /**
     * Called when the model turns busy or idle, once the view exists. The default does nothing.
     */
    public void onShowSpinner(boolean busy)
    {
    }

    /**
     * Called when the model is enabled or disabled. The default changes the enabled state of the
     * root view, if there is one.
     */
    @CallSuper
    public void onEnableChanged(boolean enabled)
    {
        if (hasRootView()) mRootView.setEnabled(enabled);
    }

    /**
     * Called by the click listeners this component attached. The default hands the click to the
     * model's click handler.
     */
    public void onClick()
    {
        getModel().signalClick();
    }

    /**
     * Called by the long-click listeners this component attached. The default hands the long click
     * to the model's long-click handler, and reports whether there was one to take it.
     */
    public boolean onLongClick()
    {
        boolean handled = getModel().hasLongClickHandler();
        getModel().signalLongClick();
        return handled;
    }

    /**
     * Called when the root view is attached to a window.
     */
    @CallSuper
    public void onComponentViewAttached()
    {
    }

    /**
     * Called when the root view is detached from a window.
     */
    @CallSuper
    public void onComponentViewDetached()
    {
    }
    //endregion

    //region View Creation
    /**
     * Inflates the layout the first time and initializes it. Later calls return the same root
     * view, which may still sit in the parent it was added to before.
     */
    @NonNull
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        mInflater = inflater;
        mSavedInstanceState = savedInstanceState;
        if (mRootView == null)
        {
            initializeLayout(inflater.inflate(getLayoutResource(), container, false));
        }
        return mRootView;
    }

    @NonNull
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container)
    {
        return createView(inflater, container, null);
    }

    @NonNull
    public View createView(@NonNull LayoutInflater inflater)
    {
        return createView(inflater, null, null);
    }

    /**
     * Creates the view with the given context and renders and populates it.
     */
    @NonNull
    public View view(@NonNull Context context)
    {
        View view = createView(LayoutInflater.from(context));
        renderAndPopulate();
        return view;
    }

    /**
     * Uses a view that already exists, such as one in a fragment's layout, as the root view
     * instead of inflating the layout resource.
     */
    public C attachRootView(@NonNull View view, @NonNull LayoutInflater inflater)
    {
        mInflater = inflater;
        if (mRootView != view)
        {
            if (mRootView != null) mRootView.removeOnAttachStateChangeListener(mAttachListener);
            mLayoutInitialized = false;
            initializeLayout(view);
        }
        return self();
    }

    public C attachRootView(@NonNull View view)
    {
        return attachRootView(view, LayoutInflater.from(view.getContext()));
    }

    /**
     * Wraps the component, whose view must exist, in a list row holder.
     */
    @SuppressWarnings("unchecked")
    public <VH extends RecyclerView.ViewHolder> VH wrapInVH()
    {
        return (VH) new ComponentViewHolder(this);
    }

    private void initializeLayout(@NonNull View view)
    {
        mRootView = view;
        view.addOnAttachStateChangeListener(mAttachListener);
        if (mRootClickListenerEnabled) attachViewClickListener(view);
        onInitializeLayout(view);
        mLayoutInitialized = true;
        if (getModel().isBusy()) onShowSpinner(true);
    }
    //endregion

    //region Rendering
    /**
     * Applies visibility, margins and paddings and calls onRenderLayout. Does nothing before the
     * view exists.
     */
    public C renderLayout()
    {
        if (!isLayoutInitialized()) return self();
        applyVisibility();
        applyMargins();
        applyPaddings();
        onRenderLayout();
        return self();
    }

    public C render()
    {
        return renderLayout();
    }

    /**
     * Calls onPopulateView. Does nothing before the view exists.
     */
    public C populateView()
    {
        if (!isLayoutInitialized()) return self();
        onPopulateView();
        return self();
    }

    public C populate()
    {
        return populateView();
    }

    public C renderAndPopulate()
    {
        renderLayout();
        populateView();
        return self();
    }

    /**
     * Marks the model dirty, so that every component showing it refreshes.
     */
    public C markDirty()
    {
        getModel().markDirty();
        return self();
    }

    /**
     * Refreshes only this component, without signalling the model's other handlers.
     */
    public C markLocallyDirty()
    {
        return renderAndPopulate();
    }

    private void showSpinner(boolean busy)
    {
        if (isLayoutInitialized()) onShowSpinner(busy);
    }

    private void applyVisibility()
    {
        BaseComponentModel<?> model = getModel();
        if (model.isGone()) mRootView.setVisibility(View.GONE);
        else if (model.isHidden()) mRootView.setVisibility(View.INVISIBLE);
        else mRootView.setVisibility(View.VISIBLE);
    }

    private void applyMargins()
    {
        boolean any = false;
        for (int value : mMargins) any |= value != UNSET;
        if (!any) return;

        ViewGroup.LayoutParams params = mRootView.getLayoutParams();
        ViewGroup.MarginLayoutParams marginParams;
        if (params instanceof ViewGroup.MarginLayoutParams)
        {
            marginParams = (ViewGroup.MarginLayoutParams) params;
        }
        else if (params != null)
        {
            marginParams = new ViewGroup.MarginLayoutParams(params);
        }
        else
        {
            marginParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        marginParams.setMargins(
                resolveSide(mMargins, mMarginIsRes, 0, marginParams.leftMargin),
                resolveSide(mMargins, mMarginIsRes, 1, marginParams.topMargin),
                resolveSide(mMargins, mMarginIsRes, 2, marginParams.rightMargin),
                resolveSide(mMargins, mMarginIsRes, 3, marginParams.bottomMargin));
        mRootView.setLayoutParams(marginParams);
    }

    private void applyPaddings()
    {
        boolean any = false;
        for (int value : mPaddings) any |= value != UNSET;
        if (!any) return;

        mRootView.setPadding(
                resolveSide(mPaddings, mPaddingIsRes, 0, mRootView.getPaddingLeft()),
                resolveSide(mPaddings, mPaddingIsRes, 1, mRootView.getPaddingTop()),
                resolveSide(mPaddings, mPaddingIsRes, 2, mRootView.getPaddingRight()),
                resolveSide(mPaddings, mPaddingIsRes, 3, mRootView.getPaddingBottom()));
    }

    private int resolveSide(int[] values, boolean[] isRes, int side, int current)
    {
        int value = values[side];
        if (value == UNSET) return current;
        return isRes[side] ? resolveDimen(value) : value;
    }
    //endregion

    /**
     * Moves the focus to the component's view, when it exists.
     */
    public C requestFocus()
    {
        if (mRootView != null) mRootView.requestFocus();
        return self();
    }

    //region Click Listeners
    /**
     * Runs what the component's own listeners run on a click, or with {@code longClick} on a long
     * click.
     */
    public void invokeClickListener(boolean longClick)
    {
        if (longClick) onLongClick();
        else onClick();
    }

    /**
     * Makes each view call onClick when clicked.
     */
    public C attachViewClickListener(@NonNull View... views)
    {
        for (View view : views)
        {
            if (view != null) view.setOnClickListener(v -> onClick());
        }
        return self();
    }

    /**
     * Makes each view call onLongClick when long-clicked; the long click is consumed.
     */
    public C attachViewLongClickListener(@NonNull View... views)
    {
        for (View view : views)
        {
            if (view != null)
            {
                view.setOnLongClickListener(v ->
                {
                    onLongClick();
                    return true;
                });
            }
        }
        return self();
    }

    /**
     * With {@code skip}, the root view gets no click listener when its view is created, so a
     * holder (e.g. a dropdown entry) can handle the taps itself.
     */
    public C setSkipAttachingClickListeners(boolean skip)
    {
        mRootClickListenerEnabled = !skip;
        return self();
    }

    /**
     * Removes the click listener from the root view. Called before the view exists, the root view
     * never gets one.
     */
    public C detachRootViewClickListener()
    {
        mRootClickListenerEnabled = false;
        if (mRootView != null)
        {
            mRootView.setOnClickListener(null);
            mRootView.setClickable(false);
        }
        return self();
    }
    //endregion

    //region Accessors
    @NonNull
    public M getModel()
    {
        return mModel;
    }

    public View getRootView()
    {
        return mRootView;
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle()
    {
        return mLifecycle;
    }

    /**
     * The model's theme.
     */
    @NonNull
    public ThemeData getThemeContext()
    {
        return getModel().getThemeContext();
    }

    public boolean hasRootView()
    {
        return mRootView != null;
    }

    /**
     * Where the left edge of the root view is on the screen, in pixels; 0 without a root view.
     */
    public int getXOnScreen()
    {
        if (mRootView == null) return 0;
        int[] location = new int[2];
        mRootView.getLocationOnScreen(location);
        return location[0];
    }

    /**
     * Where the horizontal centre of the root view is on the screen, in pixels.
     */
    public int getXCenterOnScreen()
    {
        return getXOnScreen() + (mRootView == null ? 0 : mRootView.getWidth() / 2);
    }

    public boolean isLayoutInitialized()
    {
        return mLayoutInitialized && mRootView != null;
    }

    public LayoutInflater getInflater()
    {
        return mInflater;
    }

    public boolean hasInflater()
    {
        return mInflater != null;
    }

    /**
     * The context of the root view, or the application's before the view exists.
     */
    @NonNull
    @Override
    public Context getViewContext()
    {
        if (mRootView != null) return mRootView.getContext();
        if (mInflater != null) return mInflater.getContext();
        return MBApplication.getContext();
    }

    @Override
    public boolean isViewAvailable()
    {
        return mRootView != null;
    }

    /**
     * Dispatches the actions raised by this component's views back to this component.
     */
    @NonNull
    public ComponentActionDispatcher<C> getActionDispatcher()
    {
        return mActionDispatcher;
    }

    public int resolveDimen(@DimenRes int dimenRes)
    {
        return (int) getViewContext().getResources().getDimension(dimenRes);
    }

    public int resolveColor(@ColorRes int colorRes)
    {
        return ContextCompat.getColor(getViewContext(), colorRes);
    }
    //endregion

    //region Margins
    private C setMargin(int side, int value, boolean isRes)
    {
        mMargins[side] = value;
        mMarginIsRes[side] = isRes;
        return renderLayout();
    }

    public C withLeftMargin(@Dimension int margin) { return setMargin(0, margin, false); }
    public C withTopMargin(@Dimension int margin) { return setMargin(1, margin, false); }
    public C withRightMargin(@Dimension int margin) { return setMargin(2, margin, false); }
    public C withBottomMargin(@Dimension int margin) { return setMargin(3, margin, false); }

    public C withLeftMarginRes(@DimenRes int marginRes) { return setMargin(0, marginRes, true); }
    public C withTopMarginRes(@DimenRes int marginRes) { return setMargin(1, marginRes, true); }
    public C withRightMarginRes(@DimenRes int marginRes) { return setMargin(2, marginRes, true); }
    public C withBottomMarginRes(@DimenRes int marginRes) { return setMargin(3, marginRes, true); }

    public C withHorizontalMarginsRes(@DimenRes int marginRes)
    {
        setMargin(0, marginRes, true);
        return setMargin(2, marginRes, true);
    }

    public C withVerticalMarginRes(@DimenRes int marginRes)
    {
        setMargin(1, marginRes, true);
        return setMargin(3, marginRes, true);
    }

    public C withMarginsRes(@DimenRes int marginRes)
    {
        withHorizontalMarginsRes(marginRes);
        return withVerticalMarginRes(marginRes);
    }

    /**
     * The default horizontal margin on the left and the right.
     */
    public C withDefaultHorizontalMargins()
    {
        return withHorizontalMarginsRes(R.dimen.default_horizontal_margin);
    }
    //endregion

    //region Paddings
    private C setPadding(int side, int value, boolean isRes)
    {
        mPaddings[side] = value;
        mPaddingIsRes[side] = isRes;
        return renderLayout();
    }

    public C withLeftPadding(@Dimension int padding) { return setPadding(0, padding, false); }
    public C withTopPadding(@Dimension int padding) { return setPadding(1, padding, false); }
    public C withRightPadding(@Dimension int padding) { return setPadding(2, padding, false); }
    public C withBottomPadding(@Dimension int padding) { return setPadding(3, padding, false); }

    public C withLeftPaddingRes(@DimenRes int paddingRes) { return setPadding(0, paddingRes, true); }
    public C withTopPaddingRes(@DimenRes int paddingRes) { return setPadding(1, paddingRes, true); }
    public C withRightPaddingRes(@DimenRes int paddingRes) { return setPadding(2, paddingRes, true); }
    public C withBottomPaddingRes(@DimenRes int paddingRes) { return setPadding(3, paddingRes, true); }

    public C withHorizontalPaddingRes(@DimenRes int paddingRes)
    {
        setPadding(0, paddingRes, true);
        return setPadding(2, paddingRes, true);
    }

    public C withVerticalPaddingRes(@DimenRes int paddingRes)
    {
        setPadding(1, paddingRes, true);
        return setPadding(3, paddingRes, true);
    }

    public C withPadding(@Dimension int left, @Dimension int top, @Dimension int right, @Dimension int bottom)
    {
        setPadding(0, left, false);
        setPadding(1, top, false);
        setPadding(2, right, false);
        return setPadding(3, bottom, false);
    }

    public C withPaddingRes(@DimenRes int paddingRes)
    {
        withHorizontalPaddingRes(paddingRes);
        return withVerticalPaddingRes(paddingRes);
    }

    /**
     * The default horizontal padding on the left and the right.
     */
    public C withDefaultHorizontalPadding()
    {
        return withHorizontalPaddingRes(R.dimen.default_horizontal_padding);
    }
    //endregion

    @SuppressWarnings("unchecked")
    protected final C self()
    {
        return (C) this;
    }
}
