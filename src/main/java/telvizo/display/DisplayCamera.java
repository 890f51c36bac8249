package telvizo.display;

import telvizo.maths.Vector2D;

/**
 * Represents the camera of a Displayer - its location (its x and y) is subtracted
 * from where camera using Displayables are drawn
 * 
 */
class DisplayCamera extends Vector2D {

	/** Width of the camera's view */
	private int width;
	
	/** Height of the camera's view */
	private int height;
	
	/**
	 * Constructs a new camera at (0, 0) with a given view size
	 * @param width - Width of the view
	 * @param height - Height of the view
	 */
	public DisplayCamera(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
