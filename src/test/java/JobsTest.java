import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** One test for each job of the program, each from the MIDlet's start. */
public class JobsTest {

	@Test
	public void startShowsTheIntroAndATapOpensPersonalInfo() throws Exception {
		Phone p = Phone.start();
		assertNotNull("the last image startApp loads", p.midlet.deductionImages[2]);
		assertSame(p.midlet.introCanvas, p.display.getCurrent());
		assertTrue(p.screen().shows(p.midlet.introImage, 0, 0));

		p.tap(new int[] {180, 200});
		assertEquals("personalinfo", p.midlet.introCanvas.screenState);
		assertTrue(p.screen().shows(p.midlet.piImage, 180, 140));
	}
}
