/*
 * Shows the last key event on screen: each key callback records the event kind and key code and
 * then asks for a repaint. paint clears the screen to white and draws text lines from the top,
 * with each write returning the y for the next line.
 */
package DraveLix;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/** 
 * 按键测试画布。
 */
public class keyTestCanvas extends Canvas
{

	String eventType = "- 按任意键！"; /// 事件类型
	int keyCode; /// 键值
	

	public void keyPressed(int keyCode)
	{
		eventType = "操作";
		this.keyCode = keyCode;
		repaint();
	}

	public void keyReleased(int keyCode)
	{
		eventType = "释放";
		this.keyCode = keyCode;
		repaint();
	}

	public void keyRepeated(int keyCode)
	{
		eventType = "重复";
		this.keyCode = keyCode;
		repaint();
	}

	// 绘制单行字符串，参数y是字符串顶部的 y 坐标。返回下一行应使用的 y 坐标。
	public int write(Graphics g, int y, String msg)
	{
		g.drawString(msg, 0, y, Graphics.TOP | Graphics.LEFT);
		y += g.getFont().getHeight();
		return y;
	}

	public void paint(Graphics g)
	{
		g.setGrayScale(0xFF);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setGrayScale(0x00);

		int y = 0;
		y = write(g, y, "按键测试");
		y = write(g, y, "");
		y = write(g, y, "按键" + eventType);
		
		// keyCode starts at 0, so before any key is pressed only the heading lines are drawn.
		if (0==keyCode) return;
		
		// Negative codes are device-specific keys with no matching character, so only the number
		// is shown.
		y = write(g, y, "字符/值: "
				+ (keyCode<0 ? "N/A" : String.valueOf((char)keyCode)) + "/"
				+ keyCode);
		y = write(g, y, "名称: " + getKeyName(keyCode));
		String action = "N/A";
		// Keys with no game action keep the "N/A" label.
		switch (getGameAction(keyCode))
		{
		case Canvas.UP:				action = "上";		break;
		case Canvas.DOWN:			action = "下";		break;
		case Canvas.LEFT:			action = "左";		break;
		case Canvas.RIGHT:			action = "右";		break;
		case Canvas.FIRE:			action = "确定";	break;
		case Canvas.GAME_A:			action = "游戏_A";	break;
		case Canvas.GAME_B:			action = "游戏_B";	break;
		case Canvas.GAME_C:			action = "游戏_C";	break;
		case Canvas.GAME_D:			action = "游戏_D";	break;
		}
		write(g, y, "动作: " + action);
	}

}
