package com.adobe.fre;

/** Stand-in for the Adobe AIR runtime's FRETypeMismatchException. */
public class FRETypeMismatchException extends Exception {
}
