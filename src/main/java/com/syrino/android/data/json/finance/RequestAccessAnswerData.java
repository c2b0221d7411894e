package com.syrino.android.data.json.finance;

import com.google.gson.annotations.SerializedName;
import com.syrino.android.data.json.JsonData;

/**
 * A member's answer to one of the questions of a request to join.
 */
public class RequestAccessAnswerData extends JsonData
{
    @SerializedName("question")
    public RequestAccessQuestionData question = new RequestAccessQuestionData();

    @SerializedName("text")
    public String text = "";

    @Override
    public boolean isEmpty()
    {
        return question.isEmpty();
    }
}
