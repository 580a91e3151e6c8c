package com.melrabex.backgrounderaser.core;

/**
 * Addresses of the app's servers. They are settings: the start and the tests point them at the local
 * stand-in servers on this machine.
 */
public class ApiConfig {
    /** The material catalogue request. */
    public static String MaterialApiUrl = "http://localhost:8080/material";
    /** The segmentation request of the AI cutout. */
    public static String SegmentApiUrl = "http://localhost:8081/getSegment";
}
