package com.syrino.android.ui.components.headers;

import androidx.annotation.Dimension;

import com.syrino.android.R;
import com.syrino.android.app.models.dimensions.MNDimen;
import com.syrino.android.app.models.strings.MNString;
import com.syrino.android.data.constants.AspectRatio;
import com.syrino.android.models.view.BadgeModel;
import com.syrino.android.presenters.utils.MathUtil;
import com.syrino.android.ui.components.todo.base.BaseComponentModel;

import org.apache.commons.lang3.StringUtils;

/**
 * Holds the display data for an image header: image and avatar URLs, an optional badge, title and
 * context text, image height and a play-icon flag. Setters return this so calls can be chained.
 * The has* checks let a view skip parts that are blank or absent. Height defaults to the
 * toolbar_height resource and can be replaced by a raw dimension or worked out from a width and an
 * aspect ratio.
 */
public class ImageTitleModel extends BaseComponentModel<ImageTitleModel>
{
  public String     imageUrl;
  public String     avatarUrl;
  public BadgeModel badge;
  /**
   * Both start as EMPTY rather than null, so hasTitle and hasContext can call isNotBlank before
   * any setter runs.
   */
  public MNString   title   = MNString.EMPTY;
  public MNString   context = MNString.EMPTY;
  public MNDimen    imageHeight;
  public boolean    playIcon;

  public ImageTitleModel()
  {
    this.imageHeight = MNDimen.fromDimensionRes(R.dimen.toolbar_height);
    this.playIcon = false;
  }

  public String getAvatarUrl()
  {
    return this.avatarUrl;
  }

  public BadgeModel getBadge()
  {
    return this.badge;
  }

  public MNString getContext()
  {
    return context;
  }

  public MNDimen getImageHeight()
  {
    return imageHeight;
  }

  public String getImageUrl()
  {
    return imageUrl;
  }

  public MNString getTitle()
  {
    return title;
  }

  public boolean hasAvatarUrl()
  {
    // Null, empty and whitespace-only URLs all count as having no avatar.
    return StringUtils.isNotBlank(this.avatarUrl);
  }

  public boolean hasBadge()
  {
    return this.badge != null;
  }

  public boolean hasContext()
  {
    return context.isNotBlank();
  }

  public boolean hasImageUrl()
  {
    return StringUtils.isNotBlank(imageUrl);
  }

  public boolean hasPlayIcon()
  {
    return playIcon;
  }

  public boolean hasTitle()
  {
    return title.isNotBlank();
  }

  public ImageTitleModel setAvatarUrl(String avatarUrl)
  {
    this.avatarUrl = avatarUrl;
    return this;
  }

  public ImageTitleModel setBadge(BadgeModel badge)
  {
    this.badge = badge;
    return this;
  }

  public ImageTitleModel setContext(MNString context)
  {
    this.context = context;
    return this;
  }

  public ImageTitleModel setContext(String context)
  {
    // Plain text is wrapped with MNString.fromString, so both overloads store the same type.
    this.context = MNString.fromString(context);
    return this;
  }

  public ImageTitleModel setImageHeight(@Dimension int imageHeight)
  {
    // The raw dimension replaces the resource-based default from the constructor.
    this.imageHeight = MNDimen.fromDimension(imageHeight);
    return this;
  }

  public ImageTitleModel setImageHeightWithRatio(AspectRatio ratio, @Dimension int width)
  {
    // MathUtil derives the height from the given width and the ratio. The result goes through
    // setImageHeight, so it is stored as a raw dimension, the same as a direct call.
    return setImageHeight(MathUtil.getHeightFromAspectRatio(width, ratio.getRatio()));
  }

  public ImageTitleModel setImageUrl(String imageUrl)
  {
    this.imageUrl = imageUrl;
    return this;
  }

  public ImageTitleModel setTitle(String title)
  {
    this.title = MNString.fromString(title);
    return this;
  }

  public ImageTitleModel showPlayIcon(boolean show)
  {
    // Only sets the flag; hasPlayIcon reports it.
    this.playIcon = show;
    return this;
  }
}
