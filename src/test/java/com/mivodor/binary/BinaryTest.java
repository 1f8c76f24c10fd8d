/*
 * each test opens a fresh Binary window with Start and disposes it afterwards, then reaches its
 * buttons, text area, check box and drag listeners by walking the component tree with find.
 * Buttons are pressed with doClick and drag listeners are called directly with built mouse events,
 * so window positions depend only on the coordinates given, not on a real mouse.
 */
package com.mivodor.binary;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JTextArea;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

//opens the window as main does and uses it through its component tree
class BinaryTest {

	private Binary window;

	@BeforeEach
	void start() {
		window = new Binary("Binary Converter");
		window.Start();
	}

	@AfterEach
	void close() {
		window.dispose();
	}

	/**
	 * searches depth first; a matching component that is also a container is still searched, and
	 * results follow getComponents order
	 */
	private <T extends Component> List<T> find(Container parent, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for(Component child : parent.getComponents()) {
			if(type.isInstance(child))
				found.add(type.cast(child));
			if(child instanceof Container)
				found.addAll(find((Container)child, type));
		}
		return found;
	}

	private AbstractButton button(String text) {
		// text must match exactly, padding spaces included; get throws and fails the test when no
		// button has that text
		return find(window, AbstractButton.class).stream().filter(b -> b.getText().equals(text)).findFirst().get();
	}

	@Test
	void startOpensUndecoratedCentredWindow() {
		assertTrue(window.isVisible());
		assertTrue(window.isUndecorated());
		assertEquals("Binary Converter", window.getTitle());
		assertTrue(button(" x ").isShowing());
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		// a one pixel tolerance allows for integer rounding when an odd size is centred
		assertEquals(screen.width / 2.0, window.getX() + window.getWidth() / 2.0, 1);
		assertEquals(screen.height / 2.0, window.getY() + window.getHeight() / 2.0, 1);
	}

	@Test
	void convertTurnsTextToBinaryAndBack() {
		JTextArea text = find(window, JTextArea.class).get(0);
		AbstractButton convert = button("Convert");
		text.setText("Hi");
		convert.doClick();
		// H is 72 and i is 105, each written as 8 bits with nothing between; the next click reads
		// these runs of 8 digits back as text
		assertEquals("0100100001101001", text.getText());
		convert.doClick();
		assertEquals("Hi", text.getText());
		// after this click the bytes are written with a space between them
		find(window, JCheckBox.class).get(0).doClick();
		convert.doClick();
		assertEquals("01001000 01101001", text.getText());
		convert.doClick();
		assertEquals("Hi", text.getText());
	}

	private MouseEvent mouse(Component source, int id, int x, int y) {
		// the screen coordinates are passed as xAbs and yAbs, which getLocationOnScreen returns;
		// the component-relative x and y stay 0
		return new MouseEvent(source, id, 0, 0, 0, 0, x, y, 0, false, MouseEvent.BUTTON1);
	}

	@Test
	void dragMovesWindowByMouseDistance() {
		JTextArea text = find(window, JTextArea.class).get(0);
		FrameDragListener onText = (FrameDragListener)Arrays.stream(text.getMouseMotionListeners())
				.filter(l -> l instanceof FrameDragListener).findFirst().get();
		FrameDragListener onFrame = (FrameDragListener)Arrays.stream(window.getMouseListeners())
				.filter(l -> l instanceof FrameDragListener).findFirst().get();
		Point start = window.getLocation();
		//the text area hands on no press: a drag starting there moves nothing at first
		onText.mouseDragged(mouse(text, MouseEvent.MOUSE_DRAGGED, 200, 200));
		onText.mouseDragged(mouse(text, MouseEvent.MOUSE_DRAGGED, 210, 205));
		assertEquals(new Point(start.x + 10, start.y + 5), window.getLocation());
		onFrame.mousePressed(mouse(window, MouseEvent.MOUSE_PRESSED, 100, 100));
		// the press sets the start at window start plus (10, 5), so moving the mouse by (30, 20)
		// gives (40, 25) in total
		onFrame.mouseDragged(mouse(window, MouseEvent.MOUSE_DRAGGED, 130, 120));
		assertEquals(new Point(start.x + 40, start.y + 25), window.getLocation());
		//a move between drags starts the next one where the mouse is
		onText.mouseMoved(mouse(text, MouseEvent.MOUSE_MOVED, 300, 300));
		onText.mouseDragged(mouse(text, MouseEvent.MOUSE_DRAGGED, 305, 300));
		// the move sets the start at (300, 300), so the drag adds only 5 to x
		assertEquals(new Point(start.x + 45, start.y + 25), window.getLocation());
	}
}
