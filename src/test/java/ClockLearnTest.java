import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.DeviceFactory;
import org.microemu.device.ui.CommandUI;

/**
 * What the game does, run in MicroEmulator with no display. The game's state is static, so the MIDlet
 * starts once; each test works from the hands where the one before left them, and Exit comes last.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ClockLearnTest {

	static final int CLOCK = 0xCCFFFF, GREEN = 0x00FF00;

	static EventsCanvas canvas;

	@BeforeClass
	public static void startGame() throws InterruptedException {
		Thread phone = new Thread(() -> Headless.main(new String[] {"--usesystemclassloader", "clock_learn"}));
		// A daemon thread lets the JVM end when the tests finish, even though the emulator never
		// returns.
		phone.setDaemon(true);
		phone.start();
		// This waits up to 30 s (300 × 100 ms) for the game to draw its first screen.
		for (int i = 0; i < 300 && clock_learn.res_index == 0; i++)
			Thread.sleep(100);
		assertEquals("first screen drawn", 1, clock_learn.res_index);
		canvas = (EventsCanvas) display().getCurrent();
	}

	static DisplayAccess display() {
		return MIDletBridge.getMIDletAccess().getDisplayAccess();
	}

	/** The one command that clock_learn adds to the canvas. */
	static Command exitCommand() {
		// With exactly one command, element 0 is Exit.
		assertEquals(1, display().getCurrentUI().getCommandsUI().size());
		return ((CommandUI) display().getCurrentUI().getCommandsUI().elementAt(0)).getCommand();
	}

	/** Delivers a key as the phone does and waits until the paint it asks for is done. */
	static void press(int keyCode) throws InterruptedException {
		display().keyPressed(keyCode);
		waitPainted();
	}

	/** The key event queues a paint behind it: a runnable queued by a runnable runs after both. */
	static void waitPainted() throws InterruptedException {
		CountDownLatch painted = new CountDownLatch(1);
		Display queue = display().getDisplay();
		queue.callSerially(() -> queue.callSerially(painted::countDown));
		assertTrue("painted", painted.await(10, TimeUnit.SECONDS));
	}

	/** A pixel left of the dial, halfway down: the clock's background or the Correct answer screen. */
	static int screen() {
		Image image = DeviceFactory.getDevice().getDeviceDisplay().getDisplayImage();
		int[] pixel = new int[1];
		image.getRGB(pixel, 0, 1, 1, image.getHeight() / 2, 1, 1);
		// The mask drops the alpha byte so the pixel compares with the 0xRRGGBB constants.
		return pixel[0] & 0xFFFFFF;
	}

	static String hands() {
		return canvas.hours + ":" + canvas.minutes;
	}

	/** A new target can fall on the hands where they stand, which is a correct answer at once. */
	static boolean matched() {
		return clock_learn.Ihours == canvas.hours && clock_learn.Iminutes == canvas.minutes;
	}

	static void assertTarget() {
		assertTrue("hour " + clock_learn.Ihours, clock_learn.Ihours >= 1 && clock_learn.Ihours <= 12);
		assertTrue("minute " + clock_learn.Iminutes, clock_learn.Iminutes >= 0 && clock_learn.Iminutes <= 59);
	}

	@Test
	public void test1Start() {
		Command exit = exitCommand();
		assertEquals("Exit", exit.getLabel());
		assertEquals(Command.EXIT, exit.getCommandType());
		assertEquals("12:0", hands());
		assertTarget();
		// first_time is 0 once the hands show the target and 1 while they don't.
		assertEquals(matched() ? 0 : 1, clock_learn.first_time);
		assertEquals(matched() ? GREEN : CLOCK, screen());
	}

	@Test
	public void test2Hours() throws InterruptedException {
		int minutes = canvas.minutes;
		// KEY_NUM1 adds one hour at a time up to 12, then wraps to 1; KEY_NUM4 wraps back from 1
		// to 12.
		while (canvas.hours != 12) {
			int hour = canvas.hours;
			press(Canvas.KEY_NUM1);
			assertEquals(hour + 1, canvas.hours);
		}
		press(Canvas.KEY_NUM1);
		assertEquals(1, canvas.hours);
		press(Canvas.KEY_NUM4);
		assertEquals(12, canvas.hours);
		press(Canvas.KEY_NUM4);
		assertEquals(11, canvas.hours);
		// A held key moves the hands the same as a press does: 11 becomes 12.
		display().keyRepeated(Canvas.KEY_NUM1);
		waitPainted();
		assertEquals(12, canvas.hours);
		// A paint with no key behind it must leave the hands where they are.
		display().repaint(); // as the phone does on resume or when a dialog closes
		waitPainted();
		assertEquals(12, canvas.hours);
		// Two presses that reach the game before it has painted either.
		CountDownLatch delivered = new CountDownLatch(1);
		// Both presses run inside one serial call, so no paint comes between them; each must still
		// count, taking the hours from 12 to 10.
		display().getDisplay().callSerially(() -> {
			display().keyPressed(Canvas.KEY_NUM4);
			display().keyPressed(Canvas.KEY_NUM4);
			delivered.countDown();
		});
		assertTrue("delivered", delivered.await(10, TimeUnit.SECONDS));
		waitPainted();
		assertEquals(10, canvas.hours);
		assertEquals(minutes, canvas.minutes);
	}

	@Test
	public void test3Minutes() throws InterruptedException {
		// KEY_NUM6 can carry into the hour when it steps down past 0, so the hours are set
		// afterwards.
		while (canvas.minutes != 59)
			press(Canvas.KEY_NUM6);
		while (canvas.hours != 12)
			press(Canvas.KEY_NUM1);
		// One minute past 12:59 carries into the hour, giving 1:0, and KEY_NUM6 undoes the carry.
		press(Canvas.KEY_NUM3);
		assertEquals("1:0", hands());
		press(Canvas.KEY_NUM6);
		assertEquals("12:59", hands());
		press(Canvas.KEY_NUM6);
		assertEquals("12:58", hands());
		press(Canvas.KEY_NUM3);
		assertEquals("12:59", hands());
	}

	@Test
	public void test4UnusedKeys() throws InterruptedException {
		String hands = hands();
		// FIRE is a game action, so it is looked up as the device's key code for it.
		for (int key : new int[] {Canvas.KEY_NUM0, Canvas.KEY_POUND, canvas.getKeyCode(Canvas.FIRE)}) {
			press(key);
			assertEquals("key " + key, hands, hands());
		}
		display().setCurrent(new Form("Incoming call")); // a screen of the phone's own, then back
		waitPainted();
		display().setCurrent(canvas);
		waitPainted();
		assertEquals(CLOCK, screen());
	}

	@Test
	public void test5Round() throws InterruptedException {
		int hour = clock_learn.Ihours, minute = clock_learn.Iminutes;
		// Minutes are set first because KEY_NUM3 can carry into the hour; KEY_NUM1 then leaves the
		// minutes alone, as the hours test checks.
		while (canvas.minutes != minute)
			press(Canvas.KEY_NUM3);
		while (canvas.hours != hour)
			press(Canvas.KEY_NUM1);
		assertEquals(GREEN, screen());
		assertEquals(0, clock_learn.first_time);

		// Once the answer is correct, KEY_NUM0 draws a new target.
		press(Canvas.KEY_NUM0);
		assertTarget();
		assertEquals(matched() ? 0 : 1, clock_learn.first_time);
		assertEquals(matched() ? GREEN : CLOCK, screen());
	}

	@Test
	public void test6PauseAndResume() throws Exception {
		Map<Integer, Set<Integer>> hoursByMinute = new HashMap<>();
		for (int round = 0; round < 1000; round++) {
			MIDletBridge.getMIDletAccess().pauseApp();
			MIDletBridge.getMIDletAccess().startApp();
			assertSame(canvas, display().getCurrent());
			// After a resume, first_time is 0, so KEY_NUM0 asks a new time.
			assertEquals(0, clock_learn.first_time);
			press(Canvas.KEY_NUM0);
			assertTarget();
			assertEquals(matched() ? 0 : 1, clock_learn.first_time);
			hoursByMinute.computeIfAbsent(clock_learn.Iminutes, m -> new HashSet<>()).add(clock_learn.Ihours);
			Thread.sleep(1); // the target is seeded from the clock: a new millisecond each round
		}
		assertTrue("hour 12 asked", hoursByMinute.values().stream().anyMatch(h -> h.contains(12)));
		assertTrue("minute 59 asked", hoursByMinute.containsKey(59));
		// Generators seeded alike give each minute a single hour.
		assertTrue("most minutes come with more than one hour",
				hoursByMinute.values().stream().filter(h -> h.size() > 1).count() > 30);
	}

	@Test
	public void test7Exit() throws InterruptedException {
		MIDlet game = MIDletBridge.getCurrentMIDlet();
		display().commandAction(exitCommand(), canvas);
		// This waits up to 10 s for the emulator to drop the game.
		for (int i = 0; i < 100 && MIDletBridge.getCurrentMIDlet() == game; i++)
			Thread.sleep(100);
		assertNotSame(game, MIDletBridge.getCurrentMIDlet());
		assertNotSame(canvas, display().getCurrent());
	}
}
