/*
 * Builds EmojiCompatWrapper instances from an Android Context. get takes the context from the held
 * provider at call time and passes it to newInstance, which calls the wrapper's constructor.
 */
package im.vector.riotx;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmojiCompatWrapper_Factory implements Factory<EmojiCompatWrapper> {
    private final Provider<Context> contextProvider;

    public EmojiCompatWrapper_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    /**
     * Nothing is cached, so every call builds a new wrapper.
     */
    @Override
    public EmojiCompatWrapper get() {
        return newInstance(contextProvider.get());
    }

    public static EmojiCompatWrapper_Factory create(Provider<Context> contextProvider) {
        return new EmojiCompatWrapper_Factory(contextProvider);
    }

    public static EmojiCompatWrapper newInstance(Context context) {
        return new EmojiCompatWrapper(context);
    }
}
