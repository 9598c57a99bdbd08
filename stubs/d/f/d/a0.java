// Stand-in for the "irs" ad network SDK (d.f.d, obfuscated names): not the real library.
package d.f.d;

/** Banner size. */
public class a0 {
    public static final a0 d = new a0();

    private a0() {
    }
}
