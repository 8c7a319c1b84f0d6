package a.a;

class AdInfo {

    private final String adId;
    private final String appId;

    AdInfo(String adId, String appId) {
        this.adId = adId;
        this.appId = appId;
    }

    String getAdId() {
        return adId;
    }

    String getAppId() {
        return appId;
    }
}
