/*
 * Adapts the companion object's providesHtmlRenderer method to Dagger's Factory interface, so each
 * get() asks the held companion instance for an HtmlRenderer.
 */
package im.vector.matrix.android.internal.session.room;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.commonmark.renderer.html.HtmlRenderer;

public final class RoomModule_Companion_ProvidesHtmlRendererFactory implements Factory<HtmlRenderer> {
  private final RoomModule.Companion module;

  public RoomModule_Companion_ProvidesHtmlRendererFactory(RoomModule.Companion module) {
    this.module = module;
  }

  @Override
  public HtmlRenderer get() {
    return providesHtmlRenderer(module);
  }

  public static RoomModule_Companion_ProvidesHtmlRendererFactory create(RoomModule.Companion module) {
    return new RoomModule_Companion_ProvidesHtmlRendererFactory(module);
  }

  public static HtmlRenderer providesHtmlRenderer(RoomModule.Companion instance) {
    // If the companion method returns null, the call fails here with an exception carrying this
    // message, and the null never reaches injected code.
    return Preconditions.checkNotNull(instance.providesHtmlRenderer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
