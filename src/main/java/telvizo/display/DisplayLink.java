package telvizo.display;

/**
 * Interface which gives a Displayable 2-Dimensional rendering information
 * 
 */
public interface DisplayLink {
	
	/**
	 * Gives an x coordinate for rendering
	 * @return int - x
	 */
	public int giveRenderX();
	
	/** * Gives an y coordinate for rendering
	 * @return int - y
	 */
	public int giveRenderY();
}
