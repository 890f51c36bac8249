package telvizo.maths;

/**
 * Represents a 2-dimensional vector with an x and a y component
 * 
 */
public class Vector2D {

	/** X component */
	private float x;
	
	/** Y component */
	private float y;
	
	/**
	 * Constructs a new (0, 0) vector
	 */
	public Vector2D() {
		this(0, 0);
	}
	
	/**
	 * Constructs a new vector with given components
	 * @param x - X component
	 * @param y - Y component
	 */
	public Vector2D(float x, float y) {
		this.x = x;
		this.y = y;
	}
	
	/**
	 * Constructs a copy of a given vector
	 * @param v - Vector to copy
	 */
	public Vector2D(Vector2D v) {
		this(v.getX(), v.getY());
	}
	
	/**
	 * Returns a new vector which is the sum of two vectors
	 * @param a - First vector
	 * @param b - Second vector
	 * @return Vector2D - a + b
	 */
	public static Vector2D add(Vector2D a, Vector2D b) {
		return new Vector2D(a.getX() + b.getX(), a.getY() + b.getY());
	}
	
	/**
	 * Returns a new vector which is a given vector scaled by a factor
	 * @param v - Vector to scale
	 * @param factor - Scale factor
	 * @return Vector2D - v * factor
	 */
	public static Vector2D scale(Vector2D v, float factor) {
		return new Vector2D(v.getX() * factor, v.getY() * factor);
	}
	
	/**
	 * Prints this vector and ends the line
	 */
	public void printVector() {
		System.out.println("(" + this.x + ", " + this.y + ")");
	}
	
	/**
	 * Returns the x component
	 * @return float - x
	 */
	public float getX() {
		return this.x;
	}
	
	/**
	 * Sets the x component
	 * @param x - float
	 */
	public void setX(float x) {
		this.x = x;
	}
	
	/**
	 * Returns the y component
	 * @return float - y
	 */
	public float getY() {
		return this.y;
	}
	
	/**
	 * Sets the y component
	 * @param y - float
	 */
	public void setY(float y) {
		this.y = y;
	}
}
