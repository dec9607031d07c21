/*
 * Binds three views from a VerificationBottomSheet's layout to its fields and later clears them.
 * The constructor looks up each view by id in source and casts it, failing if a view is missing or
 * has the wrong type. unbind nulls the same three fields and drops the target, so it works only
 * once per binding.
 */
package im.vector.riotx.features.crypto.verification;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import im.vector.riotx.R;

public final class VerificationBottomSheet_ViewBinding implements Unbinder {
  private VerificationBottomSheet target;

  public VerificationBottomSheet_ViewBinding(VerificationBottomSheet target, View source) {
    this.target = target;

    target.otherUserNameText = Utils.findRequiredViewAsType(source, R.id.verificationRequestName, "field 'otherUserNameText'", TextView.class);
    target.otherUserShield = Utils.findRequiredViewAsType(source, R.id.verificationRequestShield, "field 'otherUserShield'", ImageView.class);
    target.otherUserAvatarImageView = Utils.findRequiredViewAsType(source, R.id.verificationRequestAvatar, "field 'otherUserAvatarImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    VerificationBottomSheet target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.otherUserNameText = null;
    target.otherUserShield = null;
    target.otherUserAvatarImageView = null;
  }
}
