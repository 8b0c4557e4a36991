/*
 * Integration tests that fetch pages over HTTP from a running server with HtmlUnit, fill in form
 * fields, submit them and check what the server renders back. Each test opens its own WebClient,
 * which keeps cookies between requests. So pages fetched in one test share one server session, and
 * pages from different tests do not. The first test submits and then fetches the page again, so it
 * checks stored state, not the response to the post. The second test reads the response to the
 * post itself.
 */
package controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.htmlunit.WebClient;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.html.HtmlSelect;
import org.htmlunit.html.HtmlTable;
import org.htmlunit.html.HtmlTextInput;
import org.junit.Test;

/**
 * Drives the pages as Jetty serves them during mvn verify.
 */
public class PagesIT {

	/**
	 * The port comes from the it.port system property and falls back to 8080. The trailing slash
	 * lets page names be appended directly.
	 */
	private static final String BASE = "http://127.0.0.1:" + System.getProperty("it.port", "8080") + "/";

	@Test
	public void componentsKeepTheirValuesInTheSession() throws Exception {
		try (WebClient web = new WebClient()) {
			HtmlPage page = web.getPage(BASE + "components.xhtml");
			page.<HtmlTextInput>getHtmlElementById("components:date").type("2026-12-17");
			page.<HtmlTextInput>getHtmlElementById("components:double").type("2.5");
			page.<HtmlTextInput>getHtmlElementById("components:integer").type("42");
			page.<HtmlSelect>getHtmlElementById("components:string").setSelectedAttribute("Web", true);
			// The click's response is discarded. The page is fetched fresh below, so the values
			// can only come back from server-side state reached through the session cookie.
			page.getHtmlElementById("components:submit").click();

			page = web.getPage(BASE + "components.xhtml");
			assertEquals("2026-12-17", page.<HtmlTextInput>getHtmlElementById("components:date").getValue());
			assertEquals("2.5", page.<HtmlTextInput>getHtmlElementById("components:double").getValue());
			assertEquals("42", page.<HtmlTextInput>getHtmlElementById("components:integer").getValue());
			assertEquals("Web", page.<HtmlSelect>getHtmlElementById("components:string").getSelectedOptions().get(0).getValueAttribute());
		}
	}

	@Test
	public void addedSprintShowsItsRowAndMessage() throws Exception {
		try (WebClient web = new WebClient()) {
			HtmlPage page = web.getPage(BASE);
			page.<HtmlTextInput>getHtmlElementById("sprint:identifier").type("S1");
			page.<HtmlTextInput>getHtmlElementById("sprint:goals").type("Ship the sprint board");
			page.<HtmlTextInput>getHtmlElementById("sprint:start").type("2026-12-01");
			// The page is reassigned to the click's result, so the assertions read the page
			// rendered after the add.
			page = page.getHtmlElementById("sprint:add").click();

			assertTrue(page.getHtmlElementById("messages").asNormalizedText().contains("Sprint S1 added"));
			HtmlTable table = page.getHtmlElementById("sprints:table");
			// Row index 1 is read, which skips the table's first row.
			assertEquals("S1", table.getCellAt(1, 0).asNormalizedText());
			// "Ship the sprint board" has 21 characters, one past the 20-character limit, so it
			// shows as its first 20 characters followed by "...".
			assertEquals("Ship the sprint boar...", table.getCellAt(1, 1).asNormalizedText());
			assertEquals("2026-12-01", table.getCellAt(1, 2).asNormalizedText());
		}
	}

}
