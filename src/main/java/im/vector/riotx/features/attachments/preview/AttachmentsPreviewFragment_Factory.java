/*
 * Supplies AttachmentsPreviewFragment instances for Dagger by holding one provider for each
 * constructor argument. Each get call asks every provider for a value at that moment and passes
 * the four results to the fragment constructor. Whether fragments share those dependencies depends
 * on how each provider is scoped. create builds the factory from providers, while newInstance
 * builds a fragment straight from ready values, with no provider involved.
 */
package im.vector.riotx.features.attachments.preview;

import dagger.internal.Factory;

import im.vector.riotx.core.resources.ColorProvider;

import javax.inject.Provider;

public final class AttachmentsPreviewFragment_Factory implements Factory<AttachmentsPreviewFragment> {
  private final Provider<AttachmentsPreviewViewModel.Factory> viewModelFactoryProvider;

  private final Provider<AttachmentMiniaturePreviewController> attachmentMiniaturePreviewControllerProvider;

  private final Provider<AttachmentBigPreviewController> attachmentBigPreviewControllerProvider;

  private final Provider<ColorProvider> colorProvider;

  /**
   * The providers are stored unresolved, and nothing is fetched from them until get is called.
   */
  public AttachmentsPreviewFragment_Factory(
      Provider<AttachmentsPreviewViewModel.Factory> viewModelFactoryProvider,
      Provider<AttachmentMiniaturePreviewController> attachmentMiniaturePreviewControllerProvider,
      Provider<AttachmentBigPreviewController> attachmentBigPreviewControllerProvider,
      Provider<ColorProvider> colorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.attachmentMiniaturePreviewControllerProvider = attachmentMiniaturePreviewControllerProvider;
    this.attachmentBigPreviewControllerProvider = attachmentBigPreviewControllerProvider;
    this.colorProvider = colorProvider;
  }

  @Override
  public AttachmentsPreviewFragment get() {
    // The providers are queried again on every call, so two get calls yield two separate
    // fragments.
    return newInstance(viewModelFactoryProvider.get(), attachmentMiniaturePreviewControllerProvider.get(), attachmentBigPreviewControllerProvider.get(), colorProvider.get());
  }

  public static AttachmentsPreviewFragment_Factory create(
      Provider<AttachmentsPreviewViewModel.Factory> viewModelFactoryProvider,
      Provider<AttachmentMiniaturePreviewController> attachmentMiniaturePreviewControllerProvider,
      Provider<AttachmentBigPreviewController> attachmentBigPreviewControllerProvider,
      Provider<ColorProvider> colorProvider) {
    return new AttachmentsPreviewFragment_Factory(viewModelFactoryProvider, attachmentMiniaturePreviewControllerProvider, attachmentBigPreviewControllerProvider, colorProvider);
  }

  public static AttachmentsPreviewFragment newInstance(
      AttachmentsPreviewViewModel.Factory viewModelFactory,
      AttachmentMiniaturePreviewController attachmentMiniaturePreviewController,
      AttachmentBigPreviewController attachmentBigPreviewController, ColorProvider colorProvider) {
    return new AttachmentsPreviewFragment(viewModelFactory, attachmentMiniaturePreviewController, attachmentBigPreviewController, colorProvider);
  }
}
