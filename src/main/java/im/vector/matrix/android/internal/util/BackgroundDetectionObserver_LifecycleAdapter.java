/*
 * Routes Android lifecycle events to a BackgroundDetectionObserver: ON_START calls
 * onMoveToForeground and ON_STOP calls onMoveToBackground. The onAny pass and every other event do
 * nothing.
 */
package im.vector.matrix.android.internal.util;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class BackgroundDetectionObserver_LifecycleAdapter implements GeneratedAdapter {
  final BackgroundDetectionObserver mReceiver;

  BackgroundDetectionObserver_LifecycleAdapter(BackgroundDetectionObserver receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    // With a MethodCallsLogger present, a callback runs only if approveCall approves it. With no
    // logger, every matching event calls through.
    boolean hasLogger = logger != null;
    // Nothing here handles the onAny pass, so it returns before the event checks.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      if (!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
        mReceiver.onMoveToForeground();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_STOP) {
      if (!hasLogger || logger.approveCall("onMoveToBackground", 1)) {
        mReceiver.onMoveToBackground();
      }
    }
  }
}
