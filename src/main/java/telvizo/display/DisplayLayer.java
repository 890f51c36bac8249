package telvizo.display;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

/**
 * Represents a collection of Displayables thats display order
 * is managed
 * 
 */
public class DisplayLayer implements Displayable {
	
	/** Collection of displayables */
	private ArrayList<Displayable> displayables;
	
	/**
	 * Constructs a new, empty DisplayLayer
	 */
	public DisplayLayer() {
		displayables = new ArrayList<Displayable>();
	}
	
	/**
	 * Adds a given displayable to the layer
	 * @param toAdd - Displayable
	 */
	public void addDisplayable(Displayable toAdd) {
		displayables.add(toAdd);
	}
	
	/**
	 * Removes the first instance of a given displayable from the layer
	 * @param toRemove - Displayable
	 */
	public void removeDisplayable(Displayable toRemove){
		displayables.remove(toRemove);
	}
	
	@Override
	public BufferedImage render(BufferedImage bImage, Graphics2D g2d) {
		g2d = (Graphics2D)bImage.getGraphics();
		for (int i = 0; i < displayables.size(); i++) {
			bImage = displayables.get(i).render(bImage, g2d);
		}
		return bImage;
	}

	@Override
	public void setDisplayLink(DisplayLink link) {
		// Nothing
	}

}
