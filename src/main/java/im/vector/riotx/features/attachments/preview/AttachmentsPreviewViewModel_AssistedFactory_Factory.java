/*
 * Supplies the view model factory for Dagger. create always returns one shared instance of this
 * class, while get and newInstance build a new view model factory on every call.
 */
package im.vector.riotx.features.attachments.preview;

import dagger.internal.Factory;

public final class AttachmentsPreviewViewModel_AssistedFactory_Factory implements Factory<AttachmentsPreviewViewModel_AssistedFactory> {
  @Override
  public AttachmentsPreviewViewModel_AssistedFactory get() {
    return newInstance();
  }

  public static AttachmentsPreviewViewModel_AssistedFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AttachmentsPreviewViewModel_AssistedFactory newInstance() {
    return new AttachmentsPreviewViewModel_AssistedFactory();
  }

  private static final class InstanceHolder {
    /**
     * Holding the instance in a nested class means it is built only the first time create runs.
     */
    private static final AttachmentsPreviewViewModel_AssistedFactory_Factory INSTANCE = new AttachmentsPreviewViewModel_AssistedFactory_Factory();
  }
}
