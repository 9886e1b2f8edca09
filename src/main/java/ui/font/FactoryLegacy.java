package ui.font;

import fonts.TypefaceFactory;

/**
 * Font-file loading below API 28 (API 26 and 27), as TypefaceFactory does it.
 */
public final class FactoryLegacy extends TypefaceFactory {

    public FactoryLegacy() {
        super(null);
    }
}
