/*
 * Declares an empty class with no fields or methods of its own.
 */
package h.s.a.model.misc;

public class Placeholder {
}
