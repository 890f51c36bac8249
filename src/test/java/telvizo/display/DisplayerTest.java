/*
 * Opens real Swing windows through Displayer and checks what reaches the screen by reading pixels
 * with a Robot. It covers each kind of display call, a resized window, camera offsets for image
 * displays, a NO_FRAME canvas held by the test's own frame, and key input in fullscreen. In each
 * on-screen test, canvasOf must run before shown, because it creates the shared robot and waits
 * for the window to settle. It also records the window so closeWindows can dispose of it after the
 * test.
 */
package telvizo.display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import telvizo.input.InputBridge;

public class DisplayerTest {

	/** Fills a rectangle in its colour with the graphics it was handed and remembers the buffer */
	static class Box implements Displayable {
		final Color color;
		final int x, y, w, h;
		/**
		 * Last buffer passed to render, kept so tests can compare its size with the canvas.
		 */
		BufferedImage handed;

		Box(Color color, int x, int y, int w, int h) {
			this.color = color;
			this.x = x;
			this.y = y;
			this.w = w;
			this.h = h;
		}

		/**
		 * Draws through the graphics it was given and hands back the same buffer, changed only by
		 * the rectangle.
		 */
		public BufferedImage render(BufferedImage bImage, Graphics2D g2d) {
			handed = bImage;
			g2d.setColor(color);
			g2d.fillRect(x, y, w, h);
			return bImage;
		}

		public void setDisplayLink(DisplayLink link) {
		}
	}

	/**
	 * Windows gathered by canvasOf; closeWindows disposes of them after every test, failed ones
	 * included, so no frame outlives its test.
	 */
	private final ArrayList<Window> windows = new ArrayList<Window>();
	private Robot robot;

	@After
	public void closeWindows() {
		for (Window w : windows) {
			w.dispose();
		}
	}

	/**
	 * A null ancestor, as for a NO_FRAME canvas not yet placed in any window, is skipped. The
	 * fixed 300 ms delay after waitForIdle gives the window time to appear before any pixel is
	 * read.
	 */
	private Component canvasOf(Displayer d) throws Exception {
		Component canvas = (Component)d.getCanvas();
		Window w = SwingUtilities.getWindowAncestor(canvas);
		if (w != null) {
			windows.add(w);
		}
		robot = new Robot();
		robot.waitForIdle();
		robot.delay(300);
		return canvas;
	}

	/**
	 * Converts a canvas-relative point to screen coordinates, so the canvas must be showing when
	 * this is called.
	 */
	private Color shown(Component canvas, int x, int y) {
		Point p = canvas.getLocationOnScreen();
		return robot.getPixelColor(p.x + x, p.y + y);
	}

	@Test
	public void windowShowsWhatDisplayablesDrew() throws Exception {
		Displayer d = new Displayer(new DisplayConfiguration(300, 200, DisplayConfiguration.STATIC_WINDOW, "Telvizo test"));
		Component canvas = canvasOf(d);
		assertEquals("Telvizo test", ((JFrame)SwingUtilities.getWindowAncestor(canvas)).getTitle());
		// drawBuffer is called once before anything is displayed, so the asserted pixels come from
		// the second drawn frame.
		d.drawBuffer();
		Box one = new Box(Color.RED, 0, 0, 50, 50);
		Box[] array = {new Box(Color.GREEN, 50, 0, 50, 50), new Box(Color.BLUE, 100, 0, 50, 50)};
		ArrayList<Displayable> list = new ArrayList<Displayable>(Arrays.asList(new Box(Color.YELLOW, 150, 0, 50, 50)));
		DisplayLayer layer = new DisplayLayer();
		layer.addDisplayable(new Box(Color.CYAN, 0, 100, 100, 50));
		// The two layer boxes overlap from x 50 to 100, and the check at (75, 125) expects
		// magenta, so the one added later must end up on top.
		layer.addDisplayable(new Box(Color.MAGENTA, 50, 100, 100, 50));
		d.display(one);
		d.display(array);
		d.display(list);
		d.drawLayer(layer);
		d.drawBuffer();
		robot.waitForIdle();
		// The buffer handed to displayables must match the canvas size exactly.
		assertEquals(canvas.getWidth(), one.handed.getWidth());
		assertEquals(canvas.getHeight(), one.handed.getHeight());
		// Each check samples the middle of a 50-pixel box: red spans x 0 to 50, so 25; green spans
		// 50 to 100, so 75; and so on.
		assertEquals(Color.RED, shown(canvas, 25, 25));
		assertEquals(Color.GREEN, shown(canvas, 75, 25));
		assertEquals(Color.BLUE, shown(canvas, 125, 25));
		assertEquals(Color.YELLOW, shown(canvas, 175, 25));
		assertEquals(Color.CYAN, shown(canvas, 25, 125));
		assertEquals(Color.MAGENTA, shown(canvas, 75, 125));
	}

	@Test
	public void resizedWindowIsDrawnWhole() throws Exception {
		// the frame's title bar is drawn inside it, so the content is smaller than the frame
		JFrame.setDefaultLookAndFeelDecorated(true);
		Displayer d = new Displayer(new DisplayConfiguration(300, 200, DisplayConfiguration.RESIZABLE_WINDOW));
		// Reset at once so only this frame gets the decorated look.
		JFrame.setDefaultLookAndFeelDecorated(false);
		Component canvas = canvasOf(d);
		d.drawBuffer();
		// Grows the frame from 300 by 200 to 500 by 400; the canvas width must then exceed 400,
		// which the first size of 300 could not.
		SwingUtilities.getWindowAncestor(canvas).setSize(500, 400);
		robot.waitForIdle();
		robot.delay(300);
		// Larger than any canvas here, so the whole view should turn red.
		Box whole = new Box(Color.RED, 0, 0, 1000, 1000);
		// Two frames are displayed and drawn after the resize, and only the buffer of the last one
		// is checked against the new canvas size.
		for (int i = 0; i < 2; i++) {
			d.display(whole);
			d.drawBuffer();
		}
		robot.waitForIdle();
		assertEquals(canvas.getWidth(), whole.handed.getWidth());
		assertEquals(canvas.getHeight(), whole.handed.getHeight());
		assertTrue(canvas.getWidth() > 400);
		assertEquals(((JFrame)SwingUtilities.getWindowAncestor(canvas)).getContentPane().getSize(), canvas.getSize());
		// A point 20 pixels in from the far corner lies in the area gained by the resize.
		assertEquals(Color.RED, shown(canvas, canvas.getWidth() - 20, canvas.getHeight() - 20));
	}

	/** Where the first pixel of a red image is drawn on a blank buffer */
	private static Point drawnAt(ImageDisplay image) {
		// A new TYPE_INT_RGB buffer starts black, so the first red pixel found is where the image
		// landed. Rows are scanned top to bottom and left to right, so the result is the image's
		// top-left corner, or null if none of it fell inside the buffer.
		BufferedImage buffer = new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB);
		// With null graphics, the image display is expected to draw using the buffer alone.
		image.render(buffer, null);
		for (int y = 0; y < 100; y++) {
			for (int x = 0; x < 100; x++) {
				if (buffer.getRGB(x, y) == Color.RED.getRGB()) {
					return new Point(x, y);
				}
			}
		}
		return null;
	}

	@Test
	public void imagesAreDrawnThroughTheCamera() {
		// NO_FRAME and never shown, so only the camera arithmetic is tested, with no Robot.
		Displayer d = new Displayer(new DisplayConfiguration(100, 100, DisplayConfiguration.NO_FRAME));
		BufferedImage red = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = red.createGraphics();
		g.setColor(Color.RED);
		g.fillRect(0, 0, 4, 4);
		ImageDisplay linked = d.createImageDisplay(red, new DisplayLink() {
			public int giveRenderX() {
				return 50;
			}

			public int giveRenderY() {
				return 40;
			}
		});
		ImageDisplay unlinked = d.createImageDisplay(red);
		d.moveCamera(10, 5);
		// Moves add up: (10, 5) then (5, 5) gives (15, 10).
		d.moveCamera(5, 5);
		assertEquals(15, d.getCameraLocation().getX(), 0);
		assertEquals(10, d.getCameraLocation().getY(), 0);
		// Link position minus camera: (50 - 15, 40 - 10).
		assertEquals(new Point(35, 30), drawnAt(linked));
		d.setCameraLocation(-20, -30);
		assertEquals(-20, d.getCameraLocation().getX(), 0);
		assertEquals(-30, d.getCameraLocation().getY(), 0);
		// With a negative camera the image shifts right and down: (50 + 20, 40 + 30).
		assertEquals(new Point(70, 70), drawnAt(linked));
		// The unlinked display is expected at (0, 0) minus the camera, which is (20, 30).
		assertEquals(new Point(20, 30), drawnAt(unlinked));
		linked.setUsingCamera(false);
		// With the camera off, the link position (50, 40) is used as it is.
		assertEquals(new Point(50, 40), drawnAt(linked));
	}

	@Test
	public void noFrameCanvasWorksInTheCallersWindow() throws Exception {
		Displayer d = new Displayer(new DisplayConfiguration(200, 100, DisplayConfiguration.NO_FRAME));
		Component canvas = (Component)d.getCanvas();
		// Before being placed anywhere, the canvas already has the configured size.
		assertEquals(200, canvas.getWidth());
		assertEquals(100, canvas.getHeight());
		JFrame own = new JFrame();
		own.add(canvas);
		own.setSize(200, 100);
		own.setVisible(true);
		// Called for its wait and its robot; it also records the test's own frame for disposal.
		canvasOf(d);
		InputBridge bridge = new InputBridge();
		bridge.linkToDisplay(d);
		AtomicInteger keys = new AtomicInteger();
		bridge.addKeyDownListener(e -> keys.incrementAndGet());
		// dispatchEvent delivers to the listeners on this thread before returning, so the count
		// can be checked at once.
		canvas.dispatchEvent(new KeyEvent(canvas, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_A, 'a'));
		assertEquals(1, keys.get());
		d.drawBuffer();
		d.display(new Box(Color.RED, 0, 0, 200, 100));
		d.drawBuffer();
		robot.waitForIdle();
		assertEquals(Color.RED, shown(canvas, 100, 50));
	}

	@Test
	public void fullscreenTakesKeys() throws Exception {
		Displayer d = new Displayer(new DisplayConfiguration(300, 200, DisplayConfiguration.FULLSCREEN));
		Component canvas = canvasOf(d);
		InputBridge bridge = new InputBridge();
		bridge.linkToDisplay(d);
		AtomicInteger down = new AtomicInteger();
		AtomicInteger up = new AtomicInteger();
		bridge.addKeyDownListener(e -> down.incrementAndGet());
		bridge.addKeyUpListener(e -> up.incrementAndGet());
		// Real key presses go to the focused window, so this depends on the fullscreen frame
		// holding focus; the extra 200 ms lets both events arrive before counting.
		robot.keyPress(KeyEvent.VK_A);
		robot.keyRelease(KeyEvent.VK_A);
		robot.waitForIdle();
		robot.delay(200);
		assertEquals(1, down.get());
		assertEquals(1, up.get());
	}
}
