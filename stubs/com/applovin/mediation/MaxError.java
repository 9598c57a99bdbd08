// Stand-in for the AppLovin MAX SDK (com.applovin): not the real library.
package com.applovin.mediation;

public interface MaxError {
}
