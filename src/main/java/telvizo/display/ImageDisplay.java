package telvizo.display;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * Represents the rendering of a BufferedImage using a given DisplayLink for positional information
 * 
 */
public abstract class ImageDisplay implements Displayable{
	
	/** BufferedImage being displayed */
	private BufferedImage image;
	
	/** DisplayLink which give positional information */
	private DisplayLink link;
	
	/** DisplayCamera for rendering */
	private DisplayCamera cam;
	
	/** Whether or not to use displays camera when drawing */
	private boolean usingCamera;
	
	/** X Coordinate */
	private int x = 0;
	
	/** Y Coordinate */
	private int y = 0;
	
	/**
	 * Constructs a new ImageDisplay with a given BufferedImage
	 * @param image - Image to display
	 */
	public ImageDisplay(BufferedImage image) {
		this.image = image;
		usingCamera = true;
	}	
	
	/**
	 * Sets the BufferedImage associated with this ImageDisplay
	 * @param image - BufferedImage to use
	 */
	public void setImage(BufferedImage image) {
		this.image = image;
	}
	
	/**
	 * Sets the DisplayCamera used for rendering
	 * @param cam - DisplayCamera
	 */
	protected void setCameraReference(DisplayCamera cam) {
		this.cam = cam;
	}
	
	@Override
	public BufferedImage render(BufferedImage bImage, Graphics2D g2d) {
		g2d = (Graphics2D)bImage.getGraphics();
		// use display link if available for linear coordinates, else use int coordinates
		if (link != null) {
			if (isUsingCamera()) {
				g2d.drawImage(this.image, (int)(link.giveRenderX() - cam.getX()), (int)(link.giveRenderY() - cam.getY()), null);
			} else {
				g2d.drawImage(this.image, link.giveRenderX(), link.giveRenderY(), null);
			}
		} else {
			if (isUsingCamera()) {
				g2d.drawImage(this.image, (int)(x - cam.getX()), (int)(y - cam.getY()), null);
			} else {
				g2d.drawImage(this.image, x, y, null);
			}
		}
		
		return bImage;
	}

	@Override
	public void setDisplayLink(DisplayLink link) {
		this.link = link;
	}

	/**
	 * Returns true if rendering can use the set camera information
	 * @return boolean - using camera
	 */
	public boolean isUsingCamera() {
		return usingCamera;
	}

	/**
	 * If true, this image will use the displayers camera coordinates, false un-affected
	 * @param usingCamera - boolean
	 */
	public void setUsingCamera(boolean usingCamera) {
		this.usingCamera = usingCamera;
	}
}
