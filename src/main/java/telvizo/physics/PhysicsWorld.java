/*
 * Holds the simulated polygons and advances each by one step per updateSimulation call, with every
 * step scaled by timeMultiplier.
 */
package telvizo.physics;

import telvizo.maths.Matrix2D;
import telvizo.maths.Vector2D;

import java.util.ArrayList;

public class PhysicsWorld {

	private ArrayList<PhysicsPolygon> physicsObjects;
	private float timeMultiplier;
	private float gravity;
	
	public PhysicsWorld() {
		physicsObjects = new ArrayList<PhysicsPolygon>();
		timeMultiplier = 1.0f;
		gravity = 1;
	}
	
	public void updateSimulation() {
		for(int i = 0; i < physicsObjects.size(); i ++) {
			PhysicsPolygon poly = physicsObjects.get(i);
			// Gravity is added along positive y on each step, on top of the polygon's own
			// acceleration.
			Vector2D totalAcceleration = Vector2D.add(poly.getAcceleration(), new Vector2D(0, gravity));
			// Velocity is updated before translation, so the move uses the new velocity: from rest
			// with gravity 1 and multiplier 1, velocity becomes (0,1) and the polygon moves 1 unit
			// along y in that same step.
			poly.setVelocity(Vector2D.add(poly.getVelocity(), Vector2D.scale(totalAcceleration, timeMultiplier)));
			poly.setTranslation(Vector2D.add(poly.getTranslation(), Vector2D.scale(poly.getVelocity(), timeMultiplier)));
			float angle = poly.getAngularMomentum() * timeMultiplier;
			float cos = (float)Math.cos(angle);
			float sin = (float)Math.sin(angle);
			// Angular momentum serves directly as a per-step angle in radians; the rotation is
			// premultiplied, so it applies after the existing transformation.
			poly.setTransformation(Matrix2D.multiply(new Matrix2D(cos, -sin, sin, cos), poly.getTransformation()));
		}
	}
	
	public float getTimeMultiplier() {
		return timeMultiplier;
	}

	public void setTimeMultiplier(float timeMultiplier) {
		this.timeMultiplier = timeMultiplier;
	}

	public float getGravity() {
		return gravity;
	}

	public void setGravity(float gravity) {
		this.gravity = gravity;
	}

	public void addPhysicsPolygon(PhysicsPolygon poly) {
		physicsObjects.add(poly);
	}
	
	public void removePhysicsPolygon(PhysicsPolygon poly) {
		physicsObjects.remove(poly);
	}
	
	public PhysicsPolygon getPolygonThatHasThisPoint(int x, int y) {
		PhysicsPolygon poly = null;
		for(int i = 0; i < physicsObjects.size(); i ++) {
			if(physicsObjects.get(i).contains(x, y)) {
				// With no break, the last added match wins when shapes overlap; null if none
				// contains the point.
				poly = physicsObjects.get(i);
			}
		}
		return poly;
	}
	
	
}
