/*
 * Evaluates a three-parameter if lazily: only the condition and the chosen branch run. A null
 * condition throws; compareTo treats 0.00 as zero, selecting the third parameter.
 */
package com.udojava.evalex;

import java.math.BigDecimal;
import java.util.List;

public class LazyIfNumber implements Expression.LazyNumber{
	private List<Expression.LazyNumber> lazyParams;


	public LazyIfNumber(List<Expression.LazyNumber> lazyParams){
		this.lazyParams=lazyParams;

	}
	private void assertNotNull(final BigDecimal val) {
		if (val == null) {
			throw new ArithmeticException("Operand may not be null");
		}
	}

	@Override
	public BigDecimal eval(){
		BigDecimal f0 =lazyParams.get(0).eval();
		assertNotNull(f0);
		if (f0.compareTo(BigDecimal.ZERO) != 0)
		{
			return lazyParams.get(1).eval();// IF Condition true
		}
		else
		{
			return lazyParams.get(2).eval(); //If condition false
		}
	}
	@Override
	public String getString(){
		// Returns the condition's string, not the string of the branch taken.
		return lazyParams.get(0).getString();
	}
}
