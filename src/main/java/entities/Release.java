/*
 * Declares an empty class in the entities package with no members.
 */
package entities;

public class Release {

}
