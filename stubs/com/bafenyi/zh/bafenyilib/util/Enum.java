// Stand-in for the vendor SDK's enums: the web pages BFYMethod.openUrl can open.
package com.bafenyi.zh.bafenyilib.util;

public class Enum {
    public enum UrlType {
        UrlTypeFeedBack("feedback"),
        UrlTypeMoreApp("moreapp"),
        UrlTypePrivacyPolicy("privacy"),
        UrlTypeUserAgreement("agreement");

        // Last part of the page's address.
        public final String path;

        UrlType(String path) {
            this.path = path;
        }
    }
}
