package DraveLix;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet that the phone starts: it opens on the calculator.
 */
public class DraveLix_2 extends MIDlet
{
	private DashBoard dashBoard=null;

	protected void startApp()
	{
		Display display=Display.getDisplay(this);
		if (dashBoard==null) dashBoard=new DashBoard(this, display, new Settings());
		display.setCurrent(dashBoard);
	}

	protected void pauseApp()
	{
	}

	protected void destroyApp(boolean unconditional)
	{
	}

	public void exitMIDlet()
	{
		destroyApp(true);
		notifyDestroyed();
	}
}
