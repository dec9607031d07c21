/*
 * Supplies AttachmentBigPreviewController objects, which need no dependencies, so a single shared
 * factory serves every caller.
 */
package im.vector.riotx.features.attachments.preview;

import dagger.internal.Factory;

public final class AttachmentBigPreviewController_Factory implements Factory<AttachmentBigPreviewController> {
  @Override
  public AttachmentBigPreviewController get() {
    return newInstance();
  }

  public static AttachmentBigPreviewController_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AttachmentBigPreviewController newInstance() {
    return new AttachmentBigPreviewController();
  }

  /**
   * The JVM initializes this nested class only when create() first reads INSTANCE, so the shared
   * factory is built lazily and exactly once.
   */
  private static final class InstanceHolder {
    private static final AttachmentBigPreviewController_Factory INSTANCE = new AttachmentBigPreviewController_Factory();
  }
}
