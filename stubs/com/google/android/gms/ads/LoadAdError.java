// Stand-in for Google Mobile Ads (not served here): why a banner did not load.
package com.google.android.gms.ads;

/**
 * Holds no code, domain or message, unlike the real LoadAdError.
 */
public class LoadAdError {
}
