package com.syrino.android;

/**
 * The ids of the app's observable (bindable) properties, as data binding numbers them: 0 for every
 * property, then the properties by name. The app raises them numerically
 * (Space.notifyPropertyChanged) and observers compare against these names.
 */
public class BR
{
    public static final int _all = 0;

    /** A live space's count of online viewers. */
    public static final int onlineViewerCount = 1;
}
