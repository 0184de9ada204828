// Stand-in for Meta Audience Network (not served here): why an ad did not load.
package com.facebook.ads;

/**
 * Carries no error code or message, unlike the real AdError.
 */
public class AdError {
}
