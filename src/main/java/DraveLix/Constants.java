/*
 * Shows a whole-screen list of named constants over the calculator; on FIRE it inserts the
 * selected value there and returns.
 */
package DraveLix;

import javax.microedition.lcdui.Display;

/**
 * The list of constants: FIRE puts the selected value into the calculation.
 */
public class Constants extends DisplayList
{
	protected static Constants constants=null;

	public Constants()
	{
		items=new String[]{"π","e","c","g","N_A"};
		// Each value pairs by index with a name, shows at its right, and is read in base 10 when
		// inserted.
		shortcuts=new String[]{"3.14159265358979","2.71828182845905","299792458","9.80665","6.02214076e23"};
	}

	public static void show(Display display, DashBoard nextScreen)
	{
		if (constants==null) constants=new Constants();
		constants.showWholeScreen(display, nextScreen);
	}

	public void handleKeyPress(int keyNum, boolean alreadyHandled)
	{
		if (!alreadyHandled && keyNum==Key.FIRE)
		{
			((DashBoard)nextScreen).insert(shortcuts[currItem]);
			switchToNextScreen();
		}
	}
}
