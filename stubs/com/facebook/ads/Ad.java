// Stand-in for Audience Network's Ad: no registry here serves the SDK, and ads come from an ad service.
package com.facebook.ads;

/**
 * Declares no methods, unlike the SDK's Ad.
 */
public interface Ad {
}
