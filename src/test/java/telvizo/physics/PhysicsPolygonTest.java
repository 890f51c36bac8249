/*
 * Builds the same 20 by 20 square through each PhysicsPolygon constructor and in both windings,
 * then checks its area, centroid, points and hit test. It also checks rotation about the centroid,
 * the material list and the outline drawn by SimpleDisplayablePhysicsPolygon.
 */
package telvizo.physics;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.function.Supplier;

import org.junit.Test;

import telvizo.maths.Matrix2D;
import telvizo.maths.Vector2D;

public class PhysicsPolygonTest {

	static final float[] SQUARE = {10,10, 30,10, 30,30, 10,30};

	static void assertVector(float x, float y, Vector2D v) {
		assertEquals(x, v.getX(), 1e-4);
		assertEquals(y, v.getY(), 1e-4);
	}

	/** Makes a square with corners 10 and 30, the given points, and checks it, reading its area from what it printed */
	private static void checkSquare(float[] given, Supplier<PhysicsPolygon> make) {
		// The area is only printed, so System.out is captured while the polygon is built and
		// restored in finally.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		PhysicsPolygon p;
		try {
			p = make.get();
		} finally {
			System.setOut(out);
		}
		// A 20 by 20 square gives 400, in either winding.
		assertTrue(printed.toString(), printed.toString().contains("The area is 400.0"));
		assertVector(20, 20, p.getTransformedCentroid());
		assertVector(20, 20, p.getTranslation());
		// Stored points are relative to the centroid: (10, 10) becomes (-10, -10).
		assertVector(given[0] - 20, given[1] - 20, p.getPoints()[0]);
		Vector2D[] points = p.getTransformedPoints();
		for (int i = 0; i < points.length; i++) {
			assertVector(given[2 * i], given[2 * i + 1], points[i]);
		}
		assertTrue(p.contains(20, 20));
		assertFalse(p.contains(5, 5));
	}

	@Test
	public void squareInEitherOrderFromEachConstructor() {
		// The same corners in the opposite winding; the area must still come out positive.
		float[] reversed = {10,10, 10,30, 30,30, 30,10};
		checkSquare(SQUARE, () -> new PhysicsPolygon(SQUARE));
		checkSquare(reversed, () -> new PhysicsPolygon(reversed));
		// Separate x and y arrays with a point count; paired up, they give the corners of SQUARE.
		checkSquare(SQUARE, () -> new PhysicsPolygon(new float[]{10, 30, 30, 10}, new float[]{10, 10, 30, 30}, 4));
		checkSquare(SQUARE, () -> new PhysicsPolygon(new Vector2D[]{
				new Vector2D(10, 10), new Vector2D(30, 10), new Vector2D(30, 30), new Vector2D(10, 30)}));
	}

	@Test
	public void rotationTurnsAboutTheCentroid() {
		PhysicsPolygon p = new PhysicsPolygon(SQUARE);
		p.setTransformation(new Matrix2D(0, -1, 1, 0));
		assertVector(20, 20, p.getTransformedCentroid());
		// The corner (-10, -10) turned gives (10, -10); adding the centroid (20, 20) gives (30,
		// 10).
		assertVector(30, 10, p.getTransformedPoints()[0]);
		assertVector(10, 30, p.getTransformedPoints()[2]);
	}

	@Test
	public void materialListHoldsEveryMaterial() {
		assertArrayEquals(new int[]{PhysicsMaterialConstants.GENERIC, PhysicsMaterialConstants.WOOD},
				new PhysicsMaterialConstants().getMaterialList());
	}

	@Test
	public void renderDrawsTheOutlineInItsColour() {
		SimpleDisplayablePhysicsPolygon p = new SimpleDisplayablePhysicsPolygon(SQUARE);
		p.setColor(Color.RED);
		BufferedImage image = new BufferedImage(50, 50, BufferedImage.TYPE_INT_RGB);
		p.render(image, null);
		int red = Color.RED.getRGB();
		assertEquals(red, image.getRGB(20, 10));
		assertEquals(red, image.getRGB(30, 20));
		assertEquals(red, image.getRGB(20, 30));
		assertEquals(red, image.getRGB(10, 20));
		// Edge midpoints are red while the centre keeps the buffer's starting black, so only the
		// outline is drawn.
		assertEquals(Color.BLACK.getRGB(), image.getRGB(20, 20));
	}
}
