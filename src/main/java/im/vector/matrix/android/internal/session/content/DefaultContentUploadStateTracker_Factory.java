/*
 * Supplies DefaultContentUploadStateTracker objects that need no dependencies. get() delegates to
 * newInstance, which builds a fresh tracker on each call.
 */
package im.vector.matrix.android.internal.session.content;

import dagger.internal.Factory;

public final class DefaultContentUploadStateTracker_Factory implements Factory<DefaultContentUploadStateTracker> {
  @Override
  public DefaultContentUploadStateTracker get() {
    return newInstance();
  }

  public static DefaultContentUploadStateTracker_Factory create() {
    // Always returns the one shared factory held in InstanceHolder. The JVM creates that factory
    // lazily, on first use of the holder class.
    return InstanceHolder.INSTANCE;
  }

  public static DefaultContentUploadStateTracker newInstance() {
    return new DefaultContentUploadStateTracker();
  }

  private static final class InstanceHolder {
    private static final DefaultContentUploadStateTracker_Factory INSTANCE = new DefaultContentUploadStateTracker_Factory();
  }
}
