package com.branevan.sdkdemo;

/**
 * Stands where the product's string decoding was. The texts stay as they are written: decode hands
 * its text back unchanged.
 */
public class StringDecoder {
    /**
     * A null text comes back as null.
     */
    public static String decode(String text) {
        return text;
    }
}
