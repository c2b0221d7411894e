package com.syrino.android.data.json;

import java.io.Serializable;

/**
 * Base of the objects read from the server's JSON answers. Each kind says when it holds no usable
 * data (for most, while its id still has its -1 default).
 */
public abstract class JsonData implements Serializable
{
    public boolean isEmpty()
    {
        return false;
    }

    public boolean isNotEmpty()
    {
        return !isEmpty();
    }
}
