// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves:
// an ad network that always fills, with no network. Only the members the app calls.
package com.google.android.gms.ads.doubleclick;

public class PublisherAdRequest {
    public static class Builder {
        public PublisherAdRequest build() {
            return new PublisherAdRequest();
        }
    }
}
