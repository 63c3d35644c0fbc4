package ral;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * Stand-in for the Real floating-point library, which no registry serves: only what DraveLix
 * calls, with the arithmetic handed on to double. As in the library, a Real is a register that
 * add, sub, mul, div and pow change in place.
 */
public class Real
{
	public static class NumberFormat
	{
		public int base=10;
	}

	private double value;

	/**
	 * Reads a sign, digits of that base, a point and, in base 10, an 'e' exponent; what does not
	 * read is NaN.
	 */
	public Real(String s, int base)
	{
		double scale=1;
		int digits=0;
		boolean point=false;
		int i=s.startsWith("-") ? 1 : 0;

		for ( ; i<s.length() ; i++)
		{
			char c=s.charAt(i);
			int digit=Character.digit(c, base);
			if (digit>=0)
			{
				value=value*base+digit;
				if (point) scale*=base;
				digits++;
			}
			else if (c=='.' && !point) point=true;
			else if (c=='e' && base==10 && digits>0)
			{
				try
				{
					scale/=Math.pow(10, Integer.parseInt(s.substring(i+1)));
					i=s.length();
				}
				catch (NumberFormatException e)
				{
				}
				break;
			}
			else break;
		}
		value=i<s.length() || digits==0 ? Double.NaN : value/scale;
		if (s.startsWith("-")) value=-value;
	}

	public void add(Real r) { value+=r.value; }
	public void sub(Real r) { value-=r.value; }
	public void mul(Real r) { value*=r.value; }
	public void div(Real r) { value/=r.value; }
	public void pow(Real r) { value=Math.pow(value, r.value); }

	public String toString()
	{
		return toString(new NumberFormat());
	}

	/**
	 * Base 10 with at most 15 significant digits and no trailing zeros, other bases in upper-case
	 * digits of that base.
	 */
	public String toString(NumberFormat format)
	{
		if (Double.isNaN(value) || Double.isInfinite(value)) return String.valueOf(value);
		if (format.base==10)
		{
			BigDecimal d=new BigDecimal(value).round(new MathContext(15)).stripTrailingZeros();
			// plain up to 15 integer digits, else with an exponent
			if (d.scale()<0 && d.precision()-d.scale()<=15) return d.toPlainString();
			return d.toString().replace("E+", "e").replace('E', 'e');
		}
		double a=Math.abs(value);
		StringBuffer s=new StringBuffer(value<0 ? "-" : "").append(Long.toString((long)a, format.base));
		a-=(long)a;
		if (a>0) s.append('.');
		for (int i=0 ; i<12 && a>0 ; i++)
		{
			a*=format.base;
			s.append(Character.forDigit((int)a, format.base));
			a-=(int)a;
		}
		return s.toString().toUpperCase();
	}
}
