/*
 * Helpers for the current time as a Timestamp and for rendering a Timestamp as text.
 */
package nc.core.systemutil.utils;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;

public class DateUtils {

    public static Timestamp nowTimeStamp() {
        return new Timestamp(System.currentTimeMillis());
    }

    public static String formatDateTime(Timestamp timestamp) {
        // A new SimpleDateFormat is made on every call because instances of that class are not
        // thread-safe; HH gives 24-hour time, the JVM default time zone applies and milliseconds
        // are dropped.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(timestamp);
    }
}
