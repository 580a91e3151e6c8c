package util;

/**
 * The app's log, under the name that its callers use.
 */
public final class Logger {
    private Logger() {
    }

    public static void log(String message) {
        logging.Logger.log(message);
    }
}
