/*
 * Carries the outcome of one external call: a success flag, a message and a typed payload. All
 * three are mutable so HttpAsynCaller can fold several results into one. Static builders cover
 * success, error and explicit-flag cases, and buildResultWithBaseCommon converts a BaseCommon
 * response into an untyped result.
 */
package com.caldavio.third.commons;

import com.caldavio.BaseCommon;
import com.caldavio.util.ConstantUtil;

public class InterfaceResult<T> {
	private boolean result;

	/**
	 * The empty default only lasts until the constructor runs, which assigns whatever message it
	 * receives, null included.
	 */
	private String msg = "";

	private T data;

	public InterfaceResult(boolean result, String msg, T data) {
		this.result = result;
		this.msg = msg;
		this.data = data;
	}

	public boolean isResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}

	public T getData() {
		return data;
	}

	public void setResult(boolean result) {
		this.result = result;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setData(T data) {
		this.data = data;

	}

	/**
	 * Success with an empty message.
	 */
	public static <T> InterfaceResult<T> buildSuccessResult(T data) {
		return buildSuccessResult("", data);
	}

	public static <T> InterfaceResult<T> buildSuccessResult(String msg, T data) {
		return new InterfaceResult<T>(true, msg, data);
	}

	/**
	 * Data comes before the message here, the reverse order of buildSuccessResult(String, T).
	 */
	public static <T> InterfaceResult<T> buildErrorResult(T data, String msg) {

		return new InterfaceResult<T>(false, msg, data);
	}

	/**
	 * Returns a raw InterfaceResult with null data, so it can be assigned to any
	 * InterfaceResult<V> with only an unchecked warning.
	 */
	public static InterfaceResult buildErrorResult(String msg) {
		return buildErrorResult(null, msg);
	}

	public static <T> InterfaceResult<T> buildResult(T data,
			String msg, boolean result) {
		return new InterfaceResult<T>(result, msg, data);
	}
	/**
	 * A non-null BaseCommon whose isResult is true yields success with null data. Otherwise the
	 * message is errorMsg, the error code and the response message joined by ConstantUtil.concat.
	 * For a null common the code is null and a fixed empty-response text stands in for the
	 * message.
	 */
	public static InterfaceResult buildResultWithBaseCommon(BaseCommon common,String errorMsg){
		if(common != null && common.isResult()){
			return InterfaceResult.buildSuccessResult(null);
		}
		String errCode = common == null ? null : common.getErrorcode();
		String message = common == null ? " 返回空数据" : common.getMessage();
		
		return InterfaceResult.buildErrorResult(ConstantUtil.concat(new String[]{errorMsg,errCode,message}));
	}
	
}
