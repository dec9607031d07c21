/*
 * Binds the composerLayout view of a RoomDetailFragment from a root view and clears it again on
 * unbind.
 */
package im.vector.riotx.features.home.room.detail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import im.vector.riotx.R;
import im.vector.riotx.features.home.room.detail.composer.TextComposerView;

public final class RoomDetailFragment_ViewBinding implements Unbinder {
  private RoomDetailFragment target;

  public RoomDetailFragment_ViewBinding(RoomDetailFragment target, View source) {
    this.target = target;

    // Fails if source has no view with this id, or if that view is not a TextComposerView. The
    // quoted text names the field in the resulting error.
    target.composerLayout = Utils.findRequiredViewAsType(source, R.id.composerLayout, "field 'composerLayout'", TextComposerView.class);
  }

  @Override
  public void unbind() {
    RoomDetailFragment target = this.target;
    // Because target is set to null just below, a second unbind throws here instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.composerLayout = null;
  }
}
