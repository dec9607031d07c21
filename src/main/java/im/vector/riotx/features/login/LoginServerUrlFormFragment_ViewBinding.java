/*
 * Links two clickable views of a LoginServerUrlFormFragment to its learnMore and submit methods
 * through debouncing listeners, and removes those links on unbind. The constructor needs a view
 * that contains both ids. unbind may run only once, and after it the binding holds no references.
 */
package im.vector.riotx.features.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.vector.riotx.R;

public final class LoginServerUrlFormFragment_ViewBinding implements Unbinder {
  private LoginServerUrlFormFragment target;

  private View view2131296991;

  private View view2131296993;

  public LoginServerUrlFormFragment_ViewBinding(final LoginServerUrlFormFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the bound
    // method for that failure message.
    view = Utils.findRequiredView(source, R.id.login_server_url_form_learn_more, "method 'learnMore'");
    view2131296991 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.learnMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_server_url_form_submit, "method 'submit'");
    view2131296993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws here, before any of the already nulled view fields is used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296991.setOnClickListener(null);
    view2131296991 = null;
    view2131296993.setOnClickListener(null);
    view2131296993 = null;
  }
}
