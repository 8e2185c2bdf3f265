package com.branevan.sdkdemo;

/**
 * Stands where the product's string decoding was. The texts stay as they are written: both calls
 * hand their text back unchanged.
 */
public class StringDecoder {
    public static String decode(String text) {
        return text;
    }

    public static String a(String text) {
        return text;
    }
}
