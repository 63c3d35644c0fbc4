package DraveLix;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * The settings list: FIRE moves the selected item to its next value. The values are kept while
 * the program runs.
 */
public class Settings extends DisplayList
{
	private static final String[] fontSizes={"小","中","大"};
	private static final int[] calcBases={10,16,2,8};

	private static int fontSize=2;
	private static int calcBase=0;

	public Settings()
	{
		items=new String[]{"字号","进制"};
		shortcuts=new String[2];
	}

	public void show(Display display, DashBoard nextScreen)
	{
		showWholeScreen(display, nextScreen);
	}

	public void handleKeyPress(int keyNum, boolean alreadyHandled)
	{
		if (alreadyHandled || keyNum!=Key.FIRE) return;
		if (currItem==0) fontSize=(fontSize+1)%fontSizes.length;
		else calcBase=(calcBase+1)%calcBases.length;
	}

	protected void paint(Graphics gr)
	{
		shortcuts[0]=fontSizes[fontSize];
		shortcuts[1]=String.valueOf(getCalcBase());
		super.paint(gr);
	}

	public static int getFontSize()
	{
		return fontSize;
	}

	/**
	 * size 0 or less is small, 1 medium, 2 or more large.
	 */
	public static Font getFont(byte size, int face)
	{
		return Font.getFont(face, Font.STYLE_PLAIN,
			size<=0 ? Font.SIZE_SMALL : (size==1 ? Font.SIZE_MEDIUM : Font.SIZE_LARGE));
	}

	public static int getCalcBase()
	{
		return calcBases[calcBase];
	}
}
