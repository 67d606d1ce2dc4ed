/*
 * Each test reaches the result page through Phone and reads sent messages from standard output.
 * Phone's Tee copies every printed line into a buffer that is reset at each start, and the SMS
 * connection class prints one "SMS to" line per send.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Alert;

import org.junit.Test;

/** SUBMIT and Refer a friend, read from what the SMS stand-in sends. */
public class SmsTest {

	static final String LINK = "Hi Ravi, To download this Tax Calculator on your mobile. Click www.taxapps.example/calc/tax.asp ";

	/** Starts the MIDlet and taps through to the result page, then opens Refer a friend. */
	static Phone referAFriend() throws Exception {
		Phone p = Phone.toResult("35", false, "600000/", "//", "/");
		// Two DOWNs from the first options row pick the third row, Refer a friend.
		return p.tap(Phone.LEFT_SOFT).tap(Phone.DOWN).tap(Phone.DOWN).tap(Phone.SELECT);
	}

	@Test
	public void submitAndTheMenuSendTheTaxableIncomeAndTotal() throws Exception {
		Phone p = JobsTest.ashasResult().tap(Phone.RIGHT_SOFT);
		String line = "SMS to sms://56677: Apps I 420000 TL 26780\n";
		// Cutting from the first "SMS to" and matching exactly shows SUBMIT sent one message,
		// holding the taxable income and the total.
		assertEquals(line, Phone.sent().substring(Phone.sent().indexOf("SMS to")));

		p.tap(Phone.LEFT_SOFT).tap(Phone.SELECT);
		// The options menu's first row sends the same text again.
		assertTrue(Phone.sent().endsWith(line + line));
	}

	@Test
	public void referAFriendSendsTheLinkToEachFriendAndReturnsToTheResult() throws Exception {
		Phone p = referAFriend();
		assertTrue(p.display.getCurrent() instanceof TellFriendForm);

		p.fill(0, "Ravi").fill(1, "9876543210").command("OK");
		assertTrue(Phone.sent().contains("SMS to sms://9876543210: " + LINK + "\n"));
		// Only the filled row gets the link; the empty rows leave neither an empty address nor a
		// failure message.
		assertFalse(Phone.sent().contains("SMS to sms://:"));
		assertFalse("no message for the empty rows", Phone.sent().contains("SMS Not Send"));
		assertSame(p.midlet.resultCanvas, p.display.getCurrent());
		assertEquals("resultpage", p.midlet.resultCanvas.screen);
	}

	@Test
	public void anIncompleteFormAlertsAndSendsNothingAndCancelReturns() throws Exception {
		Phone p = referAFriend().fill(0, "Ravi").command("OK");
		// With no number, the form raises an alert and sends nothing.
		assertEquals("Please enter Info.", ((Alert) p.display.getCurrent()).getString());
		assertFalse(Phone.sent().contains("SMS to"));

		// The alert gives way to the form after a while; this waits up to 3 seconds (60 × 50 ms)
		// so that Cancel runs on the form.
		for (int i = 0; i < 60 && !(p.display.getCurrent() instanceof TellFriendForm); i++) {
			Thread.sleep(50);
		}
		p.command("Cancel");
		assertSame(p.midlet.resultCanvas, p.display.getCurrent());
		assertEquals("resultpage", p.midlet.resultCanvas.screen);
	}
}
