/*
 * Server address constants. apiUrl ends with a question mark so that callers can append query
 * parameters such as an h= handler name directly.
 */
package com.fennovan.quanben.tools;

public class ServerUrls {
	public static final String baseUrl = "http://books.example/";
	public static final String apiPath = "dushuapi";
	public static final String imageUrl = "http://images.example/is/image.s?imageId=";
	public static final String apiUrl = baseUrl + apiPath + "/api.s?";
	public static final String fileBaseUrl = "http://files.example/";
	public static final String fileUrl = fileBaseUrl+"filesystem/file.s";
}
