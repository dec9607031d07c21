/*
 * Builds FileUploader objects from four dependencies: an OkHttpClient, an EventBus, a
 * ContentUrlResolver and a Moshi instance. The constructor only keeps the providers. get()
 * resolves all four in that order and passes them to newInstance, which calls the FileUploader
 * constructor.
 */
package im.vector.matrix.android.internal.session.content;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import im.vector.matrix.android.api.session.content.ContentUrlResolver;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

public final class FileUploader_Factory implements Factory<FileUploader> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ContentUrlResolver> contentUrlResolverProvider;

  private final Provider<Moshi> moshiProvider;

  public FileUploader_Factory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ContentUrlResolver> contentUrlResolverProvider, Provider<Moshi> moshiProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.eventBusProvider = eventBusProvider;
    this.contentUrlResolverProvider = contentUrlResolverProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public FileUploader get() {
    // Creates a new FileUploader on every call. Any sharing of the HTTP client, bus or Moshi
    // between uploaders comes from how their providers are scoped.
    return newInstance(okHttpClientProvider.get(), eventBusProvider.get(), contentUrlResolverProvider.get(), moshiProvider.get());
  }

  public static FileUploader_Factory create(Provider<OkHttpClient> okHttpClientProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ContentUrlResolver> contentUrlResolverProvider, Provider<Moshi> moshiProvider) {
    return new FileUploader_Factory(okHttpClientProvider, eventBusProvider, contentUrlResolverProvider, moshiProvider);
  }

  /**
   * Lets code that already holds the four values build a FileUploader without going through
   * providers.
   */
  public static FileUploader newInstance(OkHttpClient okHttpClient, EventBus eventBus,
      ContentUrlResolver contentUrlResolver, Moshi moshi) {
    return new FileUploader(okHttpClient, eventBus, contentUrlResolver, moshi);
  }
}
