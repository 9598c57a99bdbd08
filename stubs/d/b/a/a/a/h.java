// Stand-in for the in-app billing library (d.b.a.a.a, obfuscated names): not the real library.
package d.b.a.a.a;

/** Purchase details. */
public class h {
    public final String productId;

    public h(String productId) {
        this.productId = productId;
    }
}
