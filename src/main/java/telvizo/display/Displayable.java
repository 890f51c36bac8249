package telvizo.display;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public interface Displayable {
	
	/**
	 * Draws the Displayable to the given BufferedImage reference
	 * @param bImage - BufferedImage buffer to draw to
	 * @param g2d - Graphics for 2D rendering
	 */
	BufferedImage render(BufferedImage bImage, Graphics2D g2d);
	
	/**
	 * Sets the DisplayLink of this Displayable, used for rendering to the correct location
	 * @param link
	 */
	void setDisplayLink(DisplayLink link);
}
