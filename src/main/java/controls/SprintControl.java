/*
 * View-scoped JSF bean that keeps in-memory lists of sprints and stories and shows them to tables
 * through data models. Each action reads the clicked row with getRowData, changes a list, posts an
 * info message, then rebuilds the matching model and returns null so the same view is shown again.
 * The story list is the selected sprint's own list, so story changes land in that sprint directly.
 */
package controls;

import entities.Sprint;
import entities.Story;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.DataModel;
import javax.faces.model.ListDataModel;

@ManagedBean(name = "sprintControl")
@ViewScoped
public class SprintControl implements Serializable {

	/**
	 * Both data models stay null until updateSprints or updateStories runs. Every getRowData call
	 * depends on that. They are not serializable, so they are rebuilt when the bean is read back.
	 */
	private transient DataModel<Sprint> dmSprints;
	private transient DataModel<Story> dmStories;

	private List<Sprint> sprints;
	private Sprint sprintToSelect;
	private Sprint sprintToType;

	private List<Story> stories;
	private Story storyToSelect;
	private Story storyToType;

	public SprintControl() {
		this.sprints       = new LinkedList<Sprint>();
		this.sprintToSelect = new Sprint();
		this.sprintToType   = new Sprint();
		
		this.stories        = new LinkedList<Story>();
		this.storyToSelect  = new Story();
		this.storyToType    = new Story();
	}

	/**
	 * Stores the form's Sprint object itself, then gives the form a fresh Sprint so the next entry
	 * does not alter the stored one.
	 */
	public String addSprint() {
		sprints.add(sprintToType);
		showInfoMessage(String.format("Sprint %s added successfull",sprintToType.getIdentifier()));
		sprintToType = new Sprint();		
		return updateSprints();
	}
	
	/**
	 * Links the story to the sprint chosen by configureStories before adding it; with no sprint
	 * chosen, sprintToSelect is a blank Sprint object.
	 */
	public String addStory() {
		storyToType.setSprint(sprintToSelect);
		stories.add(storyToType);
		showInfoMessage(String.format("Story %s added successfull", storyToType.getDescription()));
		storyToType = new Story();
		return updateStories();
	}
	
	/**
	 * Switches to the clicked sprint's own story list, not a copy, so later adds and removes
	 * change that sprint.
	 */
	public String configureStories() {
		sprintToSelect = dmSprints.getRowData();
		stories = sprintToSelect.getStories();
		showInfoMessage(String.format("Now configure stories for sprint %s", sprintToSelect.getIdentifier()));
		return updateStories();
	}
	
	public DataModel<Sprint> getDmSprints() {
		return dmSprints;
	}

	public DataModel<Story> getDmStories() {
		return dmStories;
	}

	public List<Sprint> getSprints() {
		return sprints;
	}
	
	public Sprint getSprintToSelect() {
		return sprintToSelect;
	}
	
	public Sprint getSprintToType() {
		return sprintToType;
	}
		
	public List<Story> getStories() {
		return stories;
	}
	
	public Story getStoryToSelect() {
		return storyToSelect;
	}

	public Story getStoryToType() {
		return storyToType;
	}

	public String openToAddSprint() {
		sprintToType = new Sprint();
		return null;
	}

	public String openToAddStory() {
		storyToType = new Story();
		return null;
	}

	/**
	 * Puts the row object itself in the form, so edits change the stored sprint with no separate
	 * save step.
	 */
	public String openToEditSprint() {
		sprintToType = dmSprints.getRowData();
		return null;
	}
	
	public String openToEditStory() {
		storyToType = dmStories.getRowData();
		return null;
	}

	/**
	 * Restores the lists and objects by default, then rebuilds both transient data models from
	 * them.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		updateSprints();
		updateStories();
	}

	/**
	 * Resets the selection after removal and rebuilds both models so the tables match the lists.
	 */
	public String removeSprint() {
		sprintToSelect = dmSprints.getRowData();
		sprints.remove(sprintToSelect);
		showInfoMessage(String.format("Sprint %s removed successfull", sprintToSelect.getIdentifier()));
		sprintToSelect = new Sprint();
		updateStories();
		return updateSprints();
	}

	/**
	 * Reuses storyToType to hold the clicked row while it is removed.
	 */
	public String removeStory() {
		storyToType = dmStories.getRowData();
		stories.remove(storyToType);
		showInfoMessage(String.format("Story %s removed sucessfull", storyToType.getDescription()));
		return updateStories();
	}

	public void setDmSprints(DataModel<Sprint> dmSprints) {
		this.dmSprints = dmSprints;
	}
	
	public void setDmStories(DataModel<Story> dmStories) {
		this.dmStories = dmStories;
	}
	
	public void setSprints(List<Sprint> sprints) {
		this.sprints = sprints;
	}
	
	public void setSprintToSelect(Sprint sprintToSelect) {
		this.sprintToSelect = sprintToSelect;
	}

	public void setSprintToType(Sprint sprintToType) {
		this.sprintToType = sprintToType;
	}
	
	public void setStories(List<Story> stories) {
		this.stories = stories;
	}
	
	public void setStoryToSelect(Story storyToSelect) {
		this.storyToSelect = storyToSelect;
	}

	public void setStoryToType(Story storyToType) {
		this.storyToType = storyToType;
	}

	/**
	 * Does nothing without a FacesContext, as outside a JSF request; the null client id makes the
	 * message global.
	 */
	public void showInfoMessage(String msg) {
		FacesContext fc = FacesContext.getCurrentInstance();
		if (fc != null) {
			FacesMessage fm = new FacesMessage(FacesMessage.SEVERITY_INFO, msg,	msg);
			fc.addMessage(null, fm);
		}
	}
		
	/**
	 * A new ListDataModel wraps whatever list sprints currently refers to.
	 */
	public String updateSprints() {
		dmSprints = new ListDataModel<Sprint>(sprints);
		return null;
	}

	public String updateStories() {
		dmStories = new ListDataModel<Story>(stories);
		return null;
	}

}
