package com.elrebex.shoppingguide.network;

/**
 * The envelope of every answer of the API server: a status (0 is success) and the data.
 */
public class ApiResponse<T> {

	/**
	 * When the answer has no status key, this stays 0, which is the success value.
	 */
	private int status;
	private T data;
	/**
	 * The server's message when it refuses a request.
	 */
	private String msg;

	public int getStatus() {
		return status;
	}

	public T getData() {
		return data;
	}

	public String getMsg() {
		return msg;
	}
}
