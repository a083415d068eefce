package com.tataera.base.http;

/**
 * Stand-in for the outside library's reply converter: turns a reply's body into its result, or
 * null when it can't.
 */
public interface IHttpJsonConvert {
    Object convert(String body);
}
