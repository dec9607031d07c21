/*
 * Binds the loginSplashSubmit view of a LoginSplashFragment so that a click calls getStarted, and
 * releases that listener and the fragment reference in unbind. Clicks pass through a debouncing
 * listener.
 */
package im.vector.riotx.features.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.vector.riotx.R;

public final class LoginSplashFragment_ViewBinding implements Unbinder {
  private LoginSplashFragment target;

  private View view2131297005;

  public LoginSplashFragment_ViewBinding(final LoginSplashFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.loginSplashSubmit, "method 'getStarted'");
    view2131297005 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getStarted();
      }
    });
  }

  @Override
  public void unbind() {
    // unbind works only once: a repeat call throws here rather than reaching the nulled view
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131297005.setOnClickListener(null);
    view2131297005 = null;
  }
}
