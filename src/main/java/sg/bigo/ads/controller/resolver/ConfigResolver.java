/*
 * Resolves keys by forwarding them to an optional ConfigProvider, returning an empty string
 * instead when the key is empty or no provider was given.
 */
package sg.bigo.ads.controller.resolver;

import androidx.annotation.Nullable;

import sg.bigo.ads.common.Resolver;
import sg.bigo.ads.common.utils.StringUtils;
import sg.bigo.ads.controller.config.ConfigProvider;

public final class ConfigResolver implements Resolver {

    @Nullable
    public final ConfigProvider delegate;

    public ConfigResolver(@Nullable final ConfigProvider delegate) {
        this.delegate = delegate;
    }

    @Override
    public final String resolve(final String key) {
        // The empty-key and null checks run before lookup, so a null delegate is never
        // dereferenced and lookup never sees an empty key.
        return (StringUtils.isEmpty(key) || this.delegate == null) ? "" : this.delegate.lookup(key);
    }
}
