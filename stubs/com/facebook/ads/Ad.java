// Stand-in for Meta Audience Network (not served here): an ad.
package com.facebook.ads;

/**
 * Declares none of the real Audience Network Ad methods, such as destroy and getPlacementId.
 */
public interface Ad {
}
