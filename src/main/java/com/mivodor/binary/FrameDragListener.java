package com.mivodor.binary;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JFrame;

//moves an undecorated window by dragging it with the mouse
public class FrameDragListener extends MouseAdapter {

	private final JFrame frame;

	//mouse position on screen and window position where the drag starts
	private Point mouseStart = null;
	private Point frameStart = null;

	public FrameDragListener(JFrame frame) {
		this.frame = frame;
	}

	//a drag starts where the mouse was pressed or last moved
	@Override
	public void mousePressed(MouseEvent e) {
		mouseStart = e.getLocationOnScreen();
		frameStart = frame.getLocation();
	}

	//the text area hands on motion only, so a move marks its start
	@Override
	public void mouseMoved(MouseEvent e) {
		mousePressed(e);
	}

	@Override
	public void mouseDragged(MouseEvent e) {
		if(mouseStart == null)
			mousePressed(e);
		Point mouse = e.getLocationOnScreen();
		frame.setLocation(frameStart.x + mouse.x - mouseStart.x, frameStart.y + mouse.y - mouseStart.y);
	}
}
