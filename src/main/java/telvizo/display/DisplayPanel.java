/*
 * An AWT panel that serves as the drawing target: render hands an off-screen image to a
 * Displayable, and drawBuffer copies that image onto the panel's screen graphics. The buffer only
 * comes into being in drawBuffer, so render draws nothing until one drawBuffer call has happened
 * at a nonzero size.
 */
package telvizo.display;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Panel;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;

class DisplayPanel extends Panel implements DisplayCanvas {

	/** Graphics object of panel */
	private Graphics2D g2d;
	
	/** Image buffer used for rendering */
	private BufferedImage buffer;
	
	/**
	 * Constructs a new panel
	 */
	public DisplayPanel() {
        setFocusable(true);
        requestFocus();
	}
	
	public void paint(Graphics g) {
		g2d = (Graphics2D)g;
	}
	
	/**
	 * May not create buffer, if width and height is too tiny
	 */
	public void createBuffer() {
		if (getWidth() > 0 && getHeight() > 0) {
			buffer = (BufferedImage)createImage(getWidth(), getHeight());
		}
	}
	
	public void drawBuffer() {
		// A missing buffer, or one whose size no longer matches the panel, is rebuilt, which
		// throws away anything drawn before the resize.
		if (buffer == null || buffer.getWidth() != getWidth() || buffer.getHeight() != getHeight()) {
			createBuffer();
		}	
		try {
			if (this.isShowing() && this.isVisible()) {
				Graphics2D g2d2 = (Graphics2D)this.getGraphics();
				g2d2.drawImage(buffer, 0, 0, null);
		        Toolkit.getDefaultToolkit().sync();
		        g2d2.dispose();
			}
		} catch (Exception x) {
			System.out.println("Failed to draw bImage to canvas!");
		 }
			
	}
	
	public void render(Displayable toDisplay) {
		if (isVisible() && buffer != null) {
			// The returned image replaces the buffer, because a Displayable may hand back a
			// different image.
			buffer = toDisplay.render(buffer, buffer.createGraphics());
		}
	}

	
}
