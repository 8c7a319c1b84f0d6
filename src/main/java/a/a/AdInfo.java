/*
 * Immutable pair of an ad unit id and its network type; AdConfig.getAdConfig returns one.
 */
package a.a;

class AdInfo {

    private final String adId;
    private final String adType;

    AdInfo(String adId, String adType) {
        this.adId = adId;
        this.adType = adType;
    }

    String getAdId() {
        return adId;
    }

    String getAdType() {
        return adType;
    }
}
