import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

/** Runs the MIDlet in MicroEmulator's Headless mode and drives it as the phone does. */
class Phone {
	/**
	 * Centres of the on-screen keys on the 360 x 640 portrait canvas.
	 */
	static final int[] LEFT_SOFT = {40, 383}, SELECT = {180, 383}, RIGHT_SOFT = {320, 383},
			UP = {45, 436}, DOWN = {135, 436}, LEFT = {225, 436}, RIGHT = {315, 436}, CLEAR = {315, 604};

	private static final ByteArrayOutputStream printed = new ByteArrayOutputStream();

	RelianceTaxCalc_N360_640 midlet;
	DisplayAccess display;
	/** What the screen showed after the last event. */
	Screen shown;

	/** Starts a new MIDlet in the emulator, as a user starting the program. */
	static Phone start() throws Exception {
		// Installed once only; wrapping again at every start would copy each write into printed
		// more than once.
		if (!(System.out instanceof Tee)) {
			System.setOut(new Tee(System.out));
		}
		// Cleared so that sent() holds only what this MIDlet printed.
		synchronized (printed) {
			printed.reset();
		}
		// Kept so the loop waits for a new MIDlet rather than finding the one a previous test
		// started.
		final MIDlet before = MIDletBridge.getCurrentMIDlet();
		// The emulator runs on its own thread so this one can poll for the MIDlet.
		new Thread(new Runnable() {
			public void run() {
				Headless.main(new String[] {"--usesystemclassloader", "--resizableDevice", "360", "640",
						"RelianceTaxCalc_N360_640"});
			}
		}).start();
		Phone phone = new Phone();
		// 200 polls 50 ms apart: the MIDlet has about 10 s to show its first screen.
		for (int i = 0; i < 200; i++) {
			MIDlet m = MIDletBridge.getCurrentMIDlet();
			if (m != before && m instanceof RelianceTaxCalc_N360_640 && MIDletBridge.getMIDletAccess(m).getDisplayAccess() != null
					&& MIDletBridge.getMIDletAccess(m).getDisplayAccess().getCurrent() != null) {
				phone.midlet = (RelianceTaxCalc_N360_640) m;
				phone.display = MIDletBridge.getMIDletAccess(m).getDisplayAccess();
				phone.settle();
				return phone;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("the MIDlet did not start");
	}

	/** Taps the on-screen keypad at a key's box. */
	Phone tap(int[] key) throws Exception {
		display.pointerPressed(key[0], key[1]);
		return settle();
	}

	/** Taps the keypad's digit keys, one by one. */
	Phone type(String digits) throws Exception {
		for (int i = 0; i < digits.length(); i++) {
			int d = digits.charAt(i) - '0';
			if (d == 0) {
				tap(new int[] {225, 604});
			} else if (d == 9) {
				tap(new int[] {135, 604});
			} else {
				// Keys 1 to 4 sit in the row at y 492 and 5 to 8 at y 548, 90 apart; 6 gives x 45
				// + 90 * 1 = 135, y 548.
				tap(new int[] {45 + 90 * ((d - 1) % 4), d < 5 ? 492 : 548});
			}
		}
		return this;
	}

	/** Presses a phone key. */
	Phone key(int keyCode) throws Exception {
		display.keyPressed(keyCode);
		return settle();
	}

	/** Presses the phone keys of these characters (digits, '#'), one by one. */
	Phone keys(String chars) throws Exception {
		for (int i = 0; i < chars.length(); i++) {
			// MIDP key codes for digits and '#' equal their character codes, for example '#' is
			// 35.
			key(chars.charAt(i));
		}
		return this;
	}

	/** Runs the command labelled so on the screen shown, as its menu would. */
	Phone command(String label) throws Exception {
		Vector commands = display.getCurrentUI().getCommandsUI();
		for (int i = 0; i < commands.size(); i++) {
			final Command c = ((CommandUI) commands.elementAt(i)).getCommand();
			if (c.getLabel().equals(label)) {
				// Run on the event thread, after the events already queued, as the emulator's own
				// menu would.
				display.getDisplay().callSerially(new Runnable() {
					public void run() {
						display.commandAction(c, display.getCurrent());
					}
				});
				return settle();
			}
		}
		throw new AssertionError("no command " + label);
	}

	/** Types text into the form's field number item. */
	Phone fill(int item, String text) {
		((TextField) ((Form) display.getCurrent()).get(item)).setString(text);
		return this;
	}

	/** Waits until the emulator has handled every event put before, then repaints the screen. */
	Phone settle() throws Exception {
		shown = screen();
		return this;
	}

	/**
	 * Paints the current screen on the emulator's event thread once the events put before have
	 * run, and the screen changes they put in turn (setCurrent is itself an event), and returns
	 * what it drew: nothing once the MIDlet has ended.
	 */
	Screen screen() throws Exception {
		final Screen screen = new Screen();
		// Round one waits for queued events, round two for the setCurrent those queued, and round
		// three paints.
		for (int round = 0; round < 3; round++) {
			final boolean paint = round == 2;
			final CountDownLatch done = new CountDownLatch(1);
			display.getDisplay().callSerially(new Runnable() {
				public void run() {
					// Only a Canvas is painted; a Form or Alert leaves the screen empty.
					if (paint && display.getCurrent() instanceof javax.microedition.lcdui.Canvas) {
						display.paint(screen);
					}
					done.countDown();
				}
			});
			// If the MIDlet ends while waiting, the empty screen is returned; after about 5 s the
			// wait fails.
			for (int i = 0; !done.await(50, TimeUnit.MILLISECONDS); i++) {
				if (MIDletBridge.getCurrentMIDlet() != midlet) {
					return screen;
				}
				if (i == 100) {
					throw new AssertionError("the emulator did not answer");
				}
			}
		}
		return screen;
	}

	/**
	 * Starts a new MIDlet and taps through to the result page: name Asha, the age, the gender,
	 * then the amounts of each page, pages apart by '/' and fields by ',' (salary: gross, HRA,
	 * rent / HRA exemption; deductions: three pages of four; insurance: two pages of three).
	 */
	static Phone toResult(String age, boolean female, String salary, String deductions, String insurance) throws Exception {
		// The second SELECT opens the name form; after OK the age field takes the digits.
		Phone p = start().tap(SELECT).tap(SELECT).fill(0, "Asha").command("OK").type(age);
		p.tap(DOWN).tap(RIGHT);
		if (!female) {
			// A second RIGHT moves the gender from Female to Male.
			p.tap(RIGHT);
		}
		p.tap(RIGHT_SOFT).enter(salary).enter(deductions).enter(insurance);
		// SELECT on the tax screen computes and shows the result.
		return p.tap(SELECT);
	}

	/** Types each page's amounts, moving down after each, and taps NEXT after each page. */
	Phone enter(String pages) throws Exception {
		// The -1 keeps trailing empty strings: "600000/" is two pages and taps NEXT twice, and
		// "//" is three pages.
		String[] page = pages.split("/", -1);
		for (int i = 0; i < page.length; i++) {
			String[] amounts = page[i].split(",", -1);
			for (int j = 0; j < amounts.length; j++) {
				// An empty amount types nothing but still moves DOWN.
				type(amounts[j]).tap(DOWN);
			}
			tap(RIGHT_SOFT);
		}
		return this;
	}

	/** What the program printed, the SMS stand-in's lines among it, since this MIDlet started. */
	static String sent() {
		synchronized (printed) {
			return printed.toString();
		}
	}

	private static final class Tee extends PrintStream {
		Tee(PrintStream out) {
			super(out, true);
		}

		public void write(byte[] b, int off, int len) {
			super.write(b, off, len);
			// Under the lock that sent() and start() use, so they never read or reset the buffer
			// halfway through a write.
			synchronized (printed) {
				printed.write(b, off, len);
			}
		}
	}

	/** A Graphics that keeps what was drawn: images with their clip, and strings. */
	static final class Screen extends Graphics {
		/**
		 * The leading ';' makes every entry bounded by ';' on both sides, so shows and says match
		 * whole entries only.
		 */
		final StringBuilder drawn = new StringBuilder(";");

		public void setClip(int x, int y, int width, int height) {
			drawn.append("clip ").append(x).append(',').append(y).append(',').append(width).append(',').append(height).append(';');
		}

		public void drawImage(Image img, int x, int y, int anchor) {
			// The image object is identified by its identity hash; the anchor is not recorded.
			drawn.append(System.identityHashCode(img)).append('@').append(x).append(',').append(y).append(';');
		}

		public void drawString(String str, int x, int y, int anchor) {
			// Only the text is kept, so says() ignores position.
			drawn.append(str).append(';');
		}

		public void setColor(int rgb) {
		}

		public void fillRect(int x, int y, int width, int height) {
		}

		public void fillRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight) {
		}

		public void drawRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight) {
		}

		/** Whether the screen shows text in the MIDlet's bitmap font at x, y. */
		boolean shows(String text, int x, int y, Image font) {
			// The text counts as shown only if the exact run of calls drawing it into a blank
			// Screen appears in this one.
			Screen expected = new Screen();
			BitmapFontRenderer.drawText(expected, text, x, y, font);
			return drawn.indexOf(expected.drawn.toString()) >= 0;
		}

		/** Whether the screen shows an image at x, y (top left). */
		boolean shows(Image img, int x, int y) {
			return drawn.indexOf(";" + System.identityHashCode(img) + "@" + x + "," + y + ";") >= 0;
		}

		/** Whether the screen says a string drawn with the phone's own font. */
		boolean says(String str) {
			return drawn.indexOf(";" + str + ";") >= 0;
		}
	}
}
