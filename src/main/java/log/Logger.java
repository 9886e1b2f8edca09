package log;

/**
 * logging.Logger under the name the translate and privacy classes import.
 */
public final class Logger {
    private Logger() {
    }

    public static void log(String message) {
        logging.Logger.log(message);
    }

    public static void debug(String message, String tag) {
        logging.Logger.debug(message, tag);
    }

    public static void error(String message, String tag, Object[] args) {
        logging.Logger.error(message, tag, args);
    }
}
