/*
 * Binds the label, percent and selected-icon views of a PollResultLineView to its fields by
 * resource id, then clears them on unbind. The one-argument constructor searches the target itself
 * as the view root. Each lookup fails with an exception naming the field when the id is missing or
 * the view has another type.
 */
package im.vector.riotx.features.home.room.detail.timeline.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import im.vector.riotx.R;

public final class PollResultLineView_ViewBinding implements Unbinder {
  private PollResultLineView target;

  public PollResultLineView_ViewBinding(PollResultLineView target) {
    this(target, target);
  }

  public PollResultLineView_ViewBinding(PollResultLineView target, View source) {
    this.target = target;

    target.labelTextView = Utils.findRequiredViewAsType(source, R.id.pollResultItemLabel, "field 'labelTextView'", TextView.class);
    target.percentTextView = Utils.findRequiredViewAsType(source, R.id.pollResultItemPercent, "field 'percentTextView'", TextView.class);
    target.selectedIcon = Utils.findRequiredViewAsType(source, R.id.pollResultItemSelectedIcon, "field 'selectedIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    PollResultLineView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields, so any later unbind call throws at the check above.
    this.target = null;

    target.labelTextView = null;
    target.percentTextView = null;
    target.selectedIcon = null;
  }
}
