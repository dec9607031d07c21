/*
 * Connects two views of a BugReportActivity to its methods, so that toggling the screenshot
 * checkbox and editing the challenge field each trigger a callback. The constructor registers the
 * listeners and keeps the views and the watcher in fields so unbind can detach the same listeners.
 */
package im.vector.riotx.features.rageshake;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.internal.Utils;

import im.vector.riotx.R;
import im.vector.riotx.core.platform.VectorBaseActivity_ViewBinding;

public final class BugReportActivity_ViewBinding extends VectorBaseActivity_ViewBinding {
  private BugReportActivity target;

  private View view2131296458;

  private View view2131296459;

  private TextWatcher view2131296459TextWatcher;

  public BugReportActivity_ViewBinding(BugReportActivity target) {
    // Without a given root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public BugReportActivity_ViewBinding(final BugReportActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from source; the method name only labels that
    // error.
    view = Utils.findRequiredView(source, R.id.send_scrrenshot_checkbox, "method 'onSendScreenshotChanged$vector_fdroidRelease'");
    view2131296458 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onSendScreenshotChanged$vector_fdroidRelease();
      }
    });
    view = Utils.findRequiredView(source, R.id.bugreport_challenge, "method 'textChanged$vector_fdroidRelease'");
    view2131296459 = view;
    view2131296459TextWatcher = new TextWatcher() {
      // Only onTextChanged forwards, and its arguments are ignored, so the activity learns that
      // text changed but not what changed.
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.textChanged$vector_fdroidRelease();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296459TextWatcher);
  }

  @Override
  public void unbind() {
    // A second unbind throws, since target is cleared on the first call.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    ((CompoundButton) view2131296458).setOnCheckedChangeListener(null);
    view2131296458 = null;
    ((TextView) view2131296459).removeTextChangedListener(view2131296459TextWatcher);
    view2131296459TextWatcher = null;
    view2131296459 = null;

    super.unbind();
  }
}
