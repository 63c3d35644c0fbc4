/*
 * Holds one entry of an expression stack, told apart by an int kind code: a number still being
 * typed as text, a finished Real, a left parenthesis, or one of five arithmetic operators. Typed
 * text is parsed into a Real only when getValue is called, using the base from Settings. Operators
 * supply their precedence through getPriority and their symbol through toString. The char overload
 * of addToValueString applies the editing rules for point, exponent and sign.
 */
package DraveLix;

import ral.Real;

public class StackElement {
	
	public static final int EditingNumber = 1;
	public static final int FinishedNumber = 2;
	public static final int LeftParanthesis = 3;
	public static final int CalcAddition = 4;
	public static final int CalcSubtraction = 5;
	public static final int CalcMultiplication = 6;
	public static final int CalcDivision = 7;
	public static final int CalcRaised = 8;
	
	private Real value;
	private String valueString = null;
	private int calcType;
	
	
	public StackElement(int calcType){
		this.calcType = calcType;
	}
	
	public StackElement(Real val){
		this.calcType = FinishedNumber;
		this.value = val;
	}
	
	public StackElement(String valString){
		this.calcType = EditingNumber;
		this.valueString = valString;
	}
		
	
	public int getCalcType(){
		return this.calcType;
	}
	
	/**
	 * Typed text is parsed again on every call and never cached, so text that cannot be parsed
	 * fails here and not while typing; parentheses and operators give null.
	 */
	public Real getValue(){
		switch(this.calcType){
		case FinishedNumber:
			return value;
		case EditingNumber:
			return new Real(valueString, Settings.getCalcBase());
		default:
			return null;
		}
	}
	
	/**
	 * Power binds tightest (3), then multiply/divide (2), then add/subtract (1); the parenthesis
	 * gets -1 so it ranks below every operator, while numbers and unknown kinds get 0.
	 */
	public int getPriority(){


		switch(this.calcType){
		case EditingNumber:
		case FinishedNumber:
			return 0;
		case LeftParanthesis:
			return -1;
		case CalcAddition:
		case CalcSubtraction:
			return 1;
		case CalcMultiplication:
		case CalcDivision:
			return 2;
		case CalcRaised:
			return 3;
		default:
			return 0;
		}
	}
	
	public String toString(){
		return this.toString(null);
	}
	
	public String toString(Real.NumberFormat formatting){
		switch(this.calcType){
		case EditingNumber:
			return valueString;
		case FinishedNumber:
			if(formatting == null){
				return value.toString();
			}else {
				return value.toString(formatting);
			}
		case LeftParanthesis:
			return "(";
		case CalcAddition:
			return "+";
		case CalcSubtraction:
			return "-";
		case CalcMultiplication:
			return "*";
		case CalcDivision:
			return "/";
		case CalcRaised:
			return "^";
		default:
			return "";
		}
	}
	
	/**
	 * Minus toggles the leading sign: "12" becomes "-12", and then "12" again, but after a
	 * trailing exponent "1e" it becomes "1e-".
	 */
	public void addToValueString(char numToAdd){
		//Dont add a point or exponent if there already is one, nor a point after the exponent
		if(valueString.indexOf(numToAdd)>=0 && (numToAdd == 'e' || numToAdd == '.')){
			return;
		}else if(numToAdd == '.' && valueString.indexOf("e")>=0){
			return;
		}
		else if(numToAdd == '-'){
			// The sign joins the exponent only when 'e' is the last character; only one 'e' can
			// exist, so indexOf finds it.
			if(valueString.indexOf("e") == valueString.length()-1){
				valueString += numToAdd;
			}else if(valueString.indexOf("-")==0){
				valueString = valueString.substring(1);
			}else{
				valueString = "-" + valueString;
			}
			return;
		}
		valueString += numToAdd;
	}
	
	public void addToValueString(int numToAdd){
		valueString += numToAdd;
	}
	
	public void setValueString(String s){
		valueString=s;
	}
	
	public String getValueString(){
		return valueString;
	}
	
	public boolean isValue(){
		// A lone "-" typed so far is not yet a number; the && stops valueString being read for
		// other kinds.
		if((this.calcType == EditingNumber && !valueString.equals("-"))|| this.calcType == FinishedNumber){
			return true;
		}else{
			return false;
		}
	}
	
	public boolean isEditingNumberEmpty(){
		if(this.calcType==EditingNumber && valueString.length()==0){
			return true;
		}
		else{
			return false;
		}
	}
	
}
