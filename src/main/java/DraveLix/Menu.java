/*
 * Draws a pop-up menu over the calculator dashboard, using DisplayList with a border and with list
 * display turned off. show keeps one shared Menu, stores the app and settings statically, prepares
 * the menu with a font two sizes below the setting, makes it current and lays it out. sizeChanged
 * sizes the box to the widest label plus its shortcut and anchors it to the bottom and to the left
 * or right edge. paint redraws the dashboard first, and FIRE runs the selected item by its index.
 */
package DraveLix;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class Menu extends DisplayList
{
	protected static Settings settings;
	protected static DraveLix_2 app;
	protected static Menu menu=null;

	protected boolean toLeft;

	public Menu()
	{
		//overriding displayList setttings
		displayList=false;
		drawBorder=true;

		// items and shortcuts are parallel arrays that sizeChanged reads by the same index, and
		// performAction relies on this order.
		items=new String[]
		{"计算","更多功能","撤销","常量","设置","帮助","退出"};
		shortcuts=new String[]{"↓_","↓","←","","","",""};
		padding=4;
	}

	public static void show(DraveLix_2 app, Display display, Settings settings, DashBoard nextScreen, boolean toLeft)
	{
		Menu.app=app;
		Menu.settings=settings;
		// Created once and then reused, so the selected and top items persist between showings.
		if (menu==null) menu=new Menu();
		menu.toLeft=toLeft;

		menu.prepareShow(display, nextScreen,true,Settings.getFont(
			(byte)(Settings.getFontSize()-2),
			Font.FACE_PROPORTIONAL));
		display.setCurrent(menu);
		// Zero sizes make sizeChanged fall back to the canvas's real width and height.
		menu.sizeChanged(0,0);
	}

	/**
	 * The first three cases change the dashboard and return to it; settings, constants and help
	 * pass it on as their return screen.
	 */
	private void performAction()
	{
		switch (currItem)
		{
			case 0:	((DashBoard)nextScreen).setMode(1);
				switchToNextScreen();
				break;
			case 1: ((DashBoard)nextScreen).nextMode();
				switchToNextScreen();
				break;
			case 2: ((DashBoard)nextScreen).undo(false);
				switchToNextScreen();
				break;
			case 3: Constants.show(display, (DashBoard)nextScreen);
				break;
			case 4: settings.show(display, (DashBoard)nextScreen);
				break;
			case 5:	Help help=new Help();
				help.show(display, nextScreen);
				break;
			case 6:	app.exitMIDlet();
				break;
		}
	}

	// FIRE runs the selected item unless already handled
	public void handleKeyPress(int keyNum, boolean alreadyHandled)
	{
		if (!alreadyHandled && keyNum==Key.FIRE)
		{
			performAction();
		}
	}

	protected void sizeChanged(int w, int h)
	{
		int maxLength=-1;

		//paranoia
		if (w==0) w=getWidth();
		if (h==0) h=getHeight();

		//default
		super.sizeChanged(w,h);

		// calculate place for menu
		menu.bottom=h-10;
		// The widest entry is measured in pixels as the label followed by its shortcut.
		for (int i=0 ; i<menu.items.length ; i++)
		{
			if (menu.font.charsWidth((menu.items[i]+menu.shortcuts[i]).toCharArray(),0,(menu.items[i]+menu.shortcuts[i]).length())
				>maxLength) maxLength=menu.font.charsWidth((menu.items[i]+menu.shortcuts[i]).toCharArray(),0,(menu.items[i]+menu.shortcuts[i]).length());
		}
		// With h=320, seven items, textHeight 20 and padding 4: bottom=310, top=310-140-2-2=166.
		menu.top=menu.bottom-menu.items.length*menu.textHeight-menu.padding/2-2;
		// Must be visible
		if (menu.top<0) menu.top=0;

		// calculate maximal number of items that can be shown
		menu.maxItemCount=(menu.bottom-menu.top-(menu.drawBorder ? 2 : 0))/menu.textHeight;

		if (menu.currItem > menu.topItem+menu.maxItemCount-1) menu.topItem=menu.currItem-menu.maxItemCount+1;

		// align to the left or the right edge
		if (toLeft)
		{
			menu.left=0;
			// A widest entry of 100 pixels gives a width of 100+12+2=114.
			menu.right=menu.left+maxLength+3*menu.padding+2;
		}
		else
		{
			menu.right=w;
			menu.left=menu.right-maxLength-3*menu.padding-2;
		}
		// Must be visible
		if (menu.left<0) menu.left=0;
	}

	/**
	 * The dashboard is resized to the full canvas and painted first, so the menu appears on top of
	 * it.
	 */
	public void paint(Graphics gr)
	{
		//background,shortcuts, text in displaylist
		((DashBoard)nextScreen).sizeChanged(getWidth(),getHeight());
		((DashBoard)nextScreen).paint(gr);

		//menu
		super.paint(gr);

	}
}
