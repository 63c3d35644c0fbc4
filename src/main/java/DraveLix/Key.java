package DraveLix;

import javax.microedition.lcdui.Canvas;

/**
 * Turns a key code into the key number that DashBoard, DisplayList and Menu use: 0-9 the digit
 * keys, then the constants below, -1 for any other key.
 */
public class Key
{
	public static final int STAR=10;
	public static final int POUND=11;
	public static final int UP=12;
	public static final int DOWN=13;
	public static final int LEFT=14;
	public static final int RIGHT=15;
	public static final int CLEAR=16;
	public static final int FIRE=17;
	public static final int SOFT_LEFT=18;
	public static final int SOFT_RIGHT=19;

	private static final String[] vendors={"Nokia","SonyEricsson","Motorola","Samsung","Siemens"};

	// Motorola phones send -21 and -22 for the soft keys
	private static final boolean motorola=getVendorString().equals("Motorola");

	public static int getKeyNum(Canvas canvas, int keyCode)
	{
		if (keyCode>=Canvas.KEY_NUM0 && keyCode<=Canvas.KEY_NUM9) return keyCode-Canvas.KEY_NUM0;
		if (keyCode==Canvas.KEY_STAR) return STAR;
		if (keyCode==Canvas.KEY_POUND) return POUND;
		if (keyCode==(motorola ? -21 : -6)) return SOFT_LEFT;
		if (keyCode==(motorola ? -22 : -7)) return SOFT_RIGHT;
		if (keyCode==-8) return CLEAR;
		// after the codes: digit keys have game actions too
		switch (canvas.getGameAction(keyCode))
		{
			case Canvas.UP:		return UP;
			case Canvas.DOWN:	return DOWN;
			case Canvas.LEFT:	return LEFT;
			case Canvas.RIGHT:	return RIGHT;
			case Canvas.FIRE:	return FIRE;
		}
		return -1;
	}

	/**
	 * The phone's maker, when microedition.platform starts with it.
	 */
	public static String getVendorString()
	{
		String platform=System.getProperty("microedition.platform");
		for (int i=0 ; i<vendors.length ; i++)
		{
			if (platform!=null && platform.startsWith(vendors[i])) return vendors[i];
		}
		return "未知";
	}
}
