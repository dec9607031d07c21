/*
 * Connects the two buttons of a RoomWidgetPermissionBottomSheet to its handlers. The constructor
 * finds the decline and continue views inside the given root view. It attaches click listeners
 * that call doDecline or doAccept on the target. The views are kept so that unbind can remove both
 * listeners and drop every reference.
 */
package im.vector.riotx.features.widgets.permissions;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.vector.riotx.R;

public final class RoomWidgetPermissionBottomSheet_ViewBinding implements Unbinder {
  private RoomWidgetPermissionBottomSheet target;

  private View declineView;

  private View acceptView;

  public RoomWidgetPermissionBottomSheet_ViewBinding(final RoomWidgetPermissionBottomSheet target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source. The quoted text names the bound
    // method in that error.
    view = Utils.findRequiredView(source, R.id.widgetPermissionDecline, "method 'doDecline'");
    declineView = view;
    // The debouncing listener drops repeat clicks that come in quick succession, so one fast
    // double tap does not call doDecline twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doDecline();
      }
    });
    view = Utils.findRequiredView(source, R.id.widgetPermissionContinue, "method 'doAccept'");
    acceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doAccept();
      }
    });
  }

  @Override
  public void unbind() {
    // target doubles as the bound flag, so a second unbind fails at once instead of touching views
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners releases the anonymous classes, which hold the target; the view
    // fields are then cleared.
    declineView.setOnClickListener(null);
    declineView = null;
    acceptView.setOnClickListener(null);
    acceptView = null;
  }
}
