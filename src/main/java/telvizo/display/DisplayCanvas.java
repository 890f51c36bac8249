package telvizo.display;

/**
 * Interface which represesents an object able to be drawn on
 * 
 */
public interface DisplayCanvas {
	/**
	 * draws the buffered image to this object
	 */
	public void drawBuffer();
	
	/**
	 * Renders the displayable to the canvas
	 * @param object - Object to render
	 */
	public void render(Displayable object);
	
}
