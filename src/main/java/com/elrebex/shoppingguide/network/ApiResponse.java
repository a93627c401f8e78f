package com.elrebex.shoppingguide.network;

/**
 * The envelope of every answer of the API server: a status (0 is success) and the data.
 */
public class ApiResponse<T> {

	private int status;
	private T data;

	public int getStatus() {
		return status;
	}

	public T getData() {
		return data;
	}
}
