/*
 * Checks that two consecutive calls to UuidGen.getUniqueId return different identifiers.
 */
package dsic.util;

import static org.junit.jupiter.api.Assertions.assertNotEquals;

import org.junit.jupiter.api.Test;

class UuidGenTest {

	@Test
	void givesADifferentIdEachCall() {
		assertNotEquals(UuidGen.getUniqueId(), UuidGen.getUniqueId());
	}
}
