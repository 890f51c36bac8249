/*
 * Runs GameRunner against a real window, using Probe states that count their calls and paint the
 * canvas in one colour. The first test checks that changeState wires the runner, input, displayer
 * and timer into a state and calls initState once. It then checks that a later change clears those
 * fields on the old state and silences its key listener, while the new state ticks and draws. The
 * second test checks that changeState waits for a tick that is under way. Both tests end by
 * switching to an EmptyGameState and disposing of the window, even on failure.
 */
package telvizo.gamelogic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.SwingUtilities;

import org.junit.Test;

import telvizo.display.DisplayConfiguration;

public class GameRunnerTest {

	/** A state that fills the buffer in its colour, counts its calls and listens for keys */
	static class Probe extends GameState {
		final Color color;
		/**
		 * Atomic counters, since the test thread polls them while the runner ticks the state.
		 */
		final AtomicInteger inits = new AtomicInteger();
		final AtomicInteger updates = new AtomicInteger();
		final AtomicInteger renders = new AtomicInteger();
		final AtomicInteger keys = new AtomicInteger();

		Probe(Color color) {
			this.color = color;
		}

		public void initState() {
			inits.incrementAndGet();
			// input is already set when initState runs, so listeners can be registered here.
			input.addKeyDownListener(e -> keys.incrementAndGet());
		}

		public void updateLogic() {
			updates.incrementAndGet();
		}

		public BufferedImage render(BufferedImage bImage, Graphics2D g2d) {
			renders.incrementAndGet();
			// The graphics passed in is replaced by one taken from the buffer, so the fill does
			// not depend on it.
			g2d = (Graphics2D)bImage.getGraphics();
			g2d.setColor(color);
			g2d.fillRect(0, 0, bImage.getWidth(), bImage.getHeight());
			return bImage;
		}
	}

	/**
	 * Polls every 10 ms, at most 500 times (about five seconds), then fails if the count is still
	 * short.
	 */
	private static void waitFor(AtomicInteger count, int atLeast) throws InterruptedException {
		for (int i = 0; i < 500 && count.get() < atLeast; i++) {
			Thread.sleep(10);
		}
		assertTrue(count.get() >= atLeast);
	}

	private static Color shown(Robot robot, Component canvas) {
		robot.waitForIdle();
		robot.delay(200);
		Point p = canvas.getLocationOnScreen();
		// (100, 50) is the middle of the 200 by 100 canvas used in both tests.
		return robot.getPixelColor(p.x + 100, p.y + 50);
	}

	@Test
	public void runnerTicksItsStateAndChangesToAnother() throws Exception {
		GameRunner runner = new GameRunner(new DisplayConfiguration(200, 100, DisplayConfiguration.STATIC_WINDOW, "Runner"), false);
		Probe first = new Probe(Color.RED);
		// Called before startGame; the state is initialised right away, as the next assertion
		// checks.
		runner.changeState(first);
		assertEquals(1, first.inits.get());
		assertSame(runner, first.runner);
		assertSame(runner.getInput(), first.input);
		assertNotNull(first.displayer);
		assertNotNull(first.timer);
		Component canvas = (Component)first.displayer.getCanvas();
		Robot robot = new Robot();
		try {
			runner.startGame();
			waitFor(first.updates, 3);
			waitFor(first.renders, 3);
			assertEquals(Color.RED, shown(robot, canvas));

			Probe second = new Probe(Color.BLUE);
			runner.changeState(second);
			assertNull(first.input);
			assertNull(first.runner);
			assertNull(first.displayer);
			assertNull(first.timer);
			// Only the new state's listener may hear this key; the old one must have been detached
			// along with its state.
			canvas.dispatchEvent(new KeyEvent(canvas, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_A, 'a'));
			assertEquals(0, first.keys.get());
			assertEquals(1, second.keys.get());
			waitFor(second.updates, 3);
			waitFor(second.renders, 3);
			assertEquals(Color.BLUE, shown(robot, canvas));
		} finally {
			runner.changeState(new EmptyGameState());
			SwingUtilities.getWindowAncestor(canvas).dispose();
		}
	}

	@Test
	public void changeStateWaitsForTheTickInProgress() throws Exception {
		GameRunner runner = new GameRunner(new DisplayConfiguration(200, 100, DisplayConfiguration.STATIC_WINDOW), false);
		final CountDownLatch ticking = new CountDownLatch(1);
		// Counts the latch down at the start of its update, sleeps, then uses displayer, so a
		// change that cleared the fields mid-tick would make this tick fail.
		Probe slow = new Probe(Color.RED) {
			public void updateLogic() {
				ticking.countDown();
				try {
					Thread.sleep(300);
				} catch (InterruptedException e) {
				}
				displayer.getCanvas();
				super.updateLogic();
			}
		};
		runner.changeState(slow);
		Component canvas = (Component)slow.displayer.getCanvas();
		try {
			runner.startGame();
			// Ensures changeState is called while the slow update is in progress.
			ticking.await();
			Probe next = new Probe(Color.BLUE);
			runner.changeState(next);
			// The count rises only after the sleep, so a value of at least one shows changeState
			// returned after that tick finished.
			assertTrue(slow.updates.get() >= 1);
			waitFor(next.updates, 3);
		} finally {
			runner.changeState(new EmptyGameState());
			SwingUtilities.getWindowAncestor(canvas).dispose();
		}
	}
}
