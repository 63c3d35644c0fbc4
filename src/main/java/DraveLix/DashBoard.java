package DraveLix;

import java.util.Vector;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import ral.Real;

/**
 * The calculator screen: the stack of StackElements on the top line, the keypad below. Every key
 * that types is kept in the undo list, and undo and redo rebuild the stack from that list.
 */
public class DashBoard extends Canvas
{
	/** What keys 0-9, '*' and '#' type in each mode, ' ' for none: digits, arithmetic, hex digits. */
	private static final String[] modeKeys={"0123456789.e","=+-*/^()~ C "," ABCDEF     "};
	/** The key numbers of the keypad, row by row. */
	private static final int[] keypad={1,2,3,4,5,6,7,8,9,Key.STAR,0,Key.POUND};

	private DraveLix_2 app;
	private Display display;
	private Settings settings;

	private int mode=0;
	private int width, height;

	private Vector stack=new Vector();
	private Vector undoList=new Vector();
	private Vector redoList=new Vector();

	public DashBoard(DraveLix_2 app, Display display, Settings settings)
	{
		this.app=app;
		this.display=display;
		this.settings=settings;
		setFullScreenMode(true);
	}

	public void setMode(int mode)
	{
		this.mode=mode;
		repaint();
	}

	public void nextMode()
	{
		setMode((mode+1)%modeKeys.length);
	}

	protected void keyPressed(int keyCode)
	{
		int keyNum=Key.getKeyNum(this, keyCode);

		if (keyNum>=0 && keyNum<=Key.POUND)
		{
			char c=modeKeys[mode].charAt(keyNum);
			if (mode==1) mode=0;
			if (c=='C') clear();
			else if (c!=' ') record(new Character(c));
		}
		else if (keyNum==Key.DOWN) nextMode();
		else if (keyNum==Key.LEFT || keyNum==Key.CLEAR) undo(false);
		else if (keyNum==Key.RIGHT) undo(true);
		else if (keyNum==Key.FIRE) record(new Character('='));
		else if (keyNum==Key.SOFT_LEFT || keyNum==Key.SOFT_RIGHT)
			Menu.show(app, display, settings, this, keyNum==Key.SOFT_LEFT);
		repaint();
	}

	protected void keyRepeated(int keyCode)
	{
		int keyNum=Key.getKeyNum(this, keyCode);

		if (keyNum==Key.DOWN) setMode(1);
		else if (keyNum==Key.CLEAR) clear();
	}

	/**
	 * Puts a value, read in base 10, into the calculation, in place of a value on top.
	 */
	public void insert(String value)
	{
		record(value);
	}

	/**
	 * undo(false) takes the last key back, undo(true) puts it again.
	 */
	public void undo(boolean redo)
	{
		Vector from=redo ? redoList : undoList;
		Vector to=redo ? undoList : redoList;

		if (from.isEmpty()) return;
		to.addElement(from.lastElement());
		from.removeElementAt(from.size()-1);

		stack.removeAllElements();
		for (int i=0 ; i<undoList.size() ; i++) apply(undoList.elementAt(i));
		repaint();
	}

	private void clear()
	{
		stack.removeAllElements();
		undoList.removeAllElements();
		redoList.removeAllElements();
		repaint();
	}

	// a Character is a key typed, a String a value inserted
	private void record(Object entry)
	{
		undoList.addElement(entry);
		redoList.removeAllElements();
		apply(entry);
	}

	private void apply(Object entry)
	{
		StackElement top=stack.isEmpty() ? null : (StackElement)stack.lastElement();

		if (entry instanceof String)
		{
			if (top!=null && top.isValue()) stack.removeElementAt(stack.size()-1);
			stack.addElement(new StackElement(new Real((String)entry, 10)));
			return;
		}

		char c=((Character)entry).charValue();
		if ("0123456789ABCDEF.e~".indexOf(c)>=0)
		{
			if (top==null || top.getCalcType()!=StackElement.EditingNumber)
			{
				if (top!=null && top.getCalcType()==StackElement.FinishedNumber) stack.removeElementAt(stack.size()-1);
				top=new StackElement("");
				stack.addElement(top);
			}
			top.addToValueString(c=='~' ? '-' : c);
		}
		else if (c=='(')
		{
			if (top==null || !top.isValue()) stack.addElement(new StackElement(StackElement.LeftParanthesis));
		}
		else if (c==')')
		{
			reduce(1);
			if (stack.size()>=2 && element(2).getCalcType()==StackElement.LeftParanthesis) stack.removeElementAt(stack.size()-2);
		}
		else if (c=='=')
		{
			for (int i=stack.size()-1 ; i>=0 ; i--)
			{
				if (((StackElement)stack.elementAt(i)).getCalcType()==StackElement.LeftParanthesis) stack.removeElementAt(i);
			}
			reduce(1);
			if (!stack.isEmpty() && element(1).getCalcType()==StackElement.EditingNumber)
				stack.setElementAt(new StackElement(element(1).getValue()), stack.size()-1);
		}
		else if (top!=null && top.isValue())
		{
			StackElement operator=new StackElement(StackElement.CalcAddition+"+-*/^".indexOf(c));
			reduce(operator.getPriority());
			stack.addElement(operator);
		}
	}

	// the element at this place from the top, 1 being the top
	private StackElement element(int fromTop)
	{
		return (StackElement)stack.elementAt(stack.size()-fromTop);
	}

	/**
	 * Computes value, operator, value on top into one value while the operator's priority is at
	 * least the given one.
	 */
	private void reduce(int priority)
	{
		while (stack.size()>=3 && element(1).isValue() && element(2).getPriority()>=priority && element(3).isValue())
		{
			Real result=element(3).getValue();
			Real value=element(1).getValue();
			switch (element(2).getCalcType())
			{
				case StackElement.CalcAddition:		result.add(value);	break;
				case StackElement.CalcSubtraction:	result.sub(value);	break;
				case StackElement.CalcMultiplication:	result.mul(value);	break;
				case StackElement.CalcDivision:		result.div(value);	break;
				case StackElement.CalcRaised:		result.pow(value);	break;
			}
			stack.setSize(stack.size()-3);
			stack.addElement(new StackElement(result));
		}
	}

	/**
	 * The stack as the screen shows it, in the calc base.
	 */
	String getStackText()
	{
		Real.NumberFormat format=new Real.NumberFormat();
		format.base=Settings.getCalcBase();
		StringBuffer text=new StringBuffer();
		for (int i=0 ; i<stack.size() ; i++) text.append(((StackElement)stack.elementAt(i)).toString(format));
		return text.toString();
	}

	protected void sizeChanged(int w, int h)
	{
		width=w;
		height=h;
	}

	public void paint(Graphics gr)
	{
		Font font=Settings.getFont((byte)Settings.getFontSize(), Font.FACE_PROPORTIONAL);
		int keysTop=font.getHeight()+4;
		int keyWidth=width/3;
		int keyHeight=(height-keysTop)/4;

		gr.setColor(0xFFFFFF);
		gr.fillRect(0, 0, width, height);
		gr.setColor(0);
		gr.setFont(font);
		// right-aligned, so the end shows when the stack is wider than the screen
		gr.drawString(getStackText(), width-2, 2, Graphics.TOP|Graphics.RIGHT);

		for (int i=0 ; i<keypad.length ; i++)
		{
			int x=i%3*keyWidth;
			int y=keysTop+i/3*keyHeight;
			gr.drawRect(x+1, y+1, keyWidth-3, keyHeight-3);
			gr.drawString(String.valueOf(modeKeys[mode].charAt(keypad[i])), x+keyWidth/2,
				y+(keyHeight-font.getHeight())/2, Graphics.TOP|Graphics.HCENTER);
		}
	}
}
