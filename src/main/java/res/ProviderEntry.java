package res;

import provider.FontQuery;

/**
 * A font family resource fetched from a font provider.
 */
public final class ProviderEntry implements FamilyEntry {
    public final FontQuery request;
    /** 0 means blocking: the load waits for the fetch; otherwise the font arrives later. */
    public final int fetchMode;
    /** How long a blocking fetch waits, in ms; -1 for no limit. */
    public final int timeoutMs;
    /** A system font family tried before the provider, or null. */
    public final String familyName;

    public ProviderEntry(FontQuery request, int fetchMode, int timeoutMs, String familyName) {
        this.request = request;
        this.fetchMode = fetchMode;
        this.timeoutMs = timeoutMs;
        this.familyName = familyName;
    }
}
