/*
 * Session-scoped JSF bean that holds one Date, Double, Integer and String value for a page to bind
 * to through its getters and setters, plus a fixed list of four names. Each value field stays null
 * until its setter stores a value.
 */
package controls;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;

@ManagedBean
@SessionScoped
public class ComponentsControl {

	private Date dateValue;
	private Double  doubleValue;
	private Integer integerValue;
	private String  stringValue;
	private final List<String>  threads; 
	
	public ComponentsControl() {		
		// Filled once per session; getThreads hands out this same list, so changes made through it
		// last for the whole session.
		threads = new LinkedList<String>();
		for (String threadName: new String[]{"Java", "Agile", "Web", ".Net"}) {
			threads.add(threadName);
		}		
	}
	
	public Date getDateValue() {
		return dateValue;
	}

	public Double getDoubleValue() {
		return doubleValue;
	}

	public Integer getIntegerValue() {
		return integerValue;
	}

	public String getStringValue() {
		return stringValue;
	}
	
	public List<String> getThreads() {
		return threads;
	}

	public void setDateValue(Date dateValue) {
		this.dateValue = dateValue;
	}

	public void setDoubleValue(Double doubleValue) {
		this.doubleValue = doubleValue;
	}

	public void setIntegerValue(Integer integerValue) {
		this.integerValue = integerValue;
	}

	public void setStringValue(String stringValue) {
		this.stringValue = stringValue;
	}
	
}
