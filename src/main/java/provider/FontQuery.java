package provider;

import androidx.core.provider.FontRequest;

/**
 * A font provider request and its identifier, the key of fetched fonts.
 */
public final class FontQuery {
    public final FontRequest request;
    public final String id;

    public FontQuery(FontRequest request) {
        this.request = request;
        this.id = request.getIdentifier();
    }
}
