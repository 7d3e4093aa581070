/*
 * Declares an empty public class with no fields or methods.
 */
package dsic.iface;

public class NameAndValue {
}
