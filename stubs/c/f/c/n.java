// The drawer library's mini drawer: the header it shows.
package c.f.c;

public class n {
    public a_2 c;
}
