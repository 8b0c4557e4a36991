/*
 * Checks values that Sprint and Story compute: the story-point total, goals cut at 20 characters,
 * and the description template.
 */
package entities;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class EntitiesTest {

	@Test
	public void storyPointsTotalAllStories() {
		Sprint sprint = new Sprint();
		// A sprint with no stories totals 0.
		assertEquals(0, sprint.getStoryPoints(), 0);
		// 0.5 + 0.5 + 2 + 5 = 8. All four values are exact in binary, so a delta of 0 holds.
		for (double points: new double[]{0.5, 0.5, 2, 5}) {
			Story story = new Story();
			story.setStoryPoints(points);
			sprint.add(story);
		}
		assertEquals(8, sprint.getStoryPoints(), 0);
	}

	@Test
	public void goalsAreTruncatedPastTwentyCharacters() {
		Sprint sprint = new Sprint();
		sprint.setGoals("12345678901234567890");
		assertEquals("12345678901234567890", sprint.getTruncatedGoals());
		// At 21 characters, the goals keep their first 20 characters and gain "...".
		sprint.setGoals("123456789012345678901");
		assertEquals("12345678901234567890...", sprint.getTruncatedGoals());
	}

	@Test
	public void storyDescriptionFillsTheTemplate() {
		Story story = new Story();
		story.setRole("user");
		story.setWish("a board");
		story.setNeed("I can plan");
		assertEquals("As a user I want a board so that I can plan", story.getDescription());
	}

}
