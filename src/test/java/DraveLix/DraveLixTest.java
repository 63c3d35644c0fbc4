/*
 * Runs the MIDlet once in the headless emulator and drives its screens by calling keyPressed
 * directly, checking the calculator through getStackText. The display and calculator are static
 * and shared, and before each test the calculator is made current and cleared, so each test starts
 * on an empty stack in mode 0.
 */
package DraveLix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

/**
 * Starts the program as the emulator does and presses its keys.
 */
public class DraveLixTest
{
	static Display display;
	static DashBoard board;

	@BeforeClass
	public static void start() throws Exception
	{
		Headless.main(new String[]{"--appclassloader", "system", "DraveLix.DraveLix_2"});
		display=Display.getDisplay(MIDletBridge.getCurrentMIDlet());
		board=(DashBoard)shows(DashBoard.class);
	}

	@Before
	public void clear() throws Exception
	{
		display.setCurrent(board);
		board.setMode(1);
		// In mode 1 the '*' key types 'C', which clears the stack and both undo lists; the key
		// also drops the mode back to 0.
		keys(DashBoard.class, "*");
	}

	// setCurrent lands a moment later
	static Displayable shows(Class type) throws InterruptedException
	{
		// Polls up to 200 times, 10 ms apart.
		for (int i=0 ; i<200 && !type.isInstance(display.getCurrent()) ; i++) Thread.sleep(10);
		assertTrue(display.getCurrent()+" is no "+type, type.isInstance(display.getCurrent()));
		return display.getCurrent();
	}

	/**
	 * Presses keys on a screen of that type: 0-9 * # themselves, U D L R the arrows, F fire,
	 * [ ] the left and right soft keys.
	 */
	static void keys(Class type, String keys) throws InterruptedException
	{
		Displayable screen=shows(type);
		for (int i=0 ; i<keys.length() ; i++)
		{
			char c=keys.charAt(i);
			// U D L R F become -1 to -5, left for getGameAction to read; '[' and ']' become -6 and
			// -7, the codes Key takes as soft keys when the platform is not Motorola; other
			// characters pass as their char codes.
			int code="UDLRF".indexOf(c)>=0 ? -1-"UDLRF".indexOf(c) : (c=='[' ? -6 : (c==']' ? -7 : c));
			if (screen instanceof DashBoard) ((DashBoard)screen).keyPressed(code);
			else ((DisplayList)screen).keyPressed(code);
		}
	}

	static void shown(String text)
	{
		assertEquals(text, board.getStackText());
	}

	@Test
	public void typesAndComputes() throws Exception
	{
		keys(DashBoard.class, "12D13D3");
		shown("12+3*");
		keys(DashBoard.class, "4F");
		shown("24");
		keys(DashBoard.class, "1D43F");
		shown("0.333333333333333");
	}

	@Test
	public void undoesRedoesAndClears() throws Exception
	{
		keys(DashBoard.class, "12D13L");
		shown("12+");
		keys(DashBoard.class, "R");
		shown("12+3");
		// Typing 4 empties the redo list, so R then does nothing.
		keys(DashBoard.class, "L4R");
		shown("12+4");
		keys(DashBoard.class, "D*L");
		shown("");
		keys(DashBoard.class, "5");
		board.keyRepeated(-8);
		keys(DashBoard.class, "L");
		shown("");
	}

	@Test
	public void rules() throws Exception
	{
		// priority, and '=' drops a parenthesis left open
		keys(DashBoard.class, "2D13D34D52D3D62D14");
		shown("2+48*(2+4");
		keys(DashBoard.class, "F");
		shown("290");
		// parentheses
		keys(DashBoard.class, "D*D61D12D7D33F");
		shown("9");
		// sign and exponent: a minus toggles, after 'e' it goes into the exponent
		keys(DashBoard.class, "5D8D8");
		shown("5");
		keys(DashBoard.class, "D*1#D82");
		shown("1e-2");
		// one point, none in the exponent, and a value before an operator
		keys(DashBoard.class, "D*D1*1*5#1*");
		shown(".15e1");
		// Real reads .15 as 15/100, and e1 divides the scale by 10, giving 1.5.
		keys(DashBoard.class, "F");
		shown("1.5");
	}

	@Test
	public void menuRunsItsItems() throws Exception
	{
		keys(DashBoard.class, "5]");
		assertEquals(board.getWidth(), ((Menu)shows(Menu.class)).right);
		keys(Menu.class, "]");
		keys(DashBoard.class, "[");
		assertEquals(0, ((Menu)shows(Menu.class)).left);
		keys(Menu.class, "DUDF");
		keys(DashBoard.class, "1");
		shown("5+");
	}

	@Test
	public void constantEntersCalculation() throws Exception
	{
		keys(DashBoard.class, "[");
		// The fourth menu item opens Constants, where F inserts π; the stack then computes π*2.
		keys(Menu.class, "DDDF");
		keys(Constants.class, "F");
		keys(DashBoard.class, "D32F");
		shown("6.28318530717958");
	}

	@Test
	public void settingsChangeTheBase() throws Exception
	{
		keys(DashBoard.class, "255F[");
		keys(Menu.class, "DDDDF");
		keys(Settings.class, "DF]");
		shown("FF");
		keys(DashBoard.class, "DD1F");
		shown("A");
		keys(DashBoard.class, "[");
		keys(Menu.class, "DDDDF");
		// Three more presses step the base through 2 and 8 back to 10, which later tests need
		// since the base is static.
		keys(Settings.class, "DFFF");
		assertEquals(10, Settings.getCalcBase());
		shown("10");
	}

	@Test
	public void helpShowsInfoAndKeyTest() throws Exception
	{
		keys(DashBoard.class, "[");
		keys(Menu.class, "DDDDDF");
		Form form=(Form)shows(Form.class);
		command("手机信息");
		assertTrue(((StringItem)form.get(0)).getText().startsWith("平台: 未知"));
		command("按键测试");
		keyTestCanvas keyTest=(keyTestCanvas)shows(keyTestCanvas.class);
		keyTest.keyPressed('5');
		assertEquals("操作", keyTest.eventType);
		assertEquals('5', keyTest.keyCode);
		command("返回");
		shows(DashBoard.class);
	}

	// runs a command of the screen shown, as its soft key menu does
	static void command(String label)
	{
		DisplayAccess access=MIDletBridge.getMIDletAccess().getDisplayAccess();
		for (Object ui : access.getCurrentUI().getCommandsUI())
		{
			Command c=((CommandUI)ui).getCommand();
			// Each command with that label runs against the current screen; with no match nothing
			// runs.
			if (c.getLabel().equals(label)) access.commandAction(c, access.getCurrent());
		}
	}
}
