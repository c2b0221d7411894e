package com.syrino.android.data.json;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.syrino.android.data.json.space.NetworkData;

/**
 * What the server answers when a member creates a community: the new network, and the member as
 * its host (with the token of their session there).
 */
public class CommunityCreationData extends JsonData
{
    @SerializedName("community")
    private NetworkData community = new NetworkData();

    @SerializedName("user")
    private UserData user = new UserData();

    @NonNull
    public NetworkData getCommunity()
    {
        return community;
    }

    @NonNull
    public UserData getUser()
    {
        return user;
    }

    @Override
    public boolean isEmpty()
    {
        return community.isEmpty();
    }
}
