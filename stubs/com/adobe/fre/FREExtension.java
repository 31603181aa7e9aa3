package com.adobe.fre;

/** Stand-in for the Adobe AIR runtime's FREExtension: the class the host loads first. */
public interface FREExtension {
    void initialize();

    FREContext createContext(String contextType);

    void dispose();
}
