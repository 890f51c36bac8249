/*
 * Forwards AWT keyboard and mouse events from a display's canvas to five separate lists of
 * game-level listeners. One inner reader object registers itself on the canvas, and its press,
 * release and move callbacks call the matching notify method, which walks that list in insertion
 * order. The lists belong to the bridge, not to the link, so relinking to another display keeps
 * every registration, and clearAllListeners empties them without touching the canvas link.
 */
package telvizo.input;

import telvizo.display.Displayer;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;

public class InputBridge {

	/**
	 * The single reader is reused for every link, so unlinking removes exactly the object that was
	 * added.
	 */
	private InternalInputReader internalInput;
	
	private ArrayList<MouseDownListener> mdls;
	private ArrayList<MouseUpListener> muls;
	private ArrayList<MouseMoveListener> mmls;
	private ArrayList<KeyDownListener> kdls;
	private ArrayList<KeyUpListener> kuls;
	
	public InputBridge() {
		mdls = new ArrayList<MouseDownListener>();
		muls = new ArrayList<MouseUpListener>();
		mmls = new ArrayList<MouseMoveListener>();
		kdls = new ArrayList<KeyDownListener>();
		kuls = new ArrayList<KeyUpListener>();
		
		internalInput = new InternalInputReader();
	}
	
	public void clearAllListeners() {
		mdls.clear();
		muls.clear();
		mmls.clear();
		kdls.clear();
		kuls.clear();
	}
	
	public void linkToDisplay(Displayer displayer) {
		//if you just want to change the display... don't un-register your input listeners
		//listeners don't know about which display they are linked to because that doesn't matter
		//they only care about input events because that is what they listen for
		internalInput.destroyConnection();
		// Removing before adding keeps the reader from being registered twice on the same canvas,
		// which would deliver each event twice.
		internalInput.link(displayer);
	}
	
	public void addMouseDownListener(MouseDownListener mdl) {
		mdls.add(mdl);
	}
	
	public void removeMouseDownListener(MouseDownListener mdl) {
		mdls.remove(mdl);
	}
	
	public void addMouseUpListener(MouseUpListener mul) {
		muls.add(mul);
	}
	
	public void removeMouseUpListener(MouseUpListener mul) {
		muls.remove(mul);
	}
	
	public void addMouseMoveListener(MouseMoveListener mml) {
		mmls.add(mml);
	}
	
	public void removeMouseMoveListener(MouseMoveListener mml) {
		mmls.remove(mml);
	}
	
	public void addKeyDownListener(KeyDownListener kdl) {
		kdls.add(kdl);
	}
	
	public void removeKeyDownListener(KeyDownListener kdl) {
		kdls.remove(kdl);
	}
	
	public void addKeyUpListener(KeyUpListener kul) {
		kuls.add(kul);
	}
	
	/**
	 * Despite its name this overload takes a KeyUpListener and removes it from the key-up list;
	 * overload resolution picks it by argument type.
	 */
	public void removeKeyDownListener(KeyUpListener kul) {
		kuls.remove(kul);
	}
	
	/**
	 * Called from the reader on the AWT event dispatch thread; each listener receives the raw
	 * event object.
	 */
	protected void notifyMouseDownListeners(MouseEvent e) {
		for(int i = 0; i < mdls.size(); i ++) {
			mdls.get(i).reactToMouseDown(e);
		}
	}
	
	protected void notifyMouseUpListeners(MouseEvent e) {
		for(int i = 0; i < muls.size(); i ++) {
			muls.get(i).reactToMouseUp(e);
		}
	}
	
	protected void notifyMouseMoveListeners(MouseEvent e) {
		for(int i = 0; i < mmls.size(); i ++) {
			mmls.get(i).reactToMouseMove(e);
		}
	}
	
	protected void notifyKeyDownListeners(KeyEvent e) {
		for(int i = 0; i < kdls.size(); i ++) {
			kdls.get(i).reactToKeyDown(e);
		}
	}
	
	protected void notifyKeyUpListeners(KeyEvent e) {
		for(int i = 0; i < kuls.size(); i ++) {
			kuls.get(i).reactToKeyUp(e);
		}
	}
	
	class InternalInputReader implements KeyListener, MouseListener, MouseMotionListener {
		
		//TODO replace 'Component' with Canvas using proper OOP
		private Component connectedTo;
		
		public void link(Displayer displayer) {
			// The canvas must be an AWT Component, or this cast throws ClassCastException.
			connectedTo = (Component)displayer.getCanvas();
			connectedTo.addKeyListener(this);
			connectedTo.addMouseListener(this);
			connectedTo.addMouseMotionListener(this);
		}
		
		public void destroyConnection() {
			// Null only before the first link; later calls remove from the last linked canvas, and
			// a repeated call finds nothing to remove.
			if(connectedTo != null) {
				connectedTo.removeKeyListener(this);
				connectedTo.removeMouseListener(this);
				connectedTo.removeMouseMotionListener(this);
			}
		}
		
		/**
		 * Typed, clicked, entered, exited and dragged events are ignored, so moving with a button
		 * held reaches no move listener.
		 */
		@Override
		public void keyTyped(KeyEvent e) {
		}

		@Override
		public void keyPressed(KeyEvent e) {
			notifyKeyDownListeners(e);
		}

		@Override
		public void keyReleased(KeyEvent e) {
			notifyKeyUpListeners(e);
		}

		@Override
		public void mouseClicked(MouseEvent e) {
		}

		@Override
		public void mousePressed(MouseEvent e) {
			notifyMouseDownListeners(e);
		}

		@Override
		public void mouseReleased(MouseEvent e) {
			notifyMouseUpListeners(e);
		}

		@Override
		public void mouseEntered(MouseEvent e) {
		}

		@Override
		public void mouseExited(MouseEvent e) {
		}

		@Override
		public void mouseDragged(MouseEvent e) {
		}

		@Override
		public void mouseMoved(MouseEvent e) {
			notifyMouseMoveListeners(e);
		}
		
	}
	
}
