// Stand-in for the vendor SDK's callback types used by BFYMethod.
package com.bafenyi.zh.bafenyilib;

public interface BFYMethodListener {
    interface GetTenseCityListener {
        void onResult(boolean isRequestSuccess, boolean isShowAd, String channelId, String dataJSON);
    }

    interface AdConfigListener {
        void onAdConfig(String adConfig);
    }

    interface ShowAdListener {
        void onShowAd(boolean isSkipTheNextPage, String mes, boolean enableTimeout);
    }
}
