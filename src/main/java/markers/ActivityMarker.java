package markers;

import java.lang.annotation.Documented;

/** Marks an activity class of the app; it carries no behaviour. */
@Documented
public @interface ActivityMarker {
}
