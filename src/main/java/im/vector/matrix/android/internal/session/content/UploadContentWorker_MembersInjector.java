/*
 * Fills the fileUploader and contentUploadStateTracker fields of an UploadContentWorker that
 * already exists, instead of passing them to a constructor. injectMembers pulls one value from
 * each provider and writes it through the two static inject methods, which assign the fields
 * directly.
 */
package im.vector.matrix.android.internal.session.content;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadContentWorker_MembersInjector implements MembersInjector<UploadContentWorker> {
  private final Provider<FileUploader> fileUploaderProvider;

  private final Provider<DefaultContentUploadStateTracker> contentUploadStateTrackerProvider;

  public UploadContentWorker_MembersInjector(Provider<FileUploader> fileUploaderProvider,
      Provider<DefaultContentUploadStateTracker> contentUploadStateTrackerProvider) {
    this.fileUploaderProvider = fileUploaderProvider;
    this.contentUploadStateTrackerProvider = contentUploadStateTrackerProvider;
  }

  public static MembersInjector<UploadContentWorker> create(
      Provider<FileUploader> fileUploaderProvider,
      Provider<DefaultContentUploadStateTracker> contentUploadStateTrackerProvider) {
    return new UploadContentWorker_MembersInjector(fileUploaderProvider, contentUploadStateTrackerProvider);
  }

  @Override
  public void injectMembers(UploadContentWorker instance) {
    injectFileUploader(instance, fileUploaderProvider.get());
    injectContentUploadStateTracker(instance, contentUploadStateTrackerProvider.get());
  }

  /**
   * These static setters let code inject a value it already holds, without a provider. They rely
   * on the worker's fields being visible from this package.
   */
  public static void injectFileUploader(UploadContentWorker instance, FileUploader fileUploader) {
    instance.fileUploader = fileUploader;
  }

  public static void injectContentUploadStateTracker(UploadContentWorker instance,
      DefaultContentUploadStateTracker contentUploadStateTracker) {
    instance.contentUploadStateTracker = contentUploadStateTracker;
  }
}
