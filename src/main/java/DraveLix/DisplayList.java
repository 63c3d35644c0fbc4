package DraveLix;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A list of items, each with a shortcut text at its right: over the whole screen, or as a popup
 * over nextScreen. Subclasses set items and shortcuts, index-paired, and act in handleKeyPress.
 */
public class DisplayList extends Canvas
{
	protected boolean displayList=true;
	protected boolean drawBorder=false;

	protected String[] items;
	protected String[] shortcuts;

	protected int padding=4;
	protected int currItem;
	protected int topItem;
	protected int maxItemCount;
	protected int textHeight;
	protected int top, bottom, left, right;

	protected Font font;
	protected Display display;
	protected Displayable nextScreen;

	public DisplayList()
	{
		setFullScreenMode(true);
	}

	public void prepareShow(Display display, Displayable nextScreen, boolean selectFirst, Font font)
	{
		this.display=display;
		this.nextScreen=nextScreen;
		this.font=font;
		textHeight=font.getHeight()+padding;
		if (selectFirst) currItem=topItem=0;
	}

	/**
	 * Shows this as a whole-screen list in the calculator's font, the first item selected.
	 */
	protected void showWholeScreen(Display display, Displayable nextScreen)
	{
		prepareShow(display, nextScreen, true, Settings.getFont(
			(byte)Settings.getFontSize(),
			Font.FACE_PROPORTIONAL));
		display.setCurrent(this);
		sizeChanged(getWidth(), getHeight());
	}

	public void switchToNextScreen()
	{
		display.setCurrent(nextScreen);
	}

	protected void sizeChanged(int w, int h)
	{
		if (!displayList) return;
		left=0;
		right=w;
		top=0;
		bottom=h;
		maxItemCount=h/textHeight;
	}

	protected void paint(Graphics gr)
	{
		int border=drawBorder ? 1 : 0;

		// a whole-screen list fills the whole screen here
		gr.setColor(0xFFFFFF);
		gr.fillRect(left, top, right-left, bottom-top);
		gr.setColor(0);
		if (drawBorder) gr.drawRect(left, top, right-left-1, bottom-top-1);
		gr.setFont(font);

		for (int i=topItem ; i<items.length && i<topItem+maxItemCount ; i++)
		{
			int y=top+border+(i-topItem)*textHeight;
			if (i==currItem)
			{
				gr.setColor(0x000080);
				gr.fillRect(left+border, y, right-left-2*border, textHeight);
				gr.setColor(0xFFFFFF);
			}
			gr.drawString(items[i], left+border+padding, y+padding/2, Graphics.TOP|Graphics.LEFT);
			gr.drawString(shortcuts[i], right-border-padding, y+padding/2, Graphics.TOP|Graphics.RIGHT);
			gr.setColor(0);
		}
	}

	protected void keyPressed(int keyCode)
	{
		int keyNum=Key.getKeyNum(this, keyCode);
		boolean handled=true;

		switch (keyNum)
		{
			case Key.UP:	if (currItem>0) currItem--;
				break;
			case Key.DOWN:	if (currItem<items.length-1) currItem++;
				break;
			case Key.SOFT_LEFT:
			case Key.SOFT_RIGHT:
			case Key.CLEAR:	switchToNextScreen();
				break;
			default: handled=false;
		}
		// keep the selected item in sight
		if (currItem<topItem) topItem=currItem;
		if (currItem>topItem+maxItemCount-1) topItem=currItem-maxItemCount+1;

		handleKeyPress(keyNum, handled);
		repaint();
	}

	public void handleKeyPress(int keyNum, boolean alreadyHandled)
	{
	}
}
