/*
 * Connects SignedOutActivity's submit view to its submit() method, using ButterKnife helpers on
 * top of the base activity binding. The constructor finds the view and installs a click listener;
 * unbind() removes that listener and drops the references, then lets the base class clear its own
 * bindings.
 */
package im.vector.riotx.features.signout.hard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.vector.riotx.R;
import im.vector.riotx.core.platform.VectorBaseActivity_ViewBinding;

public final class SignedOutActivity_ViewBinding extends VectorBaseActivity_ViewBinding {
  private SignedOutActivity target;

  private View signedOutSubmitView;

  public SignedOutActivity_ViewBinding(SignedOutActivity target) {
    // Uses the window's decor view as the root, so the submit view is looked up anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public SignedOutActivity_ViewBinding(final SignedOutActivity target, View source) {
    // The base binding runs first so its own views are bound before this class's.
    super(target, source);

    this.target = target;

    View view;
    // Utils.findRequiredView fails if the view is missing; the description text is used in that
    // failure message.
    view = Utils.findRequiredView(source, R.id.signedOutSubmit, "method 'submit'");
    signedOutSubmitView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not call submit() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind() throws because target is already null after the first.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listener removes the anonymous class's reference to the activity.
    signedOutSubmitView.setOnClickListener(null);
    signedOutSubmitView = null;

    super.unbind();
  }
}
