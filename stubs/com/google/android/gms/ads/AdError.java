package com.google.android.gms.ads;

/** Stand-in for the ad SDK's error of a load or a show. */
public class AdError {
}
