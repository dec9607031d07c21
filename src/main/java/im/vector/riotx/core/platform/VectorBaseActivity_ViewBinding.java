/*
 * Binds the coordinatorLayout field of a VectorBaseActivity and later clears it. The constructors
 * look the view up by id under a given root, or under the window's decor view in the
 * single-argument form. unbind() drops both the field and the stored target.
 */
package im.vector.riotx.core.platform;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import im.vector.riotx.R;

public class VectorBaseActivity_ViewBinding implements Unbinder {
  private VectorBaseActivity target;

  public VectorBaseActivity_ViewBinding(VectorBaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VectorBaseActivity_ViewBinding(VectorBaseActivity target, View source) {
    this.target = target;

    // Optional lookup: when the layout lacks this id the field is left null rather than failing.
    target.coordinatorLayout = Utils.findOptionalViewAsType(source, R.id.vector_coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    VectorBaseActivity target = this.target;
    // A second unbind() throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coordinatorLayout = null;
  }
}
