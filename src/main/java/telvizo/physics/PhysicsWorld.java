package telvizo.physics;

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
				poly = physicsObjects.get(i);
			}
		}
		return poly;
	}
	
	
}
