/*
 * Unit tests that call SprintControl directly, with no container. Before each row action, the test
 * sets the row index on the sprint or story data model, as a click on that row would. The bean
 * method then acts on the row the model points at. Story operations need configureStories to run
 * first, so that a sprint is selected. The last test sends the bean through Java serialization and
 * checks that it still works afterwards.
 */
package controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import entities.Sprint;
import entities.Story;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

/**
 * Drives the bean as sprints.xhtml does: a row action runs with the data model on the clicked row.
 */
public class SprintControlTest {

	private SprintControl control;

	/**
	 * Two sprints make row indices 0 and 1 tell apart which row an action used.
	 */
	@Before
	public void addTwoSprints() {
		control = new SprintControl();
		control.getSprintToType().setIdentifier("S1");
		control.addSprint();
		control.getSprintToType().setIdentifier("S2");
		control.addSprint();
	}

	/**
	 * Reads the backing list directly, so it does not depend on the data model's current row
	 * index.
	 */
	private Sprint sprint(int row) {
		return control.getSprints().get(row);
	}

	/**
	 * Fills the story form object and submits it. The new story is taken as the last element of
	 * the list.
	 */
	private Story addStory(String role, double storyPoints) {
		control.getStoryToType().setRole(role);
		control.getStoryToType().setStoryPoints(storyPoints);
		control.addStory();
		return control.getStories().get(control.getStories().size() - 1);
	}

	@Test
	public void addSprintStoresTheTypedSprintAndOpensANewOne() {
		assertEquals("S1", sprint(0).getIdentifier());
		assertEquals(2, control.getDmSprints().getRowCount());
		// After the add, the form holds a fresh object. Typing into it can no longer change the
		// stored S2.
		assertNotSame(sprint(1), control.getSprintToType());
		assertEquals(null, control.getSprintToType().getIdentifier());
	}

	@Test
	public void editSprintChangesTheStoredRow() {
		control.getDmSprints().setRowIndex(1);
		control.openToEditSprint();
		control.getSprintToType().setGoals("Edited");
		control.updateSprints();

		// The edit is read back through the data model, so it must reach the stored row and not
		// only the form object.
		control.getDmSprints().setRowIndex(1);
		assertEquals("Edited", control.getDmSprints().getRowData().getGoals());
	}

	@Test
	public void removeSprintRemovesTheClickedRow() {
		control.getDmSprints().setRowIndex(0);
		control.removeSprint();

		assertEquals(1, control.getDmSprints().getRowCount());
		// Once row 0 is removed, S2 moves to index 0.
		assertEquals("S2", sprint(0).getIdentifier());
	}

	@Test
	public void configureStoriesSelectsTheClickedSprint() {
		control.getDmSprints().setRowIndex(1);
		control.configureStories();

		assertSame(sprint(1), control.getSprintToSelect());
		// assertSame requires the bean to expose the sprint's own story list, not a copy.
		assertSame(sprint(1).getStories(), control.getStories());
	}

	@Test
	public void addStoryLandsInTheSelectedSprint() {
		control.getDmSprints().setRowIndex(1);
		control.configureStories();
		Story story = addStory("user", 3);

		assertEquals(Arrays.asList(story), sprint(1).getStories());
		assertSame(sprint(1), story.getSprint());
		// The sprint total comes from its stories: one story of 3 points gives 3.
		assertEquals(3, sprint(1).getStoryPoints(), 0);
		assertEquals(1, control.getDmStories().getRowCount());
	}

	@Test
	public void editStoryOpensTheClickedRow() {
		control.getDmSprints().setRowIndex(0);
		control.configureStories();
		addStory("user", 3);
		Story second = addStory("developer", 5);

		control.getDmStories().setRowIndex(1);
		control.openToEditStory();
		control.getStoryToType().setStoryPoints(8);
		control.updateStories();

		assertSame(second, control.getStoryToType());
		// 3 + 8 = 11. The old value of 5 would give 8, so the edit changed the stored story in
		// place.
		assertEquals(11, sprint(0).getStoryPoints(), 0);
	}

	@Test
	public void removeStoryRemovesTheClickedRowFromTheSprint() {
		control.getDmSprints().setRowIndex(0);
		control.configureStories();
		Story first = addStory("user", 3);
		addStory("developer", 5);

		control.getDmStories().setRowIndex(1);
		// Row 1 is the developer story, so only the user story should remain.
		control.removeStory();

		assertEquals(Arrays.asList(first), sprint(0).getStories());
		assertEquals(1, control.getDmStories().getRowCount());
	}

	@Test
	public void serializedViewStateKeepsTheTables() throws Exception {
		control.getDmSprints().setRowIndex(1);
		control.configureStories();
		addStory("user", 3);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Writing the bean with ObjectOutputStream needs it and everything it holds to be
		// Serializable.
		new ObjectOutputStream(bytes).writeObject(control);
		control = (SprintControl) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();

		control.getDmSprints().setRowIndex(1);
		assertEquals("S2", control.getDmSprints().getRowData().getIdentifier());
		// A second story reaching sprint(1) shows that, after reading back, the selected sprint
		// and the list still refer to the same object.
		addStory("developer", 5);
		assertEquals(2, sprint(1).getStories().size());
	}

}
