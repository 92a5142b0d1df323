// The drawer library's profile item: name l, icon k_2. Like a setting entry it never becomes the active
// profile unless selectable.
package c.f.c.z;

import c.f.c.x.d;
import c.f.c.x.e;
import c.f.c.z.m.c_2;

public class k extends b_2 implements c_2 {
    public d k_2;
    public boolean selectable;

    @Override
    public e getName() {
        return l;
    }
}
