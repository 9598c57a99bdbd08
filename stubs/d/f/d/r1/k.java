// Stand-in for the "irs" ad network SDK (d.f.d, obfuscated names): not the real library.
package d.f.d.r1;

import d.f.d.o1.c_2;

/**
 * Interstitial listener: c closed, a load failed, f show failed, g opened, j show succeeded,
 * l ready.
 */
public interface k {
    void onInterstitialAdClicked();

    void c();

    void a(c_2 error);

    void f(c_2 error);

    void g();

    void j();

    void l();
}
