/*
 * One unit of work for HttpAsynCaller: Action produces an InterfaceResult, and any exception it
 * throws is turned into an error result by the caller.
 */
package com.caldavio.third.commons;

import java.text.ParseException;

public interface CallerTask <V>{
   
		InterfaceResult<V> Action() throws ParseException;
	
}
