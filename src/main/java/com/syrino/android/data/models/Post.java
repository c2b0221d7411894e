/*
 * Wraps PostData and derives views from it: normalized type and poll type strings, tag lookup, and
 * checks for the embedded link and the main image. A null argument becomes a blank PostData and
 * marks the post empty. Otherwise the data's tags are wrapped as Tag objects once, in the
 * constructor. An Event is always set: it is built from the data when the data is EventData, and
 * from a blank EventData otherwise.
 */
package com.syrino.android.data.models;

import androidx.annotation.Nullable;

import com.syrino.android.app.managers.AppConfig;
import com.syrino.android.data.json.AssetData;
import com.syrino.android.data.json.EmbeddedLinkData;
import com.syrino.android.data.json.EventData;
import com.syrino.android.data.json.PostData;
import com.syrino.android.data.json.TagData;
import com.syrino.android.extensions.StringKt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class Post implements Serializable
{
    /**
     * This field is public, so it can be reassigned, but doing so does not rebuild mTags, mEvent
     * or the empty flag.
     */
    public PostData postData;
    private boolean mIsEmpty;
    private Event mEvent;
    private List<Tag> mTags = new ArrayList<>();

    public Post()
    {
        this(null);
    }

    public Post(@Nullable PostData postData)
    {
        if (postData == null)
        {
            mIsEmpty = true;
            // An empty post still gets non-null PostData, so the getters do not dereference a null
            // postData.
            this.postData = new PostData();
        }
        else
        {
            mIsEmpty = false;
            this.postData = postData;
            if (!this.postData.tags.isEmpty())
            {
                for (TagData tagData : this.postData.tags)
                {
                    mTags.add(Tag.create(tagData));
                }
            }
        }

        // The argument is checked rather than the field, so a null argument gives the blank event.
        if (postData instanceof EventData)
        {
            mEvent = new Event((EventData) this.postData);
        }
        else
        {
            mEvent = new Event(new EventData());
        }
    }

    public String getCreatorAvatarUrl()
    {
        return postData.creator.avatarUrl;
    }

    public String getCreatorName()
    {
        return postData.creator.getFullName();
    }

    public EmbeddedLinkData getEmbeddedLink()
    {
        // A blank instance is returned in place of an empty link, so callers never get an empty
        // link object back.
        return (hasEmbeddedLink()) ? postData.embeddedLink : new EmbeddedLinkData();
    }

    public String getEmbeddedLinkImage()
    {
        // Reads the image without checking hasEmbeddedLink; hasEmbeddedLinkImage covers both
        // checks.
        return postData.embeddedLink.imageUrl;
    }

    public Event getEvent()
    {
        return mEvent;
    }

    public float getMainImageAspectRatio()
    {
        return postData.mainImageAspectRatio;
    }

    public AssetData getMainImageAsset()
    {
        return AssetData.createImageAssetFromPost(postData);
    }

    public String getMainImageUrl()
    {
        return postData.mainImageUrl;
    }

    @Nullable
    public Tag getOwningSpaceTag()
    {
        return getTag("FlexSpace");
    }

    public String getPollType()
    {
        // Matching ignores case and returns canonical lowercase names, so "List" gives "list" and
        // unknown values give "".
        switch (postData.pollType.toLowerCase())
        {
            case "percentage":
                return "percentage";
            case "list":
                return "list";
            case "continuous":
                return "continuous";
            default:
                return "";
        }
    }

    @Nullable
    public Tag getTag(String... slugs)
    {
        // Returns the first tag, in list order, that matches any slug, or null if none does.
        for (Tag tag : getTags())
        {
            if (tag.isAnyType(slugs))
            {
                return tag;
            }
        }

        return null;
    }

    public List<Tag> getTags()
    {
        return mTags;
    }

    public String getText()
    {
        return postData.text;
    }

    public String getTitle()
    {
        return postData.title;
    }

    public String getType()
    {
        // Blank data, as reported by PostData.isEmpty, counts as a prompt.
        if (postData.isEmpty())
        {
            return "prompt";
        }

        switch (postData.type.toLowerCase())
        {
            case "prompt":
            case "article":
            case "tip":
            case "poll":
            case "event":
            case "space_page":
            case "event_page":
            case "introduction":
                // Known types come back lowercased, and anything else, for example "video",
                // becomes "article".
                return postData.type.toLowerCase();
            default:
                return "article";
        }
    }

    public boolean hasEmbeddedLink()
    {
        return !postData.embeddedLink.isEmpty();
    }

    public boolean hasEmbeddedLinkImage()
    {
        return hasEmbeddedLink() && StringUtils.isNotBlank(postData.embeddedLink.imageUrl);
    }

    public boolean hasMainImageUrl()
    {
        return StringUtils.isNotBlank(postData.mainImageUrl);
    }

    public boolean hasQuestionTag()
    {
        Tag questionTag = getTag("Question");
        return questionTag != null;
    }

    public boolean hasText()
    {
        return StringUtils.isNotBlank(postData.text);
    }

    public boolean isAnyOfPollTypes(String... pollTypes)
    {
        // Compares against the normalized value, so the names passed in must be lowercase.
        return StringKt.isEqualAny(getPollType(), pollTypes);
    }

    public boolean isAnyOfTypes(String... allowedTypes)
    {
        // Like the poll type check, this matches against the lowercase normalized type.
        return StringKt.isEqualAny(getType(), allowedTypes);
    }

    public boolean isEmpty()
    {
        return mIsEmpty;
    }

    public boolean isMainImageCropped()
    {
        float imageAspectRatio = postData.mainImageAspectRatio;
        float croppingMinAspectRatio = AppConfig.getMinimumImageCroppingAspectRatio();
        float croppingMaxAspectRatio = AppConfig.getMaximumImageCroppingAspectRatio();

        // True when the ratio lies inside the configured range, ends included; with a minimum of
        // 0.5 and a maximum of 2.0, a ratio of 1.5 gives true and 2.5 gives false.
        return imageAspectRatio >= croppingMinAspectRatio && imageAspectRatio <= croppingMaxAspectRatio;
    }

    public boolean isNotEmpty()
    {
        return !mIsEmpty;
    }

    public boolean isType(String type)
    {
        return getType().equals(type);
    }

    public boolean isUserFollowingCreator()
    {
        // Asks the current user whether it follows this post's creator.
        return User.current().hasFollowedMember(postData.creator);
    }
}
