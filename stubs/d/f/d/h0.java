// Stand-in for the "irs" ad network SDK (d.f.d, obfuscated names): not the real library.
package d.f.d;

import android.content.Context;
import android.widget.FrameLayout;

import d.f.d.r1.a_2;

/** Banner view. */
public class h0 extends FrameLayout {
    a_2 listener;

    h0(Context context) {
        super(context);
    }

    public void setBannerListener(a_2 listener) {
        this.listener = listener;
    }
}
