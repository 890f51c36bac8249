package telvizo.gamelogic;

import telvizo.display.DisplayLink;
import telvizo.display.Displayable;
import telvizo.display.Displayer;
import telvizo.gametime.GameTimer;
import telvizo.input.InputBridge;

/**
 * Class which represents a state for a given game
 * 
 */
public abstract class GameState implements Displayable {
	
	/** Input for the state */
	protected InputBridge input;
	
	/** GameRunner which runs this state */
	protected GameRunner runner;
	
	/** Drawer for this state */
	protected Displayer displayer;
	
	/** GameTimer for this state */
	protected GameTimer timer;
	
	/**
	 * Subclasses should override this method as the initialization of their game state - This should
	 * set up the GameState to fit the games logic to specifically fit their game
	 */
	public abstract void initState();
	
	/**
	 * Subclasses should override this method as the main game logic for their game state - This should
	 * update the games state every frame
	 */
	public abstract void updateLogic();

	/**
	 * Gives references for this GameState to use
	 * @param bridge
	 * @param runner
	 * @param displayer
	 * @param timer
	 */
	void giveReferences(InputBridge bridge, GameRunner runner, Displayer displayer, GameTimer timer) {
		this.input = bridge;
		this.runner = runner;
		this.displayer = displayer;
		this.timer = timer;
	}
	
	/**
	 * Cleanup for this GameState, invoked by the GameRunner
	 * when this state is ending
	 */
	void cleanup() {
		input = null;
		displayer = null;
		timer = null;
		runner = null;
	}

	@Override
	public void setDisplayLink(DisplayLink link) {
		// Nothing
	}
}
