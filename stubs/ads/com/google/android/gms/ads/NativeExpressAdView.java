// Stand-in for the Google ads SDK: loads no ad.
package com.google.android.gms.ads;

public class NativeExpressAdView {
}
