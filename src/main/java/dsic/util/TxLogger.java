/*
 * Writes transaction messages at info level to the SLF4J logger named "txlog". Byte arrays are
 * decoded with the platform default charset.
 */
package dsic.util;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TxLogger {

    private static Logger logger = LoggerFactory.getLogger("txlog");

    public static void log(String message) {
        logger.info(message);
    }

    public static void log(byte[] buff) {
        logger.info(new String(buff));
    }

}
