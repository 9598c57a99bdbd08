// Stand-in for the AppLovin MAX SDK (com.applovin): not the real library.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {

    AppLovinSdkConfiguration() {
    }
}
