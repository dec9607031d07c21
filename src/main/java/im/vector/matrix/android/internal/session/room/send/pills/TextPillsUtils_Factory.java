/*
 * Builds TextPillsUtils for Dagger by taking a MentionLinkSpecComparator from the held provider
 * and passing it to the constructor.
 */
package im.vector.matrix.android.internal.session.room.send.pills;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TextPillsUtils_Factory implements Factory<TextPillsUtils> {
  private final Provider<MentionLinkSpecComparator> mentionLinkSpecComparatorProvider;

  public TextPillsUtils_Factory(
      Provider<MentionLinkSpecComparator> mentionLinkSpecComparatorProvider) {
    this.mentionLinkSpecComparatorProvider = mentionLinkSpecComparatorProvider;
  }

  @Override
  public TextPillsUtils get() {
    // The provider is asked on every get(), so each new TextPillsUtils receives whatever
    // comparator the provider returns at that moment. This factory keeps no instance of its own.
    return newInstance(mentionLinkSpecComparatorProvider.get());
  }

  public static TextPillsUtils_Factory create(
      Provider<MentionLinkSpecComparator> mentionLinkSpecComparatorProvider) {
    return new TextPillsUtils_Factory(mentionLinkSpecComparatorProvider);
  }

  public static TextPillsUtils newInstance(MentionLinkSpecComparator mentionLinkSpecComparator) {
    return new TextPillsUtils(mentionLinkSpecComparator);
  }
}
