// Stand-in for the "irs" ad network SDK (d.f.d, obfuscated names): not the real library.
package d.f.d.o1;

/** An error. */
public class c_2 {
}
