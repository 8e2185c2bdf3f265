/*
 * Lists the ad kinds that a worker reports; INTERACTION is the only one.
 */
package com.telmeno.core.adcore.global;

public enum AdSourceType {
    INTERACTION
}
