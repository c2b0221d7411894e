package com.syrino.android.data.json.finance;

import com.google.gson.annotations.SerializedName;
import com.syrino.android.data.json.JsonData;

/**
 * A question a network (or a bundle) asks those who want to join: its text and whether it must be
 * answered.
 */
public class RequestAccessQuestionData extends JsonData
{
    @SerializedName("id")
    private String id = "";

    @SerializedName("text")
    private String text = "";

    @SerializedName("is_required")
    private boolean isRequired = false;

    public String getId()
    {
        return id;
    }

    public String getText()
    {
        return text;
    }

    public boolean isRequired()
    {
        return isRequired;
    }

    @Override
    public boolean isEmpty()
    {
        return id.isEmpty();
    }
}
