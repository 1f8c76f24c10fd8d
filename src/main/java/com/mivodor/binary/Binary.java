package com.mivodor.binary;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.Border;

public class Binary extends JFrame{

	//window dimensions
	private int windowWidth = 600;
	private int windowHeight = 400;

	//output buffer text
	private JTextArea inputText;

	//output buffer formatting limits
	private int characterWidthLimit = 32;
	private int characterRowLimit = 4;

	private int m_imageCount = 1;

	//title
	public Binary(String title) {
		super(title);
	}

	//executable
	public static void main(String args[]) {
		new Binary("Binary Converter").Start();
	}

	//gui
	public void Start(){ 
		JPanel controlPanel = new JPanel();

		Color bgColor = new Color(0.7f, 0.7f, 0.7f, 0.6f);
		controlPanel.setBackground(bgColor);
		controlPanel.setSize(windowWidth, windowHeight);

		GridBagLayout layout = new GridBagLayout();
		controlPanel.setLayout(layout);

		inputText = new JTextArea(8, 64);
		inputText.setLineWrap(true);
		inputText.setWrapStyleWord(true);

		Color brighter = bgColor.brighter();
		inputText.setBackground(brighter);
		inputText.setFont(new Font("Monospaced", Font.PLAIN, 14));

		inputText.addKeyListener(new KeyListener() {
			@Override
			public void keyTyped(KeyEvent keyEvent) {}

			@Override
			public void keyReleased(KeyEvent e) {}

			@Override
			public void keyPressed(KeyEvent e) {}
		});

		Border border = BorderFactory.createLineBorder(new Color(0.0f, 0.0f, 0.0f, 0.0f), 4, true);

		//This component wraps scrollbar
		final JScrollPane scrollPane = new JScrollPane (inputText);
		scrollPane.setBackground(brighter);
		scrollPane.setFont(new Font("Monospaced", Font.PLAIN, 14));
		scrollPane.setBorder(border);

		JCheckBox spaces = new JCheckBox("spaces");
		spaces.setBackground(brighter);
		spaces.setFont(new Font("Monospaced", Font.PLAIN, 14));
		spaces.setBorder(border);
		
		JButton convertBtn = new JButton();
		convertBtn.setText("Convert");
		convertBtn.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				//try binary to text first; if nothing changed, convert text to binary
				String textCheckForChange = inputText.getText();
				// convertToAscii returns its input unchanged when it holds no run of 8 digits, and
				// only then is the text converted to binary; bytes are spaced when "spaces" is ticked.
				inputText.setText(convertToAscii(inputText.getText()));
				String textCheckForChange2 = inputText.getText();
				if(textCheckForChange.equals(textCheckForChange2))
					inputText.setText(convertToBinary(inputText.getText(), spaces.isSelected()));
			}
		});
		convertBtn.setBackground(brighter);
		convertBtn.setOpaque(true);
		convertBtn.setFont(new Font("Monospaced", Font.PLAIN, 14));
		convertBtn.setBorder(BorderFactory.createLineBorder(brighter, 4, true));
		convertBtn.setAlignmentX(Component.LEFT_ALIGNMENT);
		convertBtn.setAlignmentY(Component.BOTTOM_ALIGNMENT);

		JButton closeBtn = new JButton();
		closeBtn.setText(" x ");
		closeBtn.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				System.exit(0);
			}
		});
		Color closecolor = new Color(1.0f, 0.7f, 0.7f, 0.5f);
		closeBtn.setBackground(closecolor);
		closeBtn.setOpaque(true);
		closeBtn.setFont(new Font("Monospaced", Font.PLAIN, 4));
		closeBtn.setBorder(BorderFactory.createLineBorder(closecolor, 4, true));

		final JLabel label = new JLabel("Binary Converter");
		label.setFont(new Font("Monospaced", Font.PLAIN, 14));

		GridBagConstraints c = new GridBagConstraints();
		c.gridwidth = 18;
		controlPanel.add(closeBtn, c);
		c.gridwidth = GridBagConstraints.REMAINDER;
		controlPanel.add(label, c);
		controlPanel.add(scrollPane, c);
		c.gridwidth = GridBagConstraints.RELATIVE;
		controlPanel.add(convertBtn, c);
		c.gridwidth = GridBagConstraints.REMAINDER;
		controlPanel.add(spaces, c);

		controlPanel.setBorder(border);
		add(controlPanel);

		setSize(windowWidth, windowHeight);
		setResizable(true);

		//add move window listener
		FrameDragListener frameDragListener = new FrameDragListener(this);
		addMouseListener(frameDragListener);
		addMouseMotionListener(frameDragListener);

		inputText.addMouseMotionListener(frameDragListener);

		//set closing properties
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// This must come before pack or setVisible, because the frame cannot become undecorated
		// once it is displayable. With no title bar, the " x " button is the way to close.
		setUndecorated(true);
		setDefaultLookAndFeelDecorated(true);

		getContentPane().setBackground(bgColor);
		setBackground(bgColor);

		pack();
		//bring to center screen
		setLocationRelativeTo(null);

		//center using the screen size
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		// This replaces the position set by setLocationRelativeTo, using the packed size.
		setLocation(dim.width/2-this.getSize().width/2, dim.height/2-this.getSize().height/2);

		repaint();
		setVisible(true);
	}

	public static String convertToBinary(String text, boolean spaces) {
		String binaryDigits = "";
		for(char c : text.toCharArray()) {
			//Character to binary
			String binchar = Integer.toBinaryString(c);
			// Pad to a full byte, so 'A' (65, "1000001") becomes "01000001". Characters above 255
			// keep their longer digit strings.
			while(binchar.length() < 8)
				binchar = "0" + binchar;
			binaryDigits += binchar;
			if(spaces)
				binaryDigits += " ";
		}
		// Only the separator after the last character is dropped. Empty input returns "".
		if(binaryDigits.endsWith(" "))
			binaryDigits = binaryDigits.substring(0, binaryDigits.length() - 1);
		return binaryDigits;		
	}
	
	public static String convertToAscii(String text) {
		List<String> binaryoptions = new ArrayList<String>();
		String currentBinary = "";
		int s = 0;//counts consecutive binary digits
		char previous_c = ' ';
		String result = text;
		for(int i = 0; i < text.toCharArray().length; i++) {
			char c = text.toCharArray()[i];
			//break
			if(s >= 8) {
				s = 0;
				if(currentBinary.equals("") == false) {
					//1. found a binary cluster
					if(c == ' ')
						currentBinary += " ";
					binaryoptions.add(currentBinary);//save it as an option
					//2. convert cluster
					String binaryDigits = "";
					for(char d : currentBinary.toCharArray()) {
						//fill the binary builder
						if(d == '0' || d == '1')
							binaryDigits += d;
					}
					// A cluster here is built from exactly 8 digits, so the value is 0 to 255. For
					// example, "01000001" gives 65, which is 'A'.
					int parseInt = Integer.parseInt(binaryDigits, 2);
					char q = (char)parseInt;
					//3. replace the cluster in the text
					result = result.replaceFirst(currentBinary, Matcher.quoteReplacement(q + ""));
					//reset current binary
					currentBinary = "";
				}
			}
			//count binary digits, reset on any other character
			s++;
			if(c == '0' || c == '1')
				currentBinary += c;
			else {
				s = 0;
				currentBinary = "";
			}
			//remember the last character read
			previous_c = c;
		}
		//reached end
		if(currentBinary.equals("") == false && s >= 8) {
			//1. found a binary cluster
			if(previous_c == ' ')
				currentBinary += " ";
			// A run that ends the text has no next character to trigger the check inside the loop,
			// so it is converted here.
			binaryoptions.add(currentBinary);//save it as an option
			//2. convert cluster
			String binaryDigits = "";
			for(char d : currentBinary.toCharArray()) {
				//fill the binary builder
				if(d == '0' || d == '1')
					binaryDigits += d;
			}
			int parseInt = Integer.parseInt(binaryDigits, 2);
			char q = (char)parseInt;
			//3. replace the cluster in the text
			result = result.replaceFirst(currentBinary, Matcher.quoteReplacement(q + ""));
			//reset current binary
			currentBinary = "";
		}
		return result;
	}
}
