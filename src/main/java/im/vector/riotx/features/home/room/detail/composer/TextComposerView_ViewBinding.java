/*
 * Looks up the composer's child views inside a source view and stores each one in a field of a
 * TextComposerView, then clears those fields again on unbind. The one-argument constructor uses
 * the target itself as the view to search, while the two-argument form lets a caller search a
 * different view. Each lookup is required and typed, so a missing id or a view of the wrong class
 * fails in the constructor rather than later. unbind may run only once per binding object.
 */
package im.vector.riotx.features.home.room.detail.composer;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import im.vector.riotx.R;

public final class TextComposerView_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the fields; unbind sets it to null, which marks this binding as
   * cleared.
   */
  private TextComposerView target;

  public TextComposerView_ViewBinding(TextComposerView target) {
    this(target, target);
  }

  public TextComposerView_ViewBinding(TextComposerView target, View source) {
    this.target = target;

    target.composerRelatedMessageTitle = Utils.findRequiredViewAsType(source, R.id.composer_related_message_sender, "field 'composerRelatedMessageTitle'", TextView.class);
    target.composerRelatedMessageContent = Utils.findRequiredViewAsType(source, R.id.composer_related_message_preview, "field 'composerRelatedMessageContent'", TextView.class);
    target.composerRelatedMessageAvatar = Utils.findRequiredViewAsType(source, R.id.composer_related_message_avatar_view, "field 'composerRelatedMessageAvatar'", ImageView.class);
    target.composerRelatedMessageActionIcon = Utils.findRequiredViewAsType(source, R.id.composer_related_message_action_image, "field 'composerRelatedMessageActionIcon'", ImageView.class);
    target.composerRelatedMessageCloseButton = Utils.findRequiredViewAsType(source, R.id.composer_related_message_close, "field 'composerRelatedMessageCloseButton'", ImageButton.class);
    target.composerEditText = Utils.findRequiredViewAsType(source, R.id.composerEditText, "field 'composerEditText'", ComposerEditText.class);
    target.composerAvatarImageView = Utils.findRequiredViewAsType(source, R.id.composer_avatar_view, "field 'composerAvatarImageView'", ImageView.class);
    target.composerShieldImageView = Utils.findRequiredViewAsType(source, R.id.composer_shield, "field 'composerShieldImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    TextComposerView target = this.target;
    // A second call throws instead of silently doing nothing, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so this binding drops its own reference to the view as
    // well as the view's references to its children.
    this.target = null;

    target.composerRelatedMessageTitle = null;
    target.composerRelatedMessageContent = null;
    target.composerRelatedMessageAvatar = null;
    target.composerRelatedMessageActionIcon = null;
    target.composerRelatedMessageCloseButton = null;
    target.composerEditText = null;
    target.composerAvatarImageView = null;
    target.composerShieldImageView = null;
  }
}
