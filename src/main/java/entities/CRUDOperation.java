/*
 * Names the four operations add, edit, find and remove as constants.
 */
package entities;

public enum CRUDOperation {

	ADD,	
	EDIT,
	FIND,
	REMOVE;

}
