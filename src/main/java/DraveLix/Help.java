/*
 * Shows a help form for the calculator, with commands to bring back the usage text, list device
 * properties and free memory, open a key-test canvas, or go back. The show method stores the
 * display and return screen in static fields, builds a new form and its commands, registers this
 * instance as listener and makes the form current. commandAction then either swaps the text in the
 * single StringItem or changes the current screen. The key-test canvas reuses one of the back
 * commands and the same listener, so leaving it returns straight to the stored return screen
 * rather than to the help form.
 */
package DraveLix;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

public class Help implements CommandListener
{
	/**
	 * All state is static, so each call to show replaces it, and commandAction compares incoming
	 * commands against whichever objects the latest show created.
	 */
	private static Form helpScreen;

	private static Command commandHelpExit1;
	private static Command commandHelpExit2;
	private static Command commandHelpInfo;
	private static Command commandHelpKeyTest;
	private static Command commandHelpHelp;

	private static Display display;
	private static Displayable nextScreen;

	private static StringItem text;

	public void show(Display display, Displayable nextScreen)
	{
		Help.display=display;
		Help.nextScreen=nextScreen;

		// A new form, text item and command set are built on every call, so nothing from an
		// earlier help screen is reused.
		helpScreen = new Form("DraveLix 2.0");
		// The item starts with no label and no text, and setHelpText fills it before it is
		// appended.
		text=new StringItem(null, null);
		setHelpText();
		helpScreen.append(text);
		// The two back commands share a label but have CANCEL and OK types, so whichever the
		// device maps to a soft key ends in commandAction's final branch.
		commandHelpExit1 = new Command("返回",Command.CANCEL,2);
		helpScreen.addCommand(commandHelpExit1);
		commandHelpExit2 = new Command("返回",Command.OK,2);
		helpScreen.addCommand(commandHelpExit2);
		commandHelpHelp = new Command("帮助",Command.SCREEN,3);
		helpScreen.addCommand(commandHelpHelp);
		commandHelpInfo = new Command("手机信息",Command.SCREEN,4);
		helpScreen.addCommand(commandHelpInfo);
		commandHelpKeyTest = new Command("按键测试",Command.SCREEN,5);
		helpScreen.addCommand(commandHelpKeyTest);
		helpScreen.setCommandListener(this);
		display.setCurrent(helpScreen);
	}

	/**
	 * Dispatch is by object identity against the static commands, and anything unmatched returns
	 * to nextScreen.
	 */
	public void commandAction(Command c, Displayable d)
	{
		if (c == commandHelpInfo)
		{
			// This overwrites the help text in the same item; a property the device lacks is
			// concatenated as the text "null", and the memory figure is the free heap at this
			// moment.
			text.setText("平台: "+Key.getVendorString()+"\n\n"+
				"microedition.platform: "+System.getProperty("microedition.platform")+"\n"+
				"microedition.configuration: "+System.getProperty("microedition.configuration")+"\n"+
				"microedition.profiles: "+System.getProperty("microedition.profiles")+"\n"+
				"microedition.encoding: "+System.getProperty("microedition.encoding")+"\n"+
				"microedition.locale: "+System.getProperty("microedition.locale")+"\n"+
				"microedition.pim.version: "+System.getProperty("microedition.pim.version")+"\n"+
				"microedition.io.file.FileConnection.version: "+System.getProperty("microedition.io.file.FileConnection.version")+"\n"+
				"file.separator: "+System.getProperty("file.separator")+"\n"+
				"microedition.hostname: "+System.getProperty("microedition.hostname")+"\n"+
				"microedition.commports: "+System.getProperty("microedition.commports")+"\n"+
				"wireless.messaging.sms.smsc: "+System.getProperty("wireless.messaging.sms.smsc")+"\n"+
				"IMEI: "+System.getProperty("IMEI")+"\n"+
				"phone.imei: "+System.getProperty("phone.imei")+"\n"+
				"com.nokia.IMEI: "+System.getProperty("com.nokia.IMEI")+"\n"+
				"com.sonyericsson.imei: "+System.getProperty("com.sonyericsson.imei")+"\n"+
				"com.motorola.IMEI: "+System.getProperty("com.motorola.IMEI")+"\n"+
				"com.samsung.imei: "+System.getProperty("com.samsung.imei")+"\n"+
				"com.siemens.imei: "+System.getProperty("com.siemens.imei")+"\n"+
	 			"\n可用内存: "+Runtime.getRuntime().freeMemory()
	 		);
		}
		else if (c == commandHelpHelp)
		{
			// This restores the usage text after the device information view has replaced it.
			setHelpText();
		}
		else if (c == commandHelpKeyTest)
		{
			// The key test takes the back command, which falls into the final branch.
			keyTestCanvas keyTest = new keyTestCanvas();
			keyTest.addCommand(commandHelpExit1);
			keyTest.setCommandListener(this);
			display.setCurrent( keyTest );
		}
		else // both exit commands and any other
		{
			display.setCurrent(nextScreen);
		}
	}

	/**
	 * The text item only exists after show has run, so this must not be called before show.
	 */
	public void setHelpText()
	{
			text.setText("请注意，大部分按钮有两个黑色的文本，左上角是函数功能，右下角为计算功能\n\n删除请按 \"C\" 或 \"清除\"按钮，按住“C”或“清除”按钮来执行“清除”。撤销最后按键，按“左”或“返回”按钮，然后按“右”按钮重做。\n"+
				"请注意，执行“清除”操作，撤消历史记录\n\n要切换到三角函数，科学计算，内存，十六进制/二进制或转换功能，按“下移”，或“向上”。要返回到基本的算术，按住“确定”或“中键”按钮。 \n\n如果按钮有些奇怪，不显示上面的数字，您的手机不支持所使用的某些字符。要解决这个问题，去设置和选择“按钮，安全线”\n该应用程序最初是针对移动电话的按钮，如果你有一个触摸屏手机，你可以在屏幕上点击的按钮，而不是按“左”的按钮，你可以撤消向后上按键，而不是按右/上/下按钮，你可以绘制相应的指示线，若要返回到屏幕上的基本算术，点击任何按钮外屏幕，并执行“清除”。\n\n"+
				"软件作者：Alex Example, alex.\n"+
				"汉化人员：示例译者\n"+
				"示例工作室\n"+
				"http://calc.example"
			);
	}
}
