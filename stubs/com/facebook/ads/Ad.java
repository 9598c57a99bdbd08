// Stand-in for the Meta Audience Network SDK (com.facebook.ads): not the real library.
package com.facebook.ads;

public interface Ad {
}
