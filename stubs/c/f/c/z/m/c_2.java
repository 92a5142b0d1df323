// The drawer library's profile type.
package c.f.c.z.m;

import c.f.c.x.e;

public interface c_2 {
    e getName();
}
