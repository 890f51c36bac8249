/*
 * Links an InputBridge to a Displayer's canvas and checks which listeners hear dispatched events.
 * Each listener appends its own name to a shared log. fire clears the log, dispatches one event of
 * each kind in a fixed order and returns what was written, so the expected string shows both which
 * listeners ran and in what order. The test covers removing single listeners, clearing all of
 * them, and relinking to a second display.
 */
package telvizo.input;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Robot;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

import org.junit.Test;

import telvizo.display.DisplayConfiguration;
import telvizo.display.Displayer;

public class InputBridgeTest {

	/**
	 * Names in the order fire dispatches them, each with the trailing space the listeners append.
	 */
	private static final String ALL = "keyDown keyUp mouseDown mouseUp mouseMove ";

	private final StringBuilder log = new StringBuilder();
	private final KeyDownListener keyDown = e -> log.append("keyDown ");
	private final KeyUpListener keyUp = e -> log.append("keyUp ");
	private final MouseDownListener mouseDown = e -> log.append("mouseDown ");
	private final MouseUpListener mouseUp = e -> log.append("mouseUp ");
	private final MouseMoveListener mouseMove = e -> log.append("mouseMove ");

	private void addAll(InputBridge bridge) {
		bridge.addKeyDownListener(keyDown);
		bridge.addKeyUpListener(keyUp);
		bridge.addMouseDownListener(mouseDown);
		bridge.addMouseUpListener(mouseUp);
		bridge.addMouseMoveListener(mouseMove);
	}

	/** Dispatches a key press and release and a mouse press, release and move to the canvas; returns what the listeners heard */
	private String fire(Component c) {
		// Cleared so each call reports only its own events.
		log.setLength(0);
		c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_A, 'a'));
		c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_A, 'a'));
		c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, 0, 0, 10, 10, 1, false, MouseEvent.BUTTON1));
		c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_RELEASED, 0, 0, 10, 10, 1, false, MouseEvent.BUTTON1));
		c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_MOVED, 0, 0, 20, 20, 0, false));
		return log.toString();
	}

	@Test
	public void eventsOnTheLinkedCanvasReachTheListeners() throws Exception {
		Displayer first = new Displayer(new DisplayConfiguration(200, 100, DisplayConfiguration.STATIC_WINDOW));
		Displayer second = new Displayer(new DisplayConfiguration(200, 100, DisplayConfiguration.STATIC_WINDOW));
		Component firstCanvas = (Component)first.getCanvas();
		Component secondCanvas = (Component)second.getCanvas();
		// Lets both windows finish appearing before events are dispatched.
		new Robot().waitForIdle();
		try {
			InputBridge bridge = new InputBridge();
			bridge.linkToDisplay(first);
			addAll(bridge);
			assertEquals(ALL, fire(firstCanvas));

			bridge.removeKeyDownListener(keyDown);
			bridge.removeMouseMoveListener(mouseMove);
			assertEquals("keyUp mouseDown mouseUp ", fire(firstCanvas));
			bridge.clearAllListeners();
			assertEquals("", fire(firstCanvas));

			// Listeners are added before the new link, and the check expects them to carry over to
			// it.
			addAll(bridge);
			bridge.linkToDisplay(second);
			// After relinking, events on the first canvas must reach no listener.
			assertEquals("", fire(firstCanvas));
			assertEquals(ALL, fire(secondCanvas));
		} finally {
			SwingUtilities.getWindowAncestor(firstCanvas).dispose();
			SwingUtilities.getWindowAncestor(secondCanvas).dispose();
		}
	}
}
