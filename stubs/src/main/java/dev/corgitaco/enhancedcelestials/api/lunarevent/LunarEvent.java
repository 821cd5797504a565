// Stand-in for Enhanced Celestials' LunarEvent: an entry of the lunar event registry (e.g. blood_moon).
package dev.corgitaco.enhancedcelestials.api.lunarevent;

public class LunarEvent {
}
