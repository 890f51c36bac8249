/*
 * Runs a GameTimer with two counting listeners and checks that ticks stop while paused, resume
 * afterwards, and stop reaching a listener once it is removed.
 */
package telvizo.gametime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class GameTimerTest {

	private static class Counter implements GameTimerListener {
		final AtomicInteger ticks = new AtomicInteger();

		public void gameTick() {
			ticks.incrementAndGet();
		}
	}

	/**
	 * Polls every 10 ms for up to about five seconds, reporting both counts on failure.
	 */
	private static void waitForTicks(Counter c, int atLeast) throws InterruptedException {
		for (int i = 0; i < 500 && c.ticks.get() < atLeast; i++) {
			Thread.sleep(10);
		}
		assertTrue("ticks: " + c.ticks.get() + ", wanted " + atLeast, c.ticks.get() >= atLeast);
	}

	@Test
	public void ticksStopWhilePausedResumeAndSkipRemovedListeners() throws InterruptedException {
		GameTimer timer = new GameTimer();
		timer.setDebug(false);
		Counter kept = new Counter();
		Counter removed = new Counter();
		timer.addGameTimerListener(kept);
		timer.addGameTimerListener(removed);
		timer.startTicking();
		waitForTicks(kept, 3);
		waitForTicks(removed, 3);

		timer.setRunning(false);
		// Waits out any tick already under way before sampling the paused count.
		Thread.sleep(100);
		int paused = kept.ticks.get();
		Thread.sleep(300);
		assertEquals(paused, kept.ticks.get());

		timer.removeGameTimerListener(removed);
		int removedAt = removed.ticks.get();
		timer.setRunning(true);
		waitForTicks(kept, paused + 3);
		// The removed listener must not have gained a tick since its removal.
		assertEquals(removedAt, removed.ticks.get());
	}
}
