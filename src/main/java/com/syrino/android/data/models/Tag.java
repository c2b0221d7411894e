package com.syrino.android.data.models;

import androidx.annotation.Nullable;

import com.syrino.android.app.models.spaces.api.OwnableSpace;
import com.syrino.android.app.models.strings.MNString;
import com.syrino.android.data.constants.SpacePrivacy;
import com.syrino.android.data.constants.SpaceType;
import com.syrino.android.data.json.TagData;
import com.syrino.android.data.json.ThemeData;
import com.syrino.android.data.json.ThemeSource;
import com.syrino.android.ui.compose.components.avatar.single.SingleAvatarShape;

import java.io.Serializable;

/**
 * A tag of a post: the space it is posted in (a network or a flex space) or a topic such as
 * "Question". Wraps the {@link TagData} the server sent; a draft can mark the tag of the space it
 * is written in as a placeholder that cannot be removed.
 */
public class Tag implements Serializable, ThemeSource
{
    private final TagData data;
    private boolean isSpacePlaceholder;
    private boolean isReadOnly;

    private Tag(TagData data)
    {
        this.data = data;
    }

    /**
     * An empty tag.
     */
    public static Tag create()
    {
        return create(null);
    }

    /**
     * The id of the Question topic, the tag that marks a post as a question.
     */
    public static final long QUESTION_TAG_ID = 1L;

    /**
     * The tag that marks a post as a question (the Question topic).
     */
    public static Tag createQuestion()
    {
        TagData data = new TagData();
        data.id = QUESTION_TAG_ID;
        data.type = "Question";
        data.name = "Question";
        data.isVisible = true;
        return create(data);
    }

    /**
     * A tag for the given data; an empty tag for null.
     */
    public static Tag create(@Nullable TagData data)
    {
        return new Tag(data == null ? new TagData() : data);
    }

    /**
     * The tag of a space, with how the member stands in it.
     */
    public static Tag from(OwnableSpace space)
    {
        TagData data = space.toTagData();
        data.avatarUrl = space.getLightAvatarUrl();
        data.privacy = space.getPrivacy();
        data.isMember = space.isMember();
        data.isHost = space.isHost();
        data.isModerator = space.isModerator();
        data.isJoinable = space.isJoinable();
        data.isAccessGated = space.isAccessGated();
        data.hasSpaceAboutPlanAccess = space.getHasSpaceAboutPlanAccess();
        return new Tag(data);
    }

    public static Tag empty()
    {
        return new Tag(new TagData());
    }

    public TagData getData()
    {
        return data;
    }

    public long getId()
    {
        return data.id;
    }

    public MNString getName()
    {
        return MNString.fromString(data.name);
    }

    public String getType()
    {
        return data.type;
    }

    @Override
    public ThemeData getTheme()
    {
        return data.theme;
    }

    public String getAvatarUrl()
    {
        return data.avatarUrl;
    }

    public boolean isEmpty()
    {
        return data.isEmpty();
    }

    public boolean isNotEmpty()
    {
        return !isEmpty();
    }

    public boolean isVisible()
    {
        return data.isVisible;
    }

    public boolean isType(String type)
    {
        return data.type.equalsIgnoreCase(type);
    }

    public boolean isAnyType(String... types)
    {
        for (String type : types)
        {
            if (isType(type))
            {
                return true;
            }
        }
        return false;
    }

    public boolean isNetworkType()
    {
        return isType(SpaceType.NETWORK);
    }

    /**
     * Whether the tag stands for a space (network or flex space) rather than a topic.
     */
    public boolean isOwnableSpaceType()
    {
        return isAnyType(SpaceType.NETWORK, SpaceType.FLEX_SPACE);
    }

    /**
     * The type of the space the tag stands for; empty for a topic.
     */
    public String toSpaceType()
    {
        return isOwnableSpaceType() ? data.type : "";
    }

    public boolean isAnyPrivacy(SpacePrivacy... privacies)
    {
        for (SpacePrivacy privacy : privacies)
        {
            if (data.privacy == privacy)
            {
                return true;
            }
        }
        return false;
    }

    public boolean isMember()
    {
        return data.isMember;
    }

    public boolean isHostOrModerator()
    {
        return data.isHost || data.isModerator;
    }

    public boolean isJoinable()
    {
        return data.isJoinable;
    }

    public boolean isAccessGated()
    {
        return data.isAccessGated;
    }

    public boolean getHasSpaceAboutPlanAccess()
    {
        return data.hasSpaceAboutPlanAccess;
    }

    public boolean isSpacePlaceholder()
    {
        return isSpacePlaceholder;
    }

    /**
     * Marks the tag as the space a draft is written in, which the draft always keeps.
     */
    public void markAsSpacePlaceholder()
    {
        isSpacePlaceholder = true;
    }

    /**
     * Whether the member may post into this space: they belong to it, and it is not read-only.
     */
    public boolean getCanCreateContent()
    {
        return !isReadOnly && (isMember() || isHostOrModerator());
    }

    public boolean isReadOnly()
    {
        return isReadOnly;
    }

    public void markAsReadOnly()
    {
        isReadOnly = true;
    }

    @Override
    public boolean equals(Object other)
    {
        return other instanceof Tag && ((Tag) other).data.id == data.id && ((Tag) other).data.type.equals(data.type);
    }

    @Override
    public int hashCode()
    {
        return Long.hashCode(data.id) * 31 + data.type.hashCode();
    }

    /**
     * The outline of the tag's avatar: a rounded square for a space (network or flex space), a
     * circle otherwise.
     */
    public SingleAvatarShape getFormat()
    {
        return isOwnableSpaceType() ? SingleAvatarShape.SQUARE : SingleAvatarShape.CIRCLE;
    }
}
