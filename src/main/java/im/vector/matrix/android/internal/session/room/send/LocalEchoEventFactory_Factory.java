/*
 * Builds LocalEchoEventFactory instances from seven providers: an Android Context, a user id
 * String, a StringProvider, a MarkdownParser, TextPillsUtils, a TaskExecutor and a
 * LocalEchoRepository. get resolves every provider at call time and passes the results to
 * newInstance, the one place the constructor runs. create only wraps the providers. Each get
 * therefore yields a new LocalEchoEventFactory unless the graph caches this binding.
 */
package im.vector.matrix.android.internal.session.room.send;

import android.content.Context;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.session.room.send.pills.TextPillsUtils;
import im.vector.matrix.android.internal.task.TaskExecutor;
import im.vector.matrix.android.internal.util.StringProvider;

import javax.inject.Provider;

public final class LocalEchoEventFactory_Factory implements Factory<LocalEchoEventFactory> {
  private final Provider<Context> contextProvider;

  /**
   * A plain String provider that fills the second constructor argument, userId. The graph must
   * wire the user id binding here; because it is only typed as String, any other String binding
   * placed here would compile just as well.
   */
  private final Provider<String> userIdProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<MarkdownParser> markdownParserProvider;

  private final Provider<TextPillsUtils> textPillsUtilsProvider;

  private final Provider<TaskExecutor> taskExecutorProvider;

  private final Provider<LocalEchoRepository> localEchoRepositoryProvider;

  public LocalEchoEventFactory_Factory(Provider<Context> contextProvider,
      Provider<String> userIdProvider, Provider<StringProvider> stringProvider,
      Provider<MarkdownParser> markdownParserProvider,
      Provider<TextPillsUtils> textPillsUtilsProvider, Provider<TaskExecutor> taskExecutorProvider,
      Provider<LocalEchoRepository> localEchoRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.userIdProvider = userIdProvider;
    this.stringProvider = stringProvider;
    this.markdownParserProvider = markdownParserProvider;
    this.textPillsUtilsProvider = textPillsUtilsProvider;
    this.taskExecutorProvider = taskExecutorProvider;
    this.localEchoRepositoryProvider = localEchoRepositoryProvider;
  }

  @Override
  public LocalEchoEventFactory get() {
    // Providers are read in constructor order. If any get throws, the exception leaves this method
    // and no LocalEchoEventFactory is created.
    return newInstance(contextProvider.get(), userIdProvider.get(), stringProvider.get(), markdownParserProvider.get(), textPillsUtilsProvider.get(), taskExecutorProvider.get(), localEchoRepositoryProvider.get());
  }

  public static LocalEchoEventFactory_Factory create(Provider<Context> contextProvider,
      Provider<String> userIdProvider, Provider<StringProvider> stringProvider,
      Provider<MarkdownParser> markdownParserProvider,
      Provider<TextPillsUtils> textPillsUtilsProvider, Provider<TaskExecutor> taskExecutorProvider,
      Provider<LocalEchoRepository> localEchoRepositoryProvider) {
    return new LocalEchoEventFactory_Factory(contextProvider, userIdProvider, stringProvider, markdownParserProvider, textPillsUtilsProvider, taskExecutorProvider, localEchoRepositoryProvider);
  }

  public static LocalEchoEventFactory newInstance(Context context, String userId,
      StringProvider stringProvider, MarkdownParser markdownParser, TextPillsUtils textPillsUtils,
      TaskExecutor taskExecutor, LocalEchoRepository localEchoRepository) {
    // Argument order must match the LocalEchoEventFactory constructor. Context comes first, then
    // the userId String, and the remaining five are told apart only by their types.
    return new LocalEchoEventFactory(context, userId, stringProvider, markdownParser, textPillsUtils, taskExecutor, localEchoRepository);
  }
}
