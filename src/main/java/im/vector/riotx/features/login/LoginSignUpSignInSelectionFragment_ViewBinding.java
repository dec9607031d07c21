/*
 * Wires two clickable views inside a LoginSignUpSignInSelectionFragment to its submit and signIn
 * methods through debouncing listeners, and clears both again in unbind. Unlike the other bindings
 * in this package, this class is not final.
 */
package im.vector.riotx.features.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.vector.riotx.R;

public class LoginSignUpSignInSelectionFragment_ViewBinding implements Unbinder {
  private LoginSignUpSignInSelectionFragment target;

  private View view2131296998;

  private View view2131296997;

  public LoginSignUpSignInSelectionFragment_ViewBinding(final LoginSignUpSignInSelectionFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.loginSignUpSignInSelectionSubmit, "method 'submit'");
    view2131296998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    // The view whose id ends in NotMe triggers signIn, not a method named after the id, so
    // renaming either side must keep this pairing.
    view = Utils.findRequiredView(source, R.id.loginSignInSignUpSelectionNotMe, "method 'signIn'");
    view2131296997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signIn();
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind twice throws here, before any view field is dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296998.setOnClickListener(null);
    view2131296998 = null;
    view2131296997.setOnClickListener(null);
    view2131296997 = null;
  }
}
