/*
 * Provides EmojiCompatFontProvider objects, which have no constructor arguments. create hands out
 * one shared factory, while each get makes a new font provider.
 */
package im.vector.riotx;

import dagger.internal.Factory;

public final class EmojiCompatFontProvider_Factory implements Factory<EmojiCompatFontProvider> {
    @Override
    public EmojiCompatFontProvider get() {
        return newInstance();
    }

    public static EmojiCompatFontProvider_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static EmojiCompatFontProvider newInstance() {
        return new EmojiCompatFontProvider();
    }

    /**
     * The JVM initialises this holder only when INSTANCE is first read, so the shared factory is
     * created lazily and exactly once.
     */
    private static final class InstanceHolder {
        private static final EmojiCompatFontProvider_Factory INSTANCE = new EmojiCompatFontProvider_Factory();
    }
}
