/*
 * Assembles a MarkdownParser from three commonmark pieces: a Parser, an HtmlRenderer and a
 * TextContentRenderer. Each one is supplied through a Provider and resolved when get runs.
 */
package im.vector.matrix.android.internal.session.room.send;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.commonmark.parser.Parser;
import org.commonmark.renderer.html.HtmlRenderer;
import org.commonmark.renderer.text.TextContentRenderer;

public final class MarkdownParser_Factory implements Factory<MarkdownParser> {
  private final Provider<Parser> parserProvider;

  private final Provider<HtmlRenderer> htmlRendererProvider;

  private final Provider<TextContentRenderer> textContentRendererProvider;

  public MarkdownParser_Factory(Provider<Parser> parserProvider,
      Provider<HtmlRenderer> htmlRendererProvider,
      Provider<TextContentRenderer> textContentRendererProvider) {
    this.parserProvider = parserProvider;
    this.htmlRendererProvider = htmlRendererProvider;
    this.textContentRendererProvider = textContentRendererProvider;
  }

  @Override
  public MarkdownParser get() {
    // The three arguments are positional and follow the MarkdownParser constructor: parser, HTML
    // renderer, then text renderer. Their types all differ, so a swap would fail to compile rather
    // than misbehave at run time.
    return newInstance(parserProvider.get(), htmlRendererProvider.get(), textContentRendererProvider.get());
  }

  public static MarkdownParser_Factory create(Provider<Parser> parserProvider,
      Provider<HtmlRenderer> htmlRendererProvider,
      Provider<TextContentRenderer> textContentRendererProvider) {
    return new MarkdownParser_Factory(parserProvider, htmlRendererProvider, textContentRendererProvider);
  }

  public static MarkdownParser newInstance(Parser parser, HtmlRenderer htmlRenderer,
      TextContentRenderer textContentRenderer) {
    // Lets callers build a parser directly from commonmark objects they already hold, with no
    // providers involved.
    return new MarkdownParser(parser, htmlRenderer, textContentRenderer);
  }
}
