/*
 * Holds one sprint's dates, goals, identifier, release and list of stories, with helpers to add or
 * remove a story, total its points and shorten goals for display. Each helper works on the list
 * field itself, so changes show wherever that list is shared.
 */
package entities;

import java.io.Serializable;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class Sprint implements Serializable {

	private Date      actualFinish;
	private Date      estimatedFinish;
	private String    goals;
	private String    identifier;
	private Release   release;
	private Date      start;
	private List<Story> stories;

	/**
	 * Starts with an empty list so add, remove and getStoryPoints work before any setStories call.
	 */
	public Sprint() {
		this.stories = new LinkedList<Story>();
	}
	
	public void add(Story story) {
		getStories().add(story);
	}

	public Date getActualFinish() {
		return actualFinish;
	}

	public Date getEstimatedFinish() {
		return estimatedFinish;
	}

	public String getGoals() {
		return goals;
	}

	public String getIdentifier() {
		return identifier;
	}

	public Release getRelease() {
		return release;
	}

	public Date getStart() {
		return start;
	}
	
	public List<Story> getStories() {
		return stories;
	}
	
	/**
	 * Sums each story's points: stories of 3 and 5.5 give 8.5, and an empty list gives 0.
	 */
	public double getStoryPoints() {
		double total = 0;
		for (Story story: getStories()) {
			total += story.getStoryPoints();
		}
		return total;
	}
	
	/**
	 * Requires goals to be non-null; a 25-character goal gives its first 20 characters plus "...",
	 * while 20 or fewer come back unchanged.
	 */
	public String getTruncatedGoals() {
		return (getGoals().length() > 20) ? getGoals().substring(0,20) + "..." : getGoals();
	}
	
	public void remove(Story story) {
		getStories().remove(story);
	}
	
	public void setActualFinish(Date actualFinish) {
		this.actualFinish = actualFinish;
	}

	public void setEstimatedFinish(Date estimatedFinish) {
		this.estimatedFinish = estimatedFinish;
	}

	public void setGoals(String goals) {
		this.goals = goals;
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	public void setRelease(Release release) {
		this.release = release;
	}

	public void setStart(Date start) {
		this.start = start;
	}
	
	public void setStories(List<Story> stories) {
		this.stories = stories;
	}
	
}
