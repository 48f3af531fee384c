// Stand-in for Google Play services / Mobile Ads, written for this project.
package com.google.ads.mediation;

public interface NetworkExtras {
}
