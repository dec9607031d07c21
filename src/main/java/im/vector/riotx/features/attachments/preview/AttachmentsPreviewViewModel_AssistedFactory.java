/*
 * Creates AttachmentsPreviewViewModel from an initial view state passed at call time. It needs no
 * injected dependencies, so its injectable constructor takes none.
 */
package im.vector.riotx.features.attachments.preview;

import javax.inject.Inject;

public final class AttachmentsPreviewViewModel_AssistedFactory implements
    AttachmentsPreviewViewModel.Factory {
  @Inject
  public AttachmentsPreviewViewModel_AssistedFactory() {
  }

  @Override
  public AttachmentsPreviewViewModel create(AttachmentsPreviewViewState initialState) {
    return new AttachmentsPreviewViewModel(initialState);
  }
}
