/*
 * Checks that BeanFactory creates an instance from a class name and gives null, not an exception,
 * for an unknown one.
 */
package dsic.object;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;

import org.junit.jupiter.api.Test;

class BeanFactoryTest {

	@Test
	void createsAnObjectByClassName() throws Exception {
		assertTrue(BeanFactory.getObject("java.util.ArrayList") instanceof ArrayList);
		assertNull(BeanFactory.getObject("dsic.object.NoSuchBean"));
	}
}
