package res;

/**
 * A parsed font family resource: either a font provider request or a set of font files.
 */
public interface FamilyEntry {
}
