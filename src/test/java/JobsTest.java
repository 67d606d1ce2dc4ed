/*
 * Drives the MIDlet through Phone, one job per test, from the intro through personal info, salary,
 * deductions and insurance to the result, plus the exit dialog, the options menu, landscape
 * handling and key highlighting. Phone taps keypad boxes or runs commands, then repaints into a
 * recording Graphics after each event, so tests check drawn images and sprite text as well as
 * canvas fields. Steps chain in the user's order, so each depends on where focus sits after the
 * one before, and entered values are kept when moving back and forth.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.device.DeviceFactory;
import org.microemu.device.impl.DeviceDisplayImpl;
import org.microemu.device.impl.Rectangle;

/** One test for each job of the program, each from the MIDlet's start. */
public class JobsTest {

	/** The figures of the build issue: its result is 420000, tax 26000, surcharge 780, total 26780. */
	static Phone ashasResult() throws Exception {
		// Male, so toResult taps RIGHT twice on gender; the surcharge 780 is 3% of the tax 26000
		// and the total 26780 is their sum, as in each result these tests assert.
		return Phone.toResult("35", false, "600000,100000,50000/40000", "50000//50000", "10000,70,20000/10000,20000,30000");
	}

	/** Starts the MIDlet and enters age 35 and female on personal info, then NEXT: the salary screen. */
	static Phone toSalary() throws Exception {
		// The name is left empty, which NEXT accepts; one RIGHT on gender picks Female, as the
		// personal-info test asserts.
		return Phone.start().tap(Phone.SELECT).tap(Phone.DOWN).type("35").tap(Phone.DOWN).tap(Phone.RIGHT).tap(Phone.RIGHT_SOFT);
	}

	@Test
	public void startShowsTheIntroAndATapOpensPersonalInfo() throws Exception {
		Phone p = Phone.start();
		// start returns as soon as a canvas is current; this checks that image loading is done by
		// then.
		assertNotNull("the last image startApp loads", p.midlet.deductionImages[2]);
		assertSame(p.midlet.introCanvas, p.display.getCurrent());
		assertTrue(p.shown.shows(p.midlet.introImage, 0, 0));

		p.tap(new int[] {180, 200});
		assertEquals("personalinfo", p.midlet.introCanvas.screenState);
		assertTrue(p.shown.shows(p.midlet.piImage, 180, 140));
	}

	@Test
	public void personalInfoTakesNameAgeAndGenderThenNextOpensSalary() throws Exception {
		// The first SELECT opens personal info with focus on the name, and the second opens the
		// name form.
		Phone p = Phone.start().tap(Phone.SELECT).tap(Phone.SELECT);
		assertTrue(p.display.getCurrent() instanceof NameForm);

		// OK returns to the canvas with focus moved to age, where the typed digits go.
		p.fill(0, "Asha").command("OK").type("35");
		assertSame(p.midlet.introCanvas, p.display.getCurrent());
		assertTrue(p.shown.shows("Asha", 72, 185, BitmapFontRenderer.spriteWhite));
		assertTrue(p.shown.shows("35", 72, 231, BitmapFontRenderer.spriteGrey));
		p.tap(Phone.RIGHT_SOFT);
		assertTrue(p.shown.shows("Please select gender", 10, 330, BitmapFontRenderer.spriteWhite));
		assertSame(p.midlet.introCanvas, p.display.getCurrent());

		p.tap(Phone.DOWN).tap(Phone.RIGHT);
		assertTrue(p.shown.shows(p.midlet.selectionImage, 174, 277));
		assertEquals("Female", p.midlet.introCanvas.fieldValues[2]);
		p.tap(Phone.LEFT);
		assertEquals("Male", p.midlet.introCanvas.fieldValues[2]);

		p.tap(Phone.RIGHT_SOFT);
		assertSame(p.midlet.salaryCanvas, p.display.getCurrent());
	}

	@Test
	public void exitAsksFirstNoReturnsAndYesEndsTheMidlet() throws Exception {
		Phone p = Phone.start().tap(Phone.SELECT).tap(Phone.LEFT_SOFT);
		assertTrue(p.shown.shows("Do you want to exit ?", 120, 180, BitmapFontRenderer.spriteWhite));

		// On this dialog LEFT_SOFT is no and RIGHT_SOFT is yes; an ended MIDlet is no longer the
		// bridge's current one.
		p.tap(Phone.LEFT_SOFT);
		assertEquals("personalinfo", p.midlet.introCanvas.screenState);
		assertSame(p.midlet, MIDletBridge.getCurrentMIDlet());

		p.tap(Phone.LEFT_SOFT).tap(Phone.RIGHT_SOFT);
		assertNotSame(p.midlet, MIDletBridge.getCurrentMIDlet());
	}

	@Test
	public void salaryShowsTheIncomeAndBackAndNextMoveBetweenItsPages() throws Exception {
		// Three amounts on page 1, then NEXT and one on page 2, where the red 610000 is derived
		// from all four.
		Phone p = toSalary().type("600000").tap(Phone.DOWN).type("100000").tap(Phone.DOWN).type("50000")
				.tap(Phone.RIGHT_SOFT).type("40000");
		assertTrue(p.shown.shows("610000", 75, 223, BitmapFontRenderer.spriteRed));

		p.tap(Phone.LEFT_SOFT);
		assertTrue(p.shown.shows("600000", 72, 184, BitmapFontRenderer.spriteGrey));
		p.tap(Phone.LEFT_SOFT);
		assertSame(p.midlet.introCanvas, p.display.getCurrent());
		assertEquals("personalinfo", p.midlet.introCanvas.screenState);

		p.tap(Phone.RIGHT_SOFT).tap(Phone.RIGHT_SOFT).tap(Phone.RIGHT_SOFT);
		assertSame(p.midlet.deductionsCanvas, p.display.getCurrent());
	}

	@Test
	public void deductionsHaveThreePagesBetweenSalaryAndInsurance() throws Exception {
		// enter keeps the empty part after '/', so "600000/" fills page 1 and passes page 2 empty.
		Phone p = toSalary().enter("600000/").type("1000");
		assertSame(p.midlet.deductionsCanvas, p.display.getCurrent());
		assertTrue(p.shown.shows("1000", 70, 184, BitmapFontRenderer.spriteGrey));

		// BACK from deductions returns to salary page 2 (mode 2), not to page 1.
		p.tap(Phone.LEFT_SOFT);
		assertSame(p.midlet.salaryCanvas, p.display.getCurrent());
		assertEquals(2, p.midlet.salaryCanvas.mode);

		p.tap(Phone.RIGHT_SOFT).tap(Phone.RIGHT_SOFT).tap(Phone.LEFT_SOFT);
		assertEquals(1, p.midlet.deductionsCanvas.stage);
		p.tap(Phone.RIGHT_SOFT).tap(Phone.RIGHT_SOFT);
		assertEquals(3, p.midlet.deductionsCanvas.stage);
		p.tap(Phone.RIGHT_SOFT);
		assertSame(p.midlet.insuranceCanvas, p.display.getCurrent());
	}

	@Test
	public void insuranceHasTwoPagesBetweenDeductionsAndTheTaxScreen() throws Exception {
		// Page 1's three insurance fields are stored as strings; 5000 then goes into page 2's
		// first field.
		Phone p = toSalary().enter("600000/").enter("//").enter("10000,70,20000").type("5000");
		assertArrayEquals(new String[] {"10000", "70", "20000"}, p.midlet.insuranceCanvas.insurance);
		assertEquals(2, p.midlet.insuranceCanvas.page);
		assertEquals("5000", p.midlet.insuranceCanvas.amount[0]);

		p.tap(Phone.LEFT_SOFT);
		assertEquals(1, p.midlet.insuranceCanvas.page);
		p.tap(Phone.LEFT_SOFT);
		assertSame(p.midlet.deductionsCanvas, p.display.getCurrent());
		assertEquals(3, p.midlet.deductionsCanvas.stage);

		p.tap(Phone.RIGHT_SOFT).tap(Phone.RIGHT_SOFT).tap(Phone.RIGHT_SOFT);
		assertSame(p.midlet.resultCanvas, p.display.getCurrent());
		assertTrue(p.shown.shows(p.midlet.calcTaxImage, 180, 140));
	}

	@Test
	public void selectOnTheTaxScreenShowsTheComputedResult() throws Exception {
		Phone.Screen result = ashasResult().shown;
		assertTrue(result.shows("420000", 96, 174, BitmapFontRenderer.spriteRed));
		assertTrue(result.shows("26000", 96, 216, BitmapFontRenderer.spriteRed));
		assertTrue(result.shows("780", 96, 256, BitmapFontRenderer.spriteRed));
		assertTrue(result.shows("26780", 96, 294, BitmapFontRenderer.spriteRed));
	}

	@Test
	public void optionsMenuMovesAndRunsItsItems() throws Exception {
		// LEFT_SOFT on the result opens the options menu on its first row at y 285, and a second
		// LEFT_SOFT closes it.
		Phone p = Phone.toResult("35", false, "600000/", "//", "/");
		p.tap(Phone.LEFT_SOFT);
		assertTrue(p.shown.shows(p.midlet.optionsSalImage, 2, 285));
		p.tap(Phone.LEFT_SOFT);
		assertFalse(p.shown.shows(p.midlet.optionsBgImage, -10, 250));

		// UP from the first row wraps to the last at y 360 and DOWN wraps back, so two DOWNs reach
		// the second row at y 310, which returns to personal info.
		p.tap(Phone.LEFT_SOFT).tap(Phone.UP);
		assertTrue(p.shown.shows(p.midlet.optionsSalImage, 2, 360));
		p.tap(Phone.DOWN).tap(Phone.DOWN);
		assertTrue(p.shown.shows(p.midlet.optionsSalImage, 2, 310));
		p.tap(Phone.SELECT);
		assertSame(p.midlet.introCanvas, p.display.getCurrent());
		assertEquals("personalinfo", p.midlet.introCanvas.screenState);

		p.tap(Phone.RIGHT_SOFT).tap(Phone.RIGHT_SOFT).tap(Phone.RIGHT_SOFT).tap(Phone.RIGHT_SOFT).tap(Phone.SELECT);
		p.tap(Phone.LEFT_SOFT).tap(Phone.DOWN).tap(Phone.DOWN).tap(Phone.SELECT);
		assertSame(p.midlet.insuranceCanvas, p.display.getCurrent());
		assertEquals(2, p.midlet.insuranceCanvas.page);
	}

	@Test
	public void aLandscapeCanvasAsksForPortrait() throws Exception {
		Phone p = Phone.start();
		DeviceDisplayImpl device = (DeviceDisplayImpl) DeviceFactory.getDevice().getDeviceDisplay();
		// The finally block restores the 360 by 640 size that Phone.start asks for, so a failed
		// assert cannot leave later tests in landscape.
		try {
			device.setDisplayRectangle(new Rectangle(0, 0, 640, 360));
			p.display.sizeChanged();
			Phone.Screen landscape = p.screen();
			// The message is plain drawString text, which is what says matches.
			assertTrue(landscape.says("Landscape view is not supported"));
			assertFalse(landscape.shows(p.midlet.introImage, 0, 0));
		} finally {
			device.setDisplayRectangle(new Rectangle(0, 0, 360, 640));
			p.display.sizeChanged();
		}
		assertTrue(p.screen().shows(p.midlet.introImage, 0, 0));
	}

	@Test
	public void aTouchedKeyIsHighlightedForAFewFrames() throws Exception {
		// type taps digit 1 at 45,492: column (1 - 1) % 4 = 0, and the top row since 1 < 5; the
		// touched key's highlight is drawn at 3,472.
		Phone p = Phone.start().keys("5").type("1");
		assertTrue(p.shown.shows(p.midlet.noButtonSelImage, 3, 472));
		// A repaint half a second later no longer shows the highlight.
		Thread.sleep(500);
		assertFalse(p.screen().shows(p.midlet.noButtonSelImage, 3, 472));
	}
}
