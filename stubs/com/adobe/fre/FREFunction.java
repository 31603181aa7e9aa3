package com.adobe.fre;

/** Stand-in for the Adobe AIR runtime's FREFunction: one function the game calls by name. */
public interface FREFunction {
    FREObject call(FREContext context, FREObject[] args);
}
