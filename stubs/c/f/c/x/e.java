// The drawer library's text holder.
package c.f.c.x;

public class e {
    public final String a;

    public e(String text) {
        a = text;
    }
}
