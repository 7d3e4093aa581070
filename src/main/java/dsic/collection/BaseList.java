/*
 * A plain ArrayList of any objects; it adds nothing but its own type.
 */
package dsic.collection;

import java.util.ArrayList;

/**
 * List of values passed to IDAOBase (insert list, update list, where list).
 */
public class BaseList extends ArrayList<Object> {
	private static final long serialVersionUID = 1L;
}
