/*
 * LogUtil holds one global logger. setLogger with a listener routes each call to it, and setLogger
 * with a stream replaces that listener.
 */
package dsic.logger;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class LogUtilTest {

	@Test
	void routesToTheRegisteredListenerOrStream() {
		final List<String> lines = new ArrayList<String>();
		LogUtil.setLogger(new LoggerListener() {
			public void logging(Object log) {
				lines.add("log " + log);
			}
			public void errorLogging(Object log) {
				lines.add("error " + log);
			}
			public void updateLog() {
			}
		});
		LogUtil.logging("started");
		// The cast selects the Object overload.
		LogUtil.errorLogging((Object) "failed");
		assertEquals("[log started, error failed]", lines.toString());

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		LogUtil.setLogger(out);
		LogUtil.logging("one");
		LogUtil.errorLogging("two");
		// A null message writes nothing to the stream.
		LogUtil.logging((String) null);
		assertEquals("one\ntwo\n", out.toString());
		// The listener got no more lines once the stream replaced it.
		assertEquals(2, lines.size());
	}
}
