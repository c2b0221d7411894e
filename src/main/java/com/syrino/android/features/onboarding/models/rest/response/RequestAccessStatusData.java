package com.syrino.android.features.onboarding.models.rest.response;

import com.google.gson.annotations.SerializedName;
import com.syrino.android.data.json.JsonData;
import com.syrino.android.data.json.finance.RequestAccessAnswerData;

import java.util.ArrayList;
import java.util.List;

/**
 * An access request the user has sent to a network: its status and the questions it answered.
 */
public class RequestAccessStatusData extends JsonData
{
    @SerializedName("id")
    private long id = -1L;

    /** pending, approved or rejected. */
    @SerializedName("status")
    private String status = "";

    @SerializedName("questions_and_answers")
    private List<RequestAccessAnswerData> questionsAndAnswers = new ArrayList<>();

    public long getId()
    {
        return id;
    }

    public String getStatus()
    {
        return status;
    }

    public List<RequestAccessAnswerData> getQuestionsAndAnswers()
    {
        return questionsAndAnswers;
    }

    @Override
    public boolean isEmpty()
    {
        return id == -1L;
    }
}
