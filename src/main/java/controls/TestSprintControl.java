/*
 * Declares an empty class with no fields or methods.
 */
package controls;

public class TestSprintControl {
}
