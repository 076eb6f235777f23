/*
 * Holds the base addresses used to build server request URLs and image URLs.
 */
package com.tornerio.lovcae.net;

public class HttpUrl {

    public static final String BASE_URL = "https://api.shop.example/";
    public static final String BASE_IMG_URL = "https://api.shop.example/";
}
