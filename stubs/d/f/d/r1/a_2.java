// Stand-in for the "irs" ad network SDK (d.f.d, obfuscated names): not the real library.
package d.f.d.r1;

import d.f.d.o1.c_2;

/** Banner listener: e clicked, f loaded, b load failed. */
public interface a_2 {
    void e();

    void f();

    void b(c_2 error);
}
