/*
 * Supplies AttachmentMiniaturePreviewController objects with no dependencies: create() returns one
 * shared factory, and get() builds a new controller on every call.
 */
package im.vector.riotx.features.attachments.preview;

import dagger.internal.Factory;

public final class AttachmentMiniaturePreviewController_Factory implements Factory<AttachmentMiniaturePreviewController> {
  @Override
  public AttachmentMiniaturePreviewController get() {
    return newInstance();
  }

  public static AttachmentMiniaturePreviewController_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AttachmentMiniaturePreviewController newInstance() {
    return new AttachmentMiniaturePreviewController();
  }

  /**
   * The JVM initializes this holder, and so builds INSTANCE, only the first time create() reads
   * it, and only once.
   */
  private static final class InstanceHolder {
    private static final AttachmentMiniaturePreviewController_Factory INSTANCE = new AttachmentMiniaturePreviewController_Factory();
  }
}
