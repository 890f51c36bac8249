/*
 * Checks PhysicsWorld's point lookup over added and removed polygons, and what two simulation
 * steps do to velocity, position and rotation.
 */
package telvizo.physics;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static telvizo.physics.PhysicsPolygonTest.SQUARE;
import static telvizo.physics.PhysicsPolygonTest.assertVector;

import org.junit.Test;

import telvizo.maths.Vector2D;

public class PhysicsWorldTest {

	@Test
	public void findsThePolygonUnderAPoint() {
		PhysicsWorld world = new PhysicsWorld();
		PhysicsPolygon a = new PhysicsPolygon(SQUARE);
		PhysicsPolygon b = new PhysicsPolygon(new float[]{50,50, 70,50, 70,70, 50,70});
		world.addPhysicsPolygon(a);
		world.addPhysicsPolygon(b);
		assertSame(a, world.getPolygonThatHasThisPoint(15, 25));
		assertSame(b, world.getPolygonThatHasThisPoint(60, 60));
		// (40, 40) lies between the two squares.
		assertNull(world.getPolygonThatHasThisPoint(40, 40));
		world.removePhysicsPolygon(b);
		assertNull(world.getPolygonThatHasThisPoint(60, 60));
	}

	@Test
	public void updateSimulationMovesAndTurnsPolygons() {
		PhysicsWorld world = new PhysicsWorld();
		world.setGravity(2);
		world.setTimeMultiplier(0.5f);
		PhysicsPolygon p = new PhysicsPolygon(SQUARE);
		p.setVelocity(new Vector2D(10, 0));
		p.setAcceleration(new Vector2D(0, 1));
		p.setAngularMomentum((float)Math.PI / 2);
		world.addPhysicsPolygon(p);
		// The expected numbers fit each step adding (acceleration 1 + gravity 2) × 0.5 = 1.5 to
		// the y velocity, then moving by velocity × 0.5 and turning by PI/2 × 0.5.
		world.updateSimulation();
		world.updateSimulation();
		// v: (10,0) -> (10,1.5) -> (10,3); translation: (20,20) -> (25,20.75) -> (30,22.25)
		assertVector(10, 3, p.getVelocity());
		assertVector(30, 22.25f, p.getTranslation());
		// turned by 2 * PI/4: the corner (-10,-10) now stands at (+10,-10) from the centroid
		assertVector(40, 12.25f, p.getTransformedPoints()[0]);
		// After a quarter turn the square is still axis-aligned, spanning x 20 to 40 and y 12.25
		// to 32.25.
		assertSame(p, world.getPolygonThatHasThisPoint(35, 31));
		// (12, 12) now lies to the left of the moved square.
		assertNull(world.getPolygonThatHasThisPoint(12, 12));
	}
}
