package com.telmeno.core.adcore.core;

/** Extra parameters of an ad worker's load. */
public class AdWorkerParams {
}
