/*
 * Each test taps to a page with Phone and checks one rule: the four result figures for chosen
 * ages, genders and amounts, the digit limits of fields, the prompts NEXT gives for missing
 * values, Cancel on the name form, the result page's exit dialog and the phone's own key codes.
 * Figures are read from the recording of the last paint.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** The rules and branches the jobs rest on: the result's slabs and caps, input limits, checks. */
public class RulesTest {

	/** Whether the result page shows these figures: taxable income, tax, surcharge, total. */
	static void assertResult(Phone p, String taxable, String tax, String surcharge, String total) {
		// shows draws the text with BitmapFontRenderer into a second recording and looks for that
		// exact sequence, so a figure at a shifted spot or in another colour fails.
		assertTrue("taxable income " + taxable, p.shown.shows(taxable, 96, 174, BitmapFontRenderer.spriteRed));
		assertTrue("tax " + tax, p.shown.shows(tax, 96, 216, BitmapFontRenderer.spriteRed));
		assertTrue("surcharge " + surcharge, p.shown.shows(surcharge, 96, 256, BitmapFontRenderer.spriteRed));
		assertTrue("total " + total, p.shown.shows(total, 96, 294, BitmapFontRenderer.spriteRed));
	}

	@Test
	public void aManUnder65HasEveryDeductionCappedAndTheTopSlab() throws Exception {
		// exemption 165000 capped at 100000, page 3's fourth 30000 at 20000, own premium 20000 and
		// parents' (age 60) 30000 at 15000 each, the last insurance amount 200000 at 150000
		Phone p = Phone.toResult("35", false, "2000000/", "40000,40000,40000,40000//5000,,,30000",
				"20000,60,30000/5000,6000,200000");
		// Tax 360700 plus its 3% surcharge of 10821 gives 371521.
		assertResult(p, "1689000", "360700", "10821", "371521");
	}

	@Test
	public void aWomanUnder65IsTaxedFrom190000() throws Exception {
		// With empty deduction and insurance pages, the taxable income is the gross 600000 as it
		// stands.
		assertResult(Phone.toResult("35", true, "600000/", "//", "/"), "600000", "51000", "1530", "52530");
	}

	@Test
	public void at65OrOverBothPremiumsAreCappedAt20000AndTaxStartsAt240000() throws Exception {
		// 700000 less both premiums capped at 20000 each gives 660000; the parents' age here is
		// 70.
		Phone p = Phone.toResult("70", false, "700000/", "//", "25000,70,25000/");
		assertResult(p, "660000", "58000", "1740", "59740");
	}

	@Test
	public void aTaxableIncomeBelowZeroShowsZero() throws Exception {
		// A gross of 1000 less a 50000 deduction falls below zero, and every figure reads 0.
		assertResult(Phone.toResult("35", false, "1000/", "50000//", "/"), "0", "0", "0", "0");
	}

	@Test
	public void fieldsTakeTenDigitsAgesTwoAndDeleteDropsTheLastDigit() throws Exception {
		// A phone key leaves the intro; age keeps two digits, so "357" gives "35", and CLEAR and
		// the '#' key each drop the last digit, down to the empty string.
		Phone p = Phone.start().keys("5").tap(Phone.DOWN).type("357");
		assertEquals("35", p.midlet.introCanvas.fieldValues[1]);
		p.tap(Phone.CLEAR);
		assertEquals("3", p.midlet.introCanvas.fieldValues[1]);
		p.keys("#");
		assertEquals("", p.midlet.introCanvas.fieldValues[1]);

		// Gross salary keeps only the first ten of the eleven digits typed.
		p.keys("42").tap(Phone.DOWN).tap(Phone.RIGHT).tap(Phone.RIGHT_SOFT).type("12345678901");
		assertTrue(p.shown.shows("1234567890", 72, 184, BitmapFontRenderer.spriteGrey));
		p.tap(Phone.CLEAR);
		assertTrue(p.shown.shows("123456789", 72, 184, BitmapFontRenderer.spriteGrey));

		// "/" passes both salary pages and "//" all three deduction pages; one DOWN on insurance
		// page 1 reaches the parents' age, also capped at two digits.
		p.enter("/").enter("//").tap(Phone.DOWN).type("705");
		assertEquals("70", p.midlet.insuranceCanvas.insurance[1]);
	}

	@Test
	public void eachNextRefusesAMissingValueUntilPressedAgain() throws Exception {
		// NEXT with no age shows a prompt; a second NEXT only clears it and stays on the page.
		Phone p = Phone.start().tap(Phone.SELECT).tap(Phone.RIGHT_SOFT);
		assertTrue(p.shown.shows("Please enter Age", 10, 330, BitmapFontRenderer.spriteWhite));
		p.tap(Phone.RIGHT_SOFT);
		assertFalse(p.shown.shows("Please enter Age", 10, 330, BitmapFontRenderer.spriteWhite));
		assertSame(p.midlet.introCanvas, p.display.getCurrent());

		p.tap(Phone.DOWN).type("35").tap(Phone.DOWN).tap(Phone.RIGHT).tap(Phone.RIGHT_SOFT).tap(Phone.RIGHT_SOFT);
		assertTrue(p.shown.shows("Please enter Gross Salary", 10, 330, BitmapFontRenderer.spriteWhite));
		p.tap(Phone.RIGHT_SOFT);
		assertFalse(p.shown.shows("Please enter Gross Salary", 10, 330, BitmapFontRenderer.spriteWhite));
		assertEquals(1, p.midlet.salaryCanvas.mode);

		// A parents' premium in the third insurance field with no age beside it brings up the
		// parents' age prompt.
		p.enter("600000/").enter("//").tap(Phone.DOWN).tap(Phone.DOWN).type("20000").tap(Phone.RIGHT_SOFT);
		assertTrue(p.shown.shows("Enter Parents age", 10, 328, BitmapFontRenderer.spriteWhite));
		p.tap(Phone.RIGHT_SOFT);
		assertFalse(p.shown.shows("Enter Parents age", 10, 328, BitmapFontRenderer.spriteWhite));
		assertEquals(1, p.midlet.insuranceCanvas.page);
	}

	@Test
	public void cancelOnTheNameFormKeepsTheName() throws Exception {
		Phone p = Phone.start().tap(Phone.SELECT).tap(Phone.SELECT).fill(0, "Asha").command("OK");
		// UP moves focus from age back to the name, SELECT reopens the form, and Cancel drops the
		// new text.
		p.tap(Phone.UP).tap(Phone.SELECT).fill(0, "Ravi").command("Cancel");
		assertSame(p.midlet.introCanvas, p.display.getCurrent());
		assertEquals("Asha", p.midlet.introCanvas.fieldValues[0]);
	}

	@Test
	public void theResultScreenAsksBeforeExiting() throws Exception {
		Phone p = Phone.toResult("35", false, "600000/", "//", "/").key(-7);
		assertTrue(p.shown.shows("Do you want to exit ?", 120, 180, BitmapFontRenderer.spriteWhite));
		// Here RIGHT_SOFT answers no and LEFT_SOFT yes, the other way round from the personal-info
		// exit dialog.
		p.tap(Phone.RIGHT_SOFT);
		assertEquals("resultpage", p.midlet.resultCanvas.screen);

		p.key(-7).tap(Phone.LEFT_SOFT);
		assertNotSame(p.midlet, MIDletBridge.getCurrentMIDlet());
	}

	@Test
	public void phoneKeysEnterAndMoveLikeTheKeypad() throws Exception {
		// game actions: up -1, down -2, right -4, fire -5; soft keys -6 (left: BACK) and -7 (right: NEXT)
		Phone p = Phone.start().keys("5").key(-2).keys("35").key(-2).key(-4).key(-4).key(-7);
		assertEquals("Male", p.midlet.introCanvas.fieldValues[2]);
		assertSame(p.midlet.salaryCanvas, p.display.getCurrent());

		// -7 then -6 moves from salary page 1 to page 2 and back.
		p.keys("600000").key(-7).key(-6);
		assertEquals(1, p.midlet.salaryCanvas.mode);
		p.key(-7).key(-7).keys("1000").key(-7).key(-6);
		assertEquals(1, p.midlet.deductionsCanvas.stage);
		p.key(-7).key(-7).key(-7).key(-7).key(-6);
		assertEquals(1, p.midlet.insuranceCanvas.page);
		// Fire on the tax screen computes it: 600000 less the 1000 deduction gives 599000.
		p.key(-7).key(-7).key(-5);
		assertTrue(p.shown.shows("599000", 96, 174, BitmapFontRenderer.spriteRed));

		// -6 opens the options menu, -2 moves to its second row, and fire returns to personal
		// info.
		p.key(-6).key(-2).key(-5);
		assertSame(p.midlet.introCanvas, p.display.getCurrent());
	}
}
