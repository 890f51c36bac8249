/*
 * A 2x2 float matrix stored row-major in a four-element array, used to rotate vectors and combine
 * transforms; transform and multiply return new objects instead of changing their inputs.
 */
package telvizo.maths;

public class Matrix2D {

	private float[] nums;
	
	public Matrix2D() {
		//identity matrix
		nums = new float[]{1, 0,
						   0, 1};
	}
	
	public Matrix2D(float m00, float m01, float m10, float m11) {
		nums = new float[]{m00, m01,
						   m10, m11};
	}
	
	public float get(int r, int c) {
		// Row-major index: get(1,0) reads nums[2].
		return nums[r*2 + c];
	}
	
	public void set(int r, int c, float value) {
		nums[r*2 + c] = value;
	}
	
	public Vector2D transform(Vector2D transforming) {
		Vector2D v = new Vector2D();
		v.setX( (transforming.getX() * get(0,0)) + (transforming.getY() * get(0,1)));
		v.setY( (transforming.getX() * get(1,0)) + (transforming.getY() * get(1,1)));
		return v;
	}
	
	/**
	 * Standard product m1 times m2; transforming by the result applies m2 first, then m1.
	 */
	public static Matrix2D multiply(Matrix2D m1, Matrix2D m2) {
		Matrix2D mr = new Matrix2D();
		mr.set(0, 0, (m1.get(0,0)*m2.get(0,0)) + (m1.get(0,1)*m2.get(1,0)));
		mr.set(0, 1, (m1.get(0,0)*m2.get(0,1)) + (m1.get(0,1)*m2.get(1,1)));
		mr.set(1, 0, (m1.get(1,0)*m2.get(0,0)) + (m1.get(1,1)*m2.get(1,0)));
		mr.set(1, 1, (m1.get(1,0)*m2.get(0,1)) + (m1.get(1,1)*m2.get(1,1)));
		return mr;
	}
	
}
