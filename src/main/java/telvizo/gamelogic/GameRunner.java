package telvizo.gamelogic;

import telvizo.display.DisplayConfiguration;
import telvizo.display.Displayer;
import telvizo.gametime.GameTimer;
import telvizo.gametime.GameTimerListener;
import telvizo.input.InputBridge;

/**
 * Class which represents an object able to handle different game states<br>
 * It's given a Displayer, which tells it hot to display the game logic.
 * 
 */
public class GameRunner implements GameTimerListener {

	/** Module which displays game logic  */
	private Displayer displayer;
	
	/** Input listener for GameLogics input */
	private InputBridge bridge;
	
	/** GameTimer which provides timing for the game state */
	private GameTimer timer;
	
	/** Current state of the game */
	private GameState currentState;
	
	/**
	 * Creates a new GameRunner with a given display configuration
	 * @param config
	 * @param debugging
	 */
	public GameRunner(DisplayConfiguration config, boolean debugging) {
		this.displayer = new Displayer(config);
		this.bridge = new InputBridge();
		this.timer = new GameTimer();
		this.bridge.linkToDisplay(displayer);
		// A placeholder state lets changeState call cleanup without a null check.
		currentState = new EmptyGameState();
		timer.setDebug(debugging);
	}
	
	/**
	 * Retuirns the Input instanace for the game
	 * @return Input
	 */
	public InputBridge getInput() {
		return this.bridge;
	}
	
	/**
	 * Starts the game logic execution
	 */
	public void startGame() {
		timer.addGameTimerListener(this);
		timer.startTicking();
	}
	
	/**
	 * Changes the state of the game - Calls cleanup of the current state<br>
	 * and initalization of the new state
	 * @param newState - The state the game is changing to
	 */
	public synchronized void changeState(GameState newState) {
		// Both methods lock this object, so a tick never runs in the middle of a switch. Listeners
		// are cleared so the old state's input handlers do not reach the new one. References are
		// given before initState so it can use them.
		this.timer.setRunning(false);
		this.bridge.clearAllListeners();
		this.currentState.cleanup();
		this.currentState = newState;
		this.currentState.giveReferences(bridge, this, displayer, timer);
		this.currentState.initState();
		this.timer.setRunning(true);
	}

	@Override
	public synchronized void gameTick() {
		// Logic is updated, drawn to the buffer, then copied to screen, so each frame shows this
		// tick's state.
		this.currentState.updateLogic();
		displayer.display(this.currentState);
		displayer.drawBuffer();
	}

	
}
