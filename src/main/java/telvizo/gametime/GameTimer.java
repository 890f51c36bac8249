/*
 * Drives a fixed-rate loop on its own thread that calls gameTick on every registered listener,
 * then sleeps for what remains of a 1000/tps millisecond frame. startTicking creates and starts
 * that thread, and run sets both flags and loops while running is true. The listener list is
 * shared between the caller's thread and the ticker, and setRunning is the flag read from outside
 * through a volatile field.
 */
package telvizo.gametime;

import java.util.ArrayList;

public class GameTimer implements Runnable {

	private ArrayList<GameTimerListener> listeners;
	private int tps = 30;	//ticks per second
	private long beforeTime = 0;
	private long diffTime = 0;
	private long sleepTime = 0;
	
	private Thread ticker;
	private boolean ticking;	//is the GameTimer ticking?
	private volatile boolean running;	//should be running an cycle?
	private boolean debugging;	//print out debugging?
	
	public GameTimer() {
		listeners = new ArrayList<GameTimerListener>();
		ticking = false;
		running = false;
		debugging = true;
	}
	
	/**
	 * Interrupting the previous thread makes its sleep throw, so that loop returns rather than two
	 * tickers calling the listeners.
	 */
	public void startTicking() {
		if(ticker != null) {
			ticker.interrupt();
		}
		ticker = new Thread(this);
		ticker.start();
	}
	
	public void addGameTimerListener(GameTimerListener gtl) {
		listeners.add(gtl);
	}
	
	public void removeGameTimerListener(GameTimerListener gtl) {
		listeners.remove(gtl);
	}
	
	private void runListeners() {
		for(int i = 0; i < listeners.size(); i ++) {
			listeners.get(i).gameTick();
		}
	}
	
	@Override
	public void run() {
		ticking = true;
		running = true;
		while(ticking) {
			while(running) {
				try {
					beforeTime = System.currentTimeMillis();
					runListeners();
					debugMessage("The " + listeners.size() + " listeners have completed their task.");
					diffTime = System.currentTimeMillis() - beforeTime;
					// Integer division: with tps 30 the frame is 33 ms, so 10 ms of listener work
					// leaves 23; tps must be nonzero.
					sleepTime = ((1000/tps) - diffTime);
					if(sleepTime <= 0) {
						// Overrun frames, e.g. 40 ms of work giving -7, still sleep 5 ms.
						sleepTime = 5;
						debugMessage("Sleep time was under or equal to 0!");
					}
					Thread.sleep(sleepTime);
				} catch (InterruptedException e) {
					System.out.println("The GameTicker has been stopped! (Interrupted!)");
					return;
				}
			}
		}
	}

	private void debugMessage(String message) {
		if(debugging) {
			System.out.println(message);
		}
	}
	
	public void setDebug(boolean b) {
		debugging = b;
	}
	
	public int getTPS() {
		return tps;
	}

	public void setTPS(int tps) {
		this.tps = tps;
	}
	
	public boolean isTicking() {
		return ticking;
	}

	public boolean isRunning() {
		return running;
	}

	public void setRunning(boolean running) {
		this.running = running;
	}
	
}
