package e2;

/** The app's logger (logging.Logger) under the name the home screen's listeners use. */
public final class Logger {
    private Logger() {
    }

    public static void log(String msg) {
        logging.Logger.log(msg);
    }

    public static void debug(String msg, String tag) {
        logging.Logger.debug(msg, tag);
    }
}
