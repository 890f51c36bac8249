package telvizo.display;

/**
 * Represents the camera of a Displayer - its location is subtracted
 * from where camera using Displayables are drawn
 * 
 */
class DisplayCamera {

	/** X location of the camera */
	private float x;
	
	/** Y location of the camera */
	private float y;
	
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
	
	/**
	 * Returns the x location of the camera
	 * @return float - x
	 */
	public float getX() {
		return this.x;
	}
	
	/**
	 * Sets the x location of the camera
	 * @param x - float
	 */
	public void setX(float x) {
		this.x = x;
	}
	
	/**
	 * Returns the y location of the camera
	 * @return float - y
	 */
	public float getY() {
		return this.y;
	}
	
	/**
	 * Sets the y location of the camera
	 * @param y - float
	 */
	public void setY(float y) {
		this.y = y;
	}
}
