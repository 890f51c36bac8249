/*
 * Checks Matrix2D's transform and multiply on a quarter turn and a scale.
 */
package telvizo.maths;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class Matrix2DTest {

	@Test
	public void transformAndMultiplyGiveTheRightNumbers() {
		// Row by row: x' = 0·1 + (-1)·0 = 0, y' = 1·1 + 0·0 = 1.
		Matrix2D rotation = new Matrix2D(0, -1, 1, 0);
		Vector2D turned = rotation.transform(new Vector2D(1, 0));
		assertEquals(0, turned.getX(), 1e-6);
		assertEquals(1, turned.getY(), 1e-6);

		// scale first, then rotate: (1,1) -> (2,3) -> (-3,2)
		Vector2D v = Matrix2D.multiply(rotation, new Matrix2D(2, 0, 0, 3)).transform(new Vector2D(1, 1));
		assertEquals(-3, v.getX(), 1e-6);
		assertEquals(2, v.getY(), 1e-6);
	}
}
