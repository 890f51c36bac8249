/*
 * Callback invoked once per frame by the GameTimer's ticking thread.
 */
package telvizo.gametime;

public interface GameTimerListener {

	public void gameTick();
	
}
