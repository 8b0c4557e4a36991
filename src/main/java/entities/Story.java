/*
 * Serializable user story with role, wish, need, points and owning sprint; its description and
 * toString fill role, wish and need into TEMPLATE in that order.
 */
package entities;

import java.io.Serializable;

public class Story implements Serializable {

	public static final String TEMPLATE = "As a %s I want %s so that %s";
	
	private String need;
	private String role;
	private Sprint sprint;
	private double storyPoints;
	private String wish;

	public String getDescription() {
		return String.format(TEMPLATE, getRole(), getWish(), getNeed());
	}
	
	public String getNeed() {
			return need;
	}

	public String getRole() {
			return role;
	}
	
	public Sprint getSprint() {
		return sprint;
	}
	
	public double getStoryPoints() {
		return storyPoints;
	}
	
	public String getWish() {
		return wish;
	}

	public void setNeed(String need) {
		this.need = need;
	}
	
	public void setRole(String role) {
		this.role = role;
	}
	
	public void setSprint(Sprint sprint) {
		this.sprint = sprint;
	}
	
	public void setStoryPoints(double storyPoints) {
		this.storyPoints = storyPoints;
	}
	
	public void setWish(String wish) {
		this.wish = wish;
	}

	@Override
	public String toString() {
		return getDescription();
	}

}
