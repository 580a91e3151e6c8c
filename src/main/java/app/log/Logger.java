package app.log;

/**
 * The app's log, under the name that the adapters call.
 */
public final class Logger {
    private Logger() {
    }

    public static void log(String message) {
        logging.Logger.log(message);
    }
}
