// Stand-in for the colour picker library: the listener told of each colour picked on the wheel.
package c.d.a;

public interface f {
    /** color: the colour just picked, as ARGB. */
    void a(int color);
}
