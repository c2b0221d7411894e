package com.syrino.android.presenters.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.syrino.android.contexts.ContextResolver;

/**
 * What a request's callbacks are delivered to: a screen or component that says whether its view is
 * still there to receive them, and the context to resolve them in.
 */
public interface SubscriptionHandler extends ContextResolver
{
    @NonNull
    @Override
    Context getViewContext();

    boolean isViewAvailable();
}
